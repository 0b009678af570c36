/*
 * Fills the notesManager field of a NotesListFragment from a Provider of NotesManager. create
 * wraps the provider in an injector, and each injectMembers call asks the provider for an instance
 * and passes it to injectNotesManager, which assigns the field directly, so that field cannot be
 * private.
 */
package center.call.app.ui.fragment.note;

import center.call.corev2.data.notes.NotesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NotesListFragment_MembersInjector implements MembersInjector<NotesListFragment> {
  private final Provider<NotesManager> notesManagerProvider;

  public NotesListFragment_MembersInjector(Provider<NotesManager> notesManagerProvider) {
    this.notesManagerProvider = notesManagerProvider;
  }

  public static MembersInjector<NotesListFragment> create(
      Provider<NotesManager> notesManagerProvider) {
    return new NotesListFragment_MembersInjector(notesManagerProvider);
  }

  @Override
  public void injectMembers(NotesListFragment instance) {
    // get() runs on every injection, so whether two fragments share one NotesManager depends on
    // how the provider is scoped.
    injectNotesManager(instance, notesManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.note.NotesListFragment.notesManager")
  public static void injectNotesManager(NotesListFragment instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }
}
