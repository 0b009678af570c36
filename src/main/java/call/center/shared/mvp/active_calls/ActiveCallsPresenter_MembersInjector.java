/*
 * Field injection for ActiveCallsPresenter: the constructor or create() keeps two providers, and
 * injectMembers pulls one value from each and writes it straight into the presenter's
 * contactsManager and callHistoryManager fields. The static inject methods can also set one field
 * on their own. Those fields must be reachable from this package, since they are assigned
 * directly.
 */
package call.center.shared.mvp.active_calls;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets contactsManager and callHistoryManager on an ActiveCallsPresenter, one provider get() each
 * per injectMembers call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveCallsPresenter_MembersInjector implements MembersInjector<ActiveCallsPresenter> {
  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public ActiveCallsPresenter_MembersInjector(Provider<ContactsManager> contactsManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  // Returns the same injector the constructor builds, typed as the MembersInjector interface.
  public static MembersInjector<ActiveCallsPresenter> create(Provider<ContactsManager> contactsManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    return new ActiveCallsPresenter_MembersInjector(contactsManagerProvider,
      callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(ActiveCallsPresenter instance) {
    // The contacts manager is set first; if a get() throws, the fields after it keep their old
    // values.
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.active_calls.ActiveCallsPresenter.contactsManager")
  public static void injectContactsManager(ActiveCallsPresenter instance,
      ContactsManager contactsManager) {
    // Overwrites any value already in the field; a null argument is stored as is.
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.active_calls.ActiveCallsPresenter.callHistoryManager")
  public static void injectCallHistoryManager(ActiveCallsPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }
}
