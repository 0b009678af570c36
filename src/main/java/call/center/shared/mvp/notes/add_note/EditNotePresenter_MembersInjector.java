/*
 * Populates the contactsManager, notesManager and accountsFactory fields of an existing
 * EditNotePresenter from three stored providers. The constructor and create take the providers in
 * the same order and only keep them. injectMembers later pulls one value from each provider and
 * assigns it directly, which is why the target fields cannot be private. Each static inject method
 * performs one of those assignments alone.
 */
package call.center.shared.mvp.notes.add_note;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.notes.NotesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EditNotePresenter_MembersInjector implements MembersInjector<EditNotePresenter> {
  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<NotesManager> notesManagerProvider;

  private final Provider<ContactsAccountsFactory> accountsFactoryProvider;

  public EditNotePresenter_MembersInjector(Provider<ContactsManager> contactsManagerProvider,
      Provider<NotesManager> notesManagerProvider,
      Provider<ContactsAccountsFactory> accountsFactoryProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.notesManagerProvider = notesManagerProvider;
    this.accountsFactoryProvider = accountsFactoryProvider;
  }

  /**
   * This factory does the same as the constructor. Its argument order is contacts, notes,
   * accounts, which differs from the order the NotesPresenter injector uses.
   */
  public static MembersInjector<EditNotePresenter> create(
      Provider<ContactsManager> contactsManagerProvider, Provider<NotesManager> notesManagerProvider,
      Provider<ContactsAccountsFactory> accountsFactoryProvider) {
    return new EditNotePresenter_MembersInjector(contactsManagerProvider, notesManagerProvider, accountsFactoryProvider);
  }

  @InjectedFieldSignature("call.center.shared.mvp.notes.add_note.EditNotePresenter.accountsFactory")
  public static void injectAccountsFactory(EditNotePresenter instance,
      ContactsAccountsFactory accountsFactory) {
    instance.accountsFactory = accountsFactory;
  }

  @InjectedFieldSignature("call.center.shared.mvp.notes.add_note.EditNotePresenter.contactsManager")
  public static void injectContactsManager(EditNotePresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.notes.add_note.EditNotePresenter.notesManager")
  public static void injectNotesManager(EditNotePresenter instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }

  @Override
  public void injectMembers(EditNotePresenter instance) {
    // Values are requested and assigned one at a time in this order, so a provider that fails
    // leaves the remaining fields unset. Nothing here checks for null before assigning.
    injectContactsManager(instance, contactsManagerProvider.get());
    injectNotesManager(instance, notesManagerProvider.get());
    injectAccountsFactory(instance, accountsFactoryProvider.get());
  }
}
