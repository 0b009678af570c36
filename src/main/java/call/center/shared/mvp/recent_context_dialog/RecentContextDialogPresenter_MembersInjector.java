/*
 * Completes a RecentContextDialogPresenter by writing six collaborators into its fields: the
 * call-record, database call, contact and SIP-line managers, a CallMediator and a greenrobot
 * EventBus. The constructor and create only store providers, and no value is fetched until
 * injectMembers runs. That method calls each provider once per presenter and assigns the result.
 * The assignments are direct field writes, so the presenter's fields must be reachable from this
 * package. The static inject methods, listed alphabetically, can each set one dependency by
 * itself.
 */
package call.center.shared.mvp.recent_context_dialog;

import call.center.shared.CallMediator;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.media.CallRecordManager;
import center.call.dbv2.manager.call.DBCallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
public final class RecentContextDialogPresenter_MembersInjector implements MembersInjector<RecentContextDialogPresenter> {
  private final Provider<CallRecordManager> callRecordManagerProvider;

  private final Provider<DBCallManager> dbCallManagerProvider;

  private final Provider<CallMediator> callMediatorProvider;

  /**
   * This injector only hands the EventBus to the presenter. It does not register or unregister the
   * presenter with the bus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  /**
   * The constructor stores the providers without calling get(), so building the injector does not
   * create any of the six dependencies.
   */
  public RecentContextDialogPresenter_MembersInjector(
      Provider<CallRecordManager> callRecordManagerProvider,
      Provider<DBCallManager> dbCallManagerProvider, Provider<CallMediator> callMediatorProvider,
      Provider<EventBus> eventBusProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.callRecordManagerProvider = callRecordManagerProvider;
    this.dbCallManagerProvider = dbCallManagerProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<RecentContextDialogPresenter> create(
      Provider<CallRecordManager> callRecordManagerProvider,
      Provider<DBCallManager> dbCallManagerProvider, Provider<CallMediator> callMediatorProvider,
      Provider<EventBus> eventBusProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new RecentContextDialogPresenter_MembersInjector(callRecordManagerProvider, dbCallManagerProvider, callMediatorProvider, eventBusProvider, contactsManagerProvider, sipLinesManagerProvider);
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter.callMediator")
  public static void injectCallMediator(RecentContextDialogPresenter instance,
      CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter.callRecordManager")
  public static void injectCallRecordManager(RecentContextDialogPresenter instance,
      CallRecordManager callRecordManager) {
    instance.callRecordManager = callRecordManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter.contactsManager")
  public static void injectContactsManager(RecentContextDialogPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter.dbCallManager")
  public static void injectDbCallManager(RecentContextDialogPresenter instance,
      DBCallManager dbCallManager) {
    instance.dbCallManager = dbCallManager;
  }

  /**
   * Writes the bus into the presenter field. A null argument is stored without any check.
   */
  @InjectedFieldSignature("call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter.eventBus")
  public static void injectEventBus(RecentContextDialogPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter.sipLinesManager")
  public static void injectSipLinesManager(RecentContextDialogPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @Override
  public void injectMembers(RecentContextDialogPresenter instance) {
    // The order here follows the constructor, not the alphabetical static methods: record manager,
    // DB call manager, mediator, bus, contacts, SIP lines. If the mediator provider throws, for
    // example, the first two fields are already set and the last four are not.
    injectCallRecordManager(instance, callRecordManagerProvider.get());
    injectDbCallManager(instance, dbCallManagerProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }
}
