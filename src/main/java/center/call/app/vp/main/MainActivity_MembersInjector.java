/*
 * Injects seven service fields into a MainActivity that already exists, covering calls, proximity,
 * the event bus, accounts, preferences, SIP lines and contacts accounts. The constructor stores
 * one Provider per field. injectMembers resolves each Provider exactly once per call and passes
 * the value to the matching public static setter, which writes that one field. The fields are set
 * in the fixed sequence of injectMembers, and nothing here depends on one field being set before
 * another.
 */
package center.call.app.vp.main;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.utils.ProximityManager;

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
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Each field holds a provider, not a value, so every injection fetches fresh from its binding.
  private final Provider<CallManager> callManagerProvider;

  private final Provider<ProximityManager> proximityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  // All seven parameters have distinct Provider type arguments, so passing them in the wrong order
  // fails to compile rather than misassigning fields.
  public MainActivity_MembersInjector(Provider<CallManager> callManagerProvider,
      Provider<ProximityManager> proximityManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    this.callManagerProvider = callManagerProvider;
    this.proximityManagerProvider = proximityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<CallManager> callManagerProvider,
      Provider<ProximityManager> proximityManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    // Creates a new injector on every call; nothing is cached here.
    return new MainActivity_MembersInjector(callManagerProvider, proximityManagerProvider, eventBusProvider, accountManagerProvider, preferencesProvider, sipLinesManagerProvider, contactsAccountsFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Writes proceed top to bottom. For example, if the EventBus provider throws, callManager and
    // proximityManager are already set, and the last five fields keep their previous values.
    injectCallManager(instance, callManagerProvider.get());
    injectProximityManager(instance, proximityManagerProvider.get());
    // Only the bus reference is stored. Registering the activity as a subscriber is not done by
    // this injector.
    injectEventBus(instance, eventBusProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.main.MainActivity.callManager")
  public static void injectCallManager(MainActivity instance, CallManager callManager) {
    // A direct assignment, which needs callManager to be non-private and reachable from this
    // package. A null from the provider is stored as-is.
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("center.call.app.vp.main.MainActivity.proximityManager")
  public static void injectProximityManager(MainActivity instance,
      ProximityManager proximityManager) {
    instance.proximityManager = proximityManager;
  }

  @InjectedFieldSignature("center.call.app.vp.main.MainActivity.eventBus")
  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("center.call.app.vp.main.MainActivity.accountManager")
  public static void injectAccountManager(MainActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("center.call.app.vp.main.MainActivity.preferences")
  public static void injectPreferences(MainActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("center.call.app.vp.main.MainActivity.sipLinesManager")
  public static void injectSipLinesManager(MainActivity instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("center.call.app.vp.main.MainActivity.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(MainActivity instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    // Last write of injectMembers. Calling this setter alone replaces only this field.
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }
}
