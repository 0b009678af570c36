/*
 * Assigns the notes manager and account manager of a CreateNoteDialog from two Dagger providers.
 * The providers are stored at construction or through create. injectMembers takes one value from
 * each and hands it to a static setter that writes the dialog field directly. CreateNoteDialog
 * calls this through TabletInjector in onCreate, before it reads notesManager.
 */
package center.call.app.ui.fragment.note;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.notes.NotesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateNoteDialog_MembersInjector implements MembersInjector<CreateNoteDialog> {
  private final Provider<NotesManager> notesManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public CreateNoteDialog_MembersInjector(Provider<NotesManager> notesManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.notesManagerProvider = notesManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<CreateNoteDialog> create(
      Provider<NotesManager> notesManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new CreateNoteDialog_MembersInjector(notesManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(CreateNoteDialog instance) {
    // Providers are asked in declaration order on every call. Both fields are overwritten even if
    // they were set before.
    injectNotesManager(instance, notesManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.note.CreateNoteDialog.notesManager")
  public static void injectNotesManager(CreateNoteDialog instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.note.CreateNoteDialog.accountManager")
  public static void injectAccountManager(CreateNoteDialog instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
