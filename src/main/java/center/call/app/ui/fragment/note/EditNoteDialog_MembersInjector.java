/*
 * Assigns the notes manager of an EditNoteDialog from one Dagger provider. injectMembers calls
 * get() on the stored provider and writes the result directly into the dialog's package-visible
 * field. EditNoteDialog runs this in onCreate, before loading or changing any note.
 */
package center.call.app.ui.fragment.note;

import center.call.corev2.data.notes.NotesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EditNoteDialog_MembersInjector implements MembersInjector<EditNoteDialog> {
  private final Provider<NotesManager> notesManagerProvider;

  public EditNoteDialog_MembersInjector(Provider<NotesManager> notesManagerProvider) {
    this.notesManagerProvider = notesManagerProvider;
  }

  public static MembersInjector<EditNoteDialog> create(Provider<NotesManager> notesManagerProvider) {
    return new EditNoteDialog_MembersInjector(notesManagerProvider);
  }

  @Override
  public void injectMembers(EditNoteDialog instance) {
    injectNotesManager(instance, notesManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.note.EditNoteDialog.notesManager")
  public static void injectNotesManager(EditNoteDialog instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }
}
