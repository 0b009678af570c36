/*
 * Fills five dependency fields of a SipLineStatusDialog for Dagger: SIP lines manager, account
 * manager, network utility, line colour facade and call-center API manager. The providers are kept
 * from construction. Each injectMembers call resolves them one after another and assigns the
 * results through static per-field setters, which also work on their own.
 */
package call.center.shared.ui.dialog;

import call.center.shared.CallCenterApiManager;
import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.utils.NetworkUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SipLineStatusDialog_MembersInjector implements MembersInjector<SipLineStatusDialog> {
  // The providers stay for the injector's whole life, so one injector can fill many dialogs, each
  // with its own get() results.
  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NetworkUtil> networkUtilsProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<CallCenterApiManager> callCenterApiManagerProvider;

  // Only stores the providers and fetches no value here, so a provider can still fail later, at
  // injection time.
  public SipLineStatusDialog_MembersInjector(Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<NetworkUtil> networkUtilsProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<CallCenterApiManager> callCenterApiManagerProvider) {
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.callCenterApiManagerProvider = callCenterApiManagerProvider;
  }

  // Forwards to the constructor with the arguments in the same order.
  public static MembersInjector<SipLineStatusDialog> create(
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<NetworkUtil> networkUtilsProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<CallCenterApiManager> callCenterApiManagerProvider) {
    return new SipLineStatusDialog_MembersInjector(sipLinesManagerProvider, accountManagerProvider, networkUtilsProvider, sipLineColorFacadeProvider, callCenterApiManagerProvider);
  }

  // The order follows the field list. If accountManagerProvider.get() throws, sipLinesManager is
  // already set and the three later fields stay as they were.
  @Override
  public void injectMembers(SipLineStatusDialog instance) {
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectCallCenterApiManager(instance, callCenterApiManagerProvider.get());
  }

  // The setter writes the field directly, so the dialog's field cannot be private; the annotation
  // names the exact field written.
  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineStatusDialog.sipLinesManager")
  public static void injectSipLinesManager(SipLineStatusDialog instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineStatusDialog.accountManager")
  public static void injectAccountManager(SipLineStatusDialog instance,
      AccountManager accountManager) {
    // Replaces any earlier value in the field on every call.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineStatusDialog.networkUtils")
  public static void injectNetworkUtils(SipLineStatusDialog instance, NetworkUtil networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineStatusDialog.sipLineColorFacade")
  public static void injectSipLineColorFacade(SipLineStatusDialog instance,
      SipLineColorUIFacade sipLineColorFacade) {
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  // The value is stored as given, with no null check.
  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineStatusDialog.callCenterApiManager")
  public static void injectCallCenterApiManager(SipLineStatusDialog instance,
      CallCenterApiManager callCenterApiManager) {
    instance.callCenterApiManager = callCenterApiManager;
  }
}
