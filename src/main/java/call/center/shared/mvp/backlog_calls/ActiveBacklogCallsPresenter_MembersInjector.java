/*
 * Sets the callHistoryManager and contactsManager fields of an existing
 * ActiveBacklogCallsPresenter. The constructor and create only capture the providers and leave
 * them untouched until injectMembers runs. injectMembers fetches one value from each provider and
 * hands it to the matching static setter. The setters can also be called directly with ready-made
 * objects.
 */
package call.center.shared.mvp.backlog_calls;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveBacklogCallsPresenter_MembersInjector implements MembersInjector<ActiveBacklogCallsPresenter> {
  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  public ActiveBacklogCallsPresenter_MembersInjector(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider) {
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
  }

  public static MembersInjector<ActiveBacklogCallsPresenter> create(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider) {
    return new ActiveBacklogCallsPresenter_MembersInjector(callHistoryManagerProvider, contactsManagerProvider);
  }

  @Override
  public void injectMembers(ActiveBacklogCallsPresenter instance) {
    // Call history is assigned before contacts; if the first provider's get throws, the method
    // stops and contactsManager is left unassigned.
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter.callHistoryManager")
  public static void injectCallHistoryManager(ActiveBacklogCallsPresenter instance,
      CallHistoryManager callHistoryManager) {
    // The value is written as given with no null check, and the field must be visible from this
    // class in the same package, so it cannot be private.
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter.contactsManager")
  public static void injectContactsManager(ActiveBacklogCallsPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }
}
