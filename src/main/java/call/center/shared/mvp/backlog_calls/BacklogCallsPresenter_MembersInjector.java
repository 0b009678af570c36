/*
 * Supplies an existing BacklogCallsPresenter with its call history manager, contacts manager and
 * EventBus. Three providers are held from construction onward. injectMembers pulls one object from
 * each and passes it to a static setter that assigns the presenter's field of the same name.
 * Nothing is fetched until injectMembers runs, and each run fetches again.
 */
package call.center.shared.mvp.backlog_calls;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BacklogCallsPresenter_MembersInjector implements MembersInjector<BacklogCallsPresenter> {
  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public BacklogCallsPresenter_MembersInjector(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<EventBus> eventBusProvider) {
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BacklogCallsPresenter> create(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<EventBus> eventBusProvider) {
    return new BacklogCallsPresenter_MembersInjector(callHistoryManagerProvider, contactsManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BacklogCallsPresenter instance) {
    // Fields are filled in provider order: history, contacts, then event bus. An exception from
    // any get leaves the earlier fields set and the later ones at their prior values.
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.backlog_calls.BacklogCallsPresenter.callHistoryManager")
  public static void injectCallHistoryManager(BacklogCallsPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.backlog_calls.BacklogCallsPresenter.contactsManager")
  public static void injectContactsManager(BacklogCallsPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  // The annotation names the exact field written, so renaming eventBus in the presenter means this
  // string and the assignment below must change together.
  @InjectedFieldSignature("call.center.shared.mvp.backlog_calls.BacklogCallsPresenter.eventBus")
  public static void injectEventBus(BacklogCallsPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
