/*
 * Supplies a StatusBarFragment with three dependencies: a line-color UI facade, a network utility
 * and the SIP lines manager. The constructor stores three providers. injectMembers pulls one value
 * from each and hands it to a matching static setter that writes the fragment's field. Nothing is
 * cached here, so a second injectMembers call on the same fragment overwrites the fields with
 * whatever the providers return at that time.
 */
package call.center.shared.mvp.status_bar;

import call.center.shared.ui.SipLineColorUIFacade;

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
public final class StatusBarFragment_MembersInjector implements MembersInjector<StatusBarFragment> {
  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<NetworkUtil> networkUtilsProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  // The providers are stored, not called, so building this injector creates none of the
  // dependencies.
  public StatusBarFragment_MembersInjector(Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<NetworkUtil> networkUtilsProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<StatusBarFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<NetworkUtil> networkUtilsProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new StatusBarFragment_MembersInjector(sipLineColorFacadeProvider, networkUtilsProvider, sipLinesManagerProvider);
  }

  @Override
  public void injectMembers(StatusBarFragment instance) {
    // Fields are filled in declaration order: color facade, then network utility, then lines
    // manager. A provider whose get() has side effects sees that order.
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarFragment.sipLineColorFacade")
  public static void injectSipLineColorFacade(StatusBarFragment instance,
      SipLineColorUIFacade sipLineColorFacade) {
    // Each setter writes a fragment field directly, so those fields must stay non-private and in
    // this package for the assignment to compile.
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarFragment.networkUtils")
  public static void injectNetworkUtils(StatusBarFragment instance, NetworkUtil networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("call.center.shared.mvp.status_bar.StatusBarFragment.sipLinesManager")
  public static void injectSipLinesManager(StatusBarFragment instance,
      SipLinesManager sipLinesManager) {
    // The setter assigns whatever it is given, with no null check of its own.
    instance.sipLinesManager = sipLinesManager;
  }
}
