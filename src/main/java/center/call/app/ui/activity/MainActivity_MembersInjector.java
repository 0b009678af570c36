/*
 * Fills six fields of a MainActivity from Dagger providers. injectMembers takes one value from
 * each provider and passes it to a static helper that assigns the matching field directly. The
 * fields are written in a fixed order: event bus, call manager, network change receiver,
 * preferences, account manager, SIP lines manager. Each static helper can also be called on its
 * own to set a single field. Because the helpers assign the fields directly, each target field in
 * MainActivity must be visible from this package.
 */
package center.call.app.ui.activity;

import call.center.shared.utils.NetworkChangeReceiver;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Each provider is asked for a value once per injectMembers call. Whether that value is a new
  // object or a shared one depends on how the provider is bound.
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  // The constructor only stores the providers and calls get() on none of them, so no dependency is
  // built until injection time.
  public MainActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CallManager> callManagerProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.callManagerProvider = callManagerProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  // Static factory that does nothing beyond calling the constructor with the same providers.
  public static MembersInjector<MainActivity> create(Provider<EventBus> eventBusProvider,
      Provider<CallManager> callManagerProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new MainActivity_MembersInjector(eventBusProvider, callManagerProvider, networkChangeReceiverProvider, preferencesProvider, accountManagerProvider, sipLinesManagerProvider);
  }

  // If a provider's get() throws, the fields assigned before it stay set and the later ones stay
  // untouched.
  @Override
  public void injectMembers(MainActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  // The annotation records the full name of the field this helper writes, and the body assigns it
  // with no check on the value.
  @InjectedFieldSignature("center.call.app.ui.activity.MainActivity.eventBus")
  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("center.call.app.ui.activity.MainActivity.callManager")
  public static void injectCallManager(MainActivity instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("center.call.app.ui.activity.MainActivity.networkChangeReceiver")
  public static void injectNetworkChangeReceiver(MainActivity instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  @InjectedFieldSignature("center.call.app.ui.activity.MainActivity.preferences")
  public static void injectPreferences(MainActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("center.call.app.ui.activity.MainActivity.accountManager")
  public static void injectAccountManager(MainActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("center.call.app.ui.activity.MainActivity.sipLinesManager")
  public static void injectSipLinesManager(MainActivity instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }
}
