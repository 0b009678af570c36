/*
 * Gives a NotesWidgetPresenter its NotesManager: injectMembers queries the Provider stored at
 * construction, and the static injectNotesManager assigns the result to the presenter's
 * notesManager field. That static method can also be called on its own.
 */
package center.call.app.vp.person_info.account_info.widgets.notes;

import center.call.corev2.data.notes.NotesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NotesWidgetPresenter_MembersInjector implements MembersInjector<NotesWidgetPresenter> {
  private final Provider<NotesManager> notesManagerProvider;

  public NotesWidgetPresenter_MembersInjector(Provider<NotesManager> notesManagerProvider) {
    this.notesManagerProvider = notesManagerProvider;
  }

  public static MembersInjector<NotesWidgetPresenter> create(
      Provider<NotesManager> notesManagerProvider) {
    return new NotesWidgetPresenter_MembersInjector(notesManagerProvider);
  }

  @Override
  public void injectMembers(NotesWidgetPresenter instance) {
    // The Provider is queried on each call, so injecting two presenters makes two get() calls.
    injectNotesManager(instance, notesManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetPresenter.notesManager")
  public static void injectNotesManager(NotesWidgetPresenter instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }
}
