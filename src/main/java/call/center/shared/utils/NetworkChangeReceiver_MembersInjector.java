/*
 * Fills the call manager, the network utility, the SIP manager and the network-change bus of a
 * NetworkChangeReceiver. injectMembers asks each provider once, in that order, and hands each
 * value to a static setter that writes the field directly. The bus is a PublishBus of kotlin.Unit,
 * and its setter carries the same NETWORK_CHANGED qualifier as the receiver's field, so an
 * unqualified bus is not the one meant. Whether the objects are shared or new is up to the
 * providers.
 */
package call.center.shared.utils;

import center.call.corev2.events.PublishBus;
import center.call.corev2.sip.CallManager;
import center.call.corev2.sip.SipManager;
import center.call.corev2.utils.NetworkUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Sets four fields of a NetworkChangeReceiver, with one provider get() each per injectMembers
 * call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  // Each provider is asked again on every injectMembers call, so values are not cached here.
  private final Provider<CallManager> callManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<SipManager> sipManagerProvider;

  // This bus carries the @Named("NETWORK_CHANGED") qualifier.
  private final Provider<PublishBus<Unit>> networkChangedBusProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<CallManager> callManagerProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<SipManager> sipManagerProvider,
      Provider<PublishBus<Unit>> networkChangedBusProvider) {
    this.callManagerProvider = callManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.sipManagerProvider = sipManagerProvider;
    this.networkChangedBusProvider = networkChangedBusProvider;
  }

  // Takes the same arguments in the same order as the constructor, and returns the injector typed
  // as the Dagger interface.
  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<CallManager> callManagerProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<SipManager> sipManagerProvider,
      Provider<PublishBus<Unit>> networkChangedBusProvider) {
    return new NetworkChangeReceiver_MembersInjector(callManagerProvider, networkUtilProvider, sipManagerProvider, networkChangedBusProvider);
  }

  // The instance must not be null. If a provider throws, the fields after it stay unset, and an
  // unset lateinit field in the receiver throws on its first read.
  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectCallManager(instance, callManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectSipManager(instance, sipManagerProvider.get());
    injectNetworkChangedBus(instance, networkChangedBusProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.utils.NetworkChangeReceiver.callManager")
  public static void injectCallManager(NetworkChangeReceiver instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("call.center.shared.utils.NetworkChangeReceiver.networkUtil")
  public static void injectNetworkUtil(NetworkChangeReceiver instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("call.center.shared.utils.NetworkChangeReceiver.sipManager")
  public static void injectSipManager(NetworkChangeReceiver instance, SipManager sipManager) {
    instance.sipManager = sipManager;
  }

  // The qualifier mirrors the @Named annotation on the receiver's field, so the binding for this
  // bus must be declared under the same name.
  @Named("NETWORK_CHANGED")
  @InjectedFieldSignature("call.center.shared.utils.NetworkChangeReceiver.networkChangedBus")
  public static void injectNetworkChangedBus(NetworkChangeReceiver instance,
      PublishBus<Unit> networkChangedBus) {
    instance.networkChangedBus = networkChangedBus;
  }
}
