/*
 * Fills the four injectable fields of a ConnectionDialogUtil from the providers given to create or
 * the constructor. injectMembers asks each provider for a value in a fixed order (network
 * listener, SIP line bus, SIP lines manager, network utilities) and hands each value to a static
 * setter that writes the field directly. The static setters can also be called alone to set a
 * single field. The injector keeps only the providers, so whether a call gets a shared object or a
 * new one is up to each provider.
 */
package call.center.shared.utils;

import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.events.network.INetworkListener;
import center.call.corev2.events.sip_line.SipLineBus;
import center.call.corev2.utils.NetworkUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets four fields of a ConnectionDialogUtil, one provider get() each per injectMembers call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionDialogUtil_MembersInjector implements MembersInjector<ConnectionDialogUtil> {
  // Providers are kept rather than values, so each injectMembers call asks them again for the
  // objects it sets.
  private final Provider<INetworkListener> networkListenerProvider;

  private final Provider<SipLineBus> sipLineBusProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<NetworkUtil> networkUtilsProvider;

  public ConnectionDialogUtil_MembersInjector(Provider<INetworkListener> networkListenerProvider,
      Provider<SipLineBus> sipLineBusProvider, Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilsProvider) {
    this.networkListenerProvider = networkListenerProvider;
    this.sipLineBusProvider = sipLineBusProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  // Takes the same arguments in the same order as the constructor, and returns the injector typed
  // as the Dagger interface.
  public static MembersInjector<ConnectionDialogUtil> create(Provider<INetworkListener> networkListenerProvider,
      Provider<SipLineBus> sipLineBusProvider, Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilsProvider) {
    return new ConnectionDialogUtil_MembersInjector(networkListenerProvider, sipLineBusProvider,
      sipLinesManagerProvider, networkUtilsProvider);
  }

  // The instance must not be null, since each setter writes its field directly. If a provider
  // throws, the fields after it stay unset.
  @Override
  public void injectMembers(ConnectionDialogUtil instance) {
    injectNetworkListener(instance, networkListenerProvider.get());
    injectSipLineBus(instance, sipLineBusProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  // Writes the field named in the annotation directly, so that field must not be private to this
  // package.
  @InjectedFieldSignature("call.center.shared.utils.ConnectionDialogUtil.networkListener")
  public static void injectNetworkListener(ConnectionDialogUtil instance,
      INetworkListener networkListener) {
    instance.networkListener = networkListener;
  }

  @InjectedFieldSignature("call.center.shared.utils.ConnectionDialogUtil.sipLineBus")
  public static void injectSipLineBus(ConnectionDialogUtil instance, SipLineBus sipLineBus) {
    instance.sipLineBus = sipLineBus;
  }

  @InjectedFieldSignature("call.center.shared.utils.ConnectionDialogUtil.sipLinesManager")
  public static void injectSipLinesManager(ConnectionDialogUtil instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.utils.ConnectionDialogUtil.networkUtils")
  public static void injectNetworkUtils(ConnectionDialogUtil instance, NetworkUtil networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
