/*
 * Builds SipLinesManager from six collaborators: a SipLineDBManager, the IAccountManager, the
 * SipLineBus, the NetworkChangedBus, NetworkUtil and INetworkListener. The constructor only stores
 * one Provider per collaborator. get() resolves all six and passes them, with the module, to the
 * static provideSipLinesManager(), which calls Corev2Module.provideSipLinesManager() and throws
 * NullPointerException on a null result. Nothing is cached, so every get() resolves the providers
 * and calls the module again.
 */
package center.call.corev2.injection;

import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.events.NetworkChangedBus;
import center.call.corev2.events.network.INetworkListener;
import center.call.corev2.events.sip_line.SipLineBus;
import center.call.corev2.utils.NetworkUtil;
import center.call.dbv2.manager.sip_line.SipLineDBManager;

import com.syranix.sip.behavior.IAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideSipLinesManagerFactory implements Factory<SipLinesManager> {
  private final Corev2Module module;

  private final Provider<SipLineDBManager> sipLineDBManagerProvider;

  private final Provider<IAccountManager> sipAccountManagerProvider;

  private final Provider<SipLineBus> sipLineBusProvider;

  // Typed NetworkChangedBus, not PublishBus<Unit>; the two network buses are separate bindings.
  private final Provider<NetworkChangedBus> networkChangeBusProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<INetworkListener> networkListenerProvider;

  public Corev2Module_ProvideSipLinesManagerFactory(Corev2Module module,
      Provider<SipLineDBManager> sipLineDBManagerProvider,
      Provider<IAccountManager> sipAccountManagerProvider,
      Provider<SipLineBus> sipLineBusProvider,
      Provider<NetworkChangedBus> networkChangeBusProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<INetworkListener> networkListenerProvider) {
    this.module = module;
    this.sipLineDBManagerProvider = sipLineDBManagerProvider;
    this.sipAccountManagerProvider = sipAccountManagerProvider;
    this.sipLineBusProvider = sipLineBusProvider;
    this.networkChangeBusProvider = networkChangeBusProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.networkListenerProvider = networkListenerProvider;
  }

  @Override
  public SipLinesManager get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // written here, the DB manager first and the network listener last. A failure in any provider
    // stops the remaining ones from being resolved and the module from being called.
    return provideSipLinesManager(module, sipLineDBManagerProvider.get(), sipAccountManagerProvider.get(), sipLineBusProvider.get(), networkChangeBusProvider.get(), networkUtilProvider.get(), networkListenerProvider.get());
  }

  public static Corev2Module_ProvideSipLinesManagerFactory create(Corev2Module module,
      Provider<SipLineDBManager> sipLineDBManagerProvider,
      Provider<IAccountManager> sipAccountManagerProvider,
      Provider<SipLineBus> sipLineBusProvider,
      Provider<NetworkChangedBus> networkChangeBusProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<INetworkListener> networkListenerProvider) {
    return new Corev2Module_ProvideSipLinesManagerFactory(module, sipLineDBManagerProvider, sipAccountManagerProvider, sipLineBusProvider, networkChangeBusProvider, networkUtilProvider, networkListenerProvider);
  }

  // Each parameter has a distinct type, so a mismatch against the module method's signature fails
  // to compile rather than routing a dependency to the wrong slot.
  public static SipLinesManager provideSipLinesManager(Corev2Module instance,
      SipLineDBManager sipLineDBManager, IAccountManager sipAccountManager, SipLineBus sipLineBus,
      NetworkChangedBus networkChangeBus, NetworkUtil networkUtil,
      INetworkListener networkListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideSipLinesManager(sipLineDBManager, sipAccountManager, sipLineBus, networkChangeBus, networkUtil, networkListener));
  }
}
