/*
 * Fills the notesManager, contactsManager and accountsFactory fields of a NotesPresenter that
 * already exists, taking each value from a Dagger provider. The constructor or create only stores
 * the three providers. Each injectMembers call then asks every provider for a value and writes it
 * straight into the matching presenter field. Because the writes are direct, those fields cannot
 * be private. The static inject methods each do one assignment on their own and need no injector
 * instance.
 */
package call.center.shared.mvp.notes;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.notes.NotesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NotesPresenter_MembersInjector implements MembersInjector<NotesPresenter> {
  /**
   * The injector keeps this provider for its whole life and calls get() again on every
   * injectMembers call. Whether presenters share one NotesManager therefore depends on how the
   * provider is bound, not on this class.
   */
  private final Provider<NotesManager> notesManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<ContactsAccountsFactory> accountsFactoryProvider;

  public NotesPresenter_MembersInjector(Provider<NotesManager> notesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ContactsAccountsFactory> accountsFactoryProvider) {
    this.notesManagerProvider = notesManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.accountsFactoryProvider = accountsFactoryProvider;
  }

  public static MembersInjector<NotesPresenter> create(
      Provider<NotesManager> notesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ContactsAccountsFactory> accountsFactoryProvider) {
    return new NotesPresenter_MembersInjector(notesManagerProvider, contactsManagerProvider, accountsFactoryProvider);
  }

  @InjectedFieldSignature("call.center.shared.mvp.notes.NotesPresenter.accountsFactory")
  public static void injectAccountsFactory(NotesPresenter instance,
      ContactsAccountsFactory accountsFactory) {
    instance.accountsFactory = accountsFactory;
  }

  @InjectedFieldSignature("call.center.shared.mvp.notes.NotesPresenter.contactsManager")
  public static void injectContactsManager(NotesPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.notes.NotesPresenter.notesManager")
  public static void injectNotesManager(NotesPresenter instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }

  @Override
  public void injectMembers(NotesPresenter instance) {
    // Fields are set in constructor-parameter order. If a provider's get() throws, the fields set
    // earlier in this sequence stay assigned and the later ones are left untouched. A null
    // returned by a provider is stored as it is.
    injectNotesManager(instance, notesManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectAccountsFactory(instance, accountsFactoryProvider.get());
  }
}
