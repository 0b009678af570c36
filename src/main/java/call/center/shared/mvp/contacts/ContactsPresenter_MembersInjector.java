/*
 * Fills the dependency fields of a ContactsPresenter that has already been constructed, for
 * Dagger. The injector holds one provider per field. injectMembers pulls a value from each
 * provider and hands it to a static per-field setter, which writes directly into the presenter's
 * field. The presenter must exist before injection, and its eight fields hold these values only
 * after injectMembers returns. Code that reads them earlier sees whatever the presenter itself
 * left there.
 */
package call.center.shared.mvp.contacts;

import call.center.shared.CallMediator;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.notes.NotesManager;
import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsPresenter_MembersInjector implements MembersInjector<ContactsPresenter> {
  // One provider per injected field, declared in the same order in which injectMembers fills the
  // fields.
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<CallCenterPreferences> preferencesProvider;

  private final Provider<NotesManager> notesManagerProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  public ContactsPresenter_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<CallManager> callManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<NotesManager> notesManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    // The constructor only stores the providers and asks none of them for a value, so a binding
    // that fails surfaces during injectMembers, not here.
    this.eventBusProvider = eventBusProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.notesManagerProvider = notesManagerProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  public static MembersInjector<ContactsPresenter> create(Provider<EventBus> eventBusProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<CallManager> callManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<NotesManager> notesManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    // Static factory with the same parameter order as the constructor. It returns the injector
    // under the MembersInjector interface and does no lookups.
    return new ContactsPresenter_MembersInjector(eventBusProvider, callHistoryManagerProvider, contactsManagerProvider, callManagerProvider, callMediatorProvider, preferencesProvider, notesManagerProvider, contactsAccountsFactoryProvider);
  }

  @Override
  public void injectMembers(ContactsPresenter instance) {
    // Fields are assigned in a fixed order, from the event bus to the accounts factory. Each
    // provider's get() runs just before its own setter. If one throws, the fields set earlier keep
    // their new values and the later ones are left untouched. Calling injectMembers again on the
    // same presenter queries every provider once more and overwrites all eight fields.
    injectEventBus(instance, eventBusProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectNotesManager(instance, notesManagerProvider.get());
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
  }

  // The annotation records the target field by its fully qualified name. The setter does a plain
  // assignment, so a null argument is stored as it is, and the field must be reachable from this
  // package.
  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.eventBus")
  public static void injectEventBus(ContactsPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  // Same direct-assignment pattern. Like every setter here, it can be called on its own to set
  // just this one field without touching the others.
  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.callHistoryManager")
  public static void injectCallHistoryManager(ContactsPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.contactsManager")
  public static void injectContactsManager(ContactsPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.callManager")
  public static void injectCallManager(ContactsPresenter instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.callMediator")
  public static void injectCallMediator(ContactsPresenter instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  // The preferences field receives a CallCenterPreferences, the type this provider supplies.
  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.preferences")
  public static void injectPreferences(ContactsPresenter instance,
      CallCenterPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.notesManager")
  public static void injectNotesManager(ContactsPresenter instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }

  // Last setter in the injection order, so the accounts factory is the final field written in a
  // complete injectMembers call.
  @InjectedFieldSignature("call.center.shared.mvp.contacts.ContactsPresenter.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(ContactsPresenter instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }
}
