/*
 * Fills ContactInfoFragment's three injected fields: call mediator, action manager and notes
 * manager. Providers are stored at construction. injectMembers fetches one value from each
 * provider in declaration order and assigns it through a static setter that writes the field
 * directly, so those fields must stay non-private and in this package.
 */
package center.call.app.ui.fragment.contactinfo;

import call.center.shared.CallMediator;

import center.call.corev2.data.action.ActionManager;
import center.call.corev2.data.notes.NotesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactInfoFragment_MembersInjector implements MembersInjector<ContactInfoFragment> {
  /**
   * Providers are queried again on each injectMembers call; sharing between fragments depends on
   * each provider's scope.
   */
  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<ActionManager> actionManagerProvider;

  private final Provider<NotesManager> notesManagerProvider;

  public ContactInfoFragment_MembersInjector(Provider<CallMediator> callMediatorProvider,
      Provider<ActionManager> actionManagerProvider, Provider<NotesManager> notesManagerProvider) {
    this.callMediatorProvider = callMediatorProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.notesManagerProvider = notesManagerProvider;
  }

  public static MembersInjector<ContactInfoFragment> create(
      Provider<CallMediator> callMediatorProvider, Provider<ActionManager> actionManagerProvider,
      Provider<NotesManager> notesManagerProvider) {
    return new ContactInfoFragment_MembersInjector(callMediatorProvider, actionManagerProvider, notesManagerProvider);
  }

  @Override
  public void injectMembers(ContactInfoFragment instance) {
    // Assigned in order; a provider that throws leaves the earlier fields set and the later ones
    // unset.
    injectCallMediator(instance, callMediatorProvider.get());
    injectActionManager(instance, actionManagerProvider.get());
    injectNotesManager(instance, notesManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactInfoFragment.callMediator")
  public static void injectCallMediator(ContactInfoFragment instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactInfoFragment.actionManager")
  public static void injectActionManager(ContactInfoFragment instance,
      ActionManager actionManager) {
    instance.actionManager = actionManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactInfoFragment.notesManager")
  public static void injectNotesManager(ContactInfoFragment instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }
}
