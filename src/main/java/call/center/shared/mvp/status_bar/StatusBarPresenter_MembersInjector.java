/*
 * Wires five dependencies into a StatusBarPresenter: the account manager, the SIP lines manager,
 * the recording bus, the call manager and a network-change bus. The constructor and create keep
 * one provider per dependency. injectMembers reads them in that fixed order and passes each value
 * to a static setter that assigns the presenter's field. The network bus is a PublishBus whose
 * events are kotlin Unit, so they carry no payload, and it is matched by a name qualifier rather
 * than by type alone.
 */
package call.center.shared.mvp.status_bar;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.events.PublishBus;
import center.call.corev2.events.recording.RecordingBus;
import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import kotlin.Unit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusBarPresenter_MembersInjector implements MembersInjector<StatusBarPresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<RecordingBus> recordingBusProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PublishBus<Unit>> networkChangedBusProvider;

  // The parameter order must match create and the field list. The providers are kept unread until
  // injection.
  public StatusBarPresenter_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<RecordingBus> recordingBusProvider, Provider<CallManager> callManagerProvider,
      Provider<PublishBus<Unit>> networkChangedBusProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.recordingBusProvider = recordingBusProvider;
    this.callManagerProvider = callManagerProvider;
    this.networkChangedBusProvider = networkChangedBusProvider;
  }

  // Static factory taking the same arguments as the constructor; it returns the instance typed as
  // the MembersInjector interface.
  public static MembersInjector<StatusBarPresenter> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<RecordingBus> recordingBusProvider, Provider<CallManager> callManagerProvider,
      Provider<PublishBus<Unit>> networkChangedBusProvider) {
    return new StatusBarPresenter_MembersInjector(accountManagerProvider, sipLinesManagerProvider, recordingBusProvider, callManagerProvider, networkChangedBusProvider);
  }

  @Override
  public void injectMembers(StatusBarPresenter instance) {
    // Each provider gets one get() per call. An unscoped binding hands over a fresh object each
    // time, and a scoped one hands over the shared instance.
    injectAccountManager(instance, accountManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectRecordingBus(instance, recordingBusProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectNetworkChangedBus(instance, networkChangedBusProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarPresenter.accountManager")
  public static void injectAccountManager(StatusBarPresenter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarPresenter.sipLinesManager")
  public static void injectSipLinesManager(StatusBarPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarPresenter.recordingBus")
  public static void injectRecordingBus(StatusBarPresenter instance, RecordingBus recordingBus) {
    instance.recordingBus = recordingBus;
  }

  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarPresenter.callManager")
  public static void injectCallManager(StatusBarPresenter instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  // The NETWORK_CHANGED qualifier selects which PublishBus<Unit> binding feeds this field, so a
  // bus of the same type under a different name does not land here.
  @Named("NETWORK_CHANGED")
  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarPresenter.networkChangedBus")
  public static void injectNetworkChangedBus(StatusBarPresenter instance,
      PublishBus<Unit> networkChangedBus) {
    // This assigns the field directly, so networkChangedBus must remain visible to this package.
    instance.networkChangedBus = networkChangedBus;
  }
}
