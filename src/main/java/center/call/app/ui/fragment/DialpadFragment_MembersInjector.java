/*
 * Fills the ten @Inject fields of a DialpadFragment under Dagger's MembersInjector contract. One
 * Provider per field is captured at construction, either directly or through the static create
 * factory. injectMembers then pulls a value from each provider and hands it to a matching static
 * inject method that assigns the field. Those static methods write the fields directly, so the
 * fragment declares them without private, and each can also be called alone to set one dependency.
 */
package center.call.app.ui.fragment;

import call.center.shared.CallMediator;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.media.sounds.SoundManager;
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
public final class DialpadFragment_MembersInjector implements MembersInjector<DialpadFragment> {
  // Providers are kept rather than values, so each injectMembers call obtains values anew; whether
  // they are shared instances is up to each provider's binding.
  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ContactsAccountsFactory> contactsAccFactoryProvider;

  // Parameter order matches the fragment's field order; create passes the same list through
  // unchanged, so a caller can use either.
  public DialpadFragment_MembersInjector(Provider<CallManager> callManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider, Provider<EventBus> eventBusProvider,
      Provider<SoundManager> soundManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccFactoryProvider) {
    this.callManagerProvider = callManagerProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.eventBusProvider = eventBusProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contactsAccFactoryProvider = contactsAccFactoryProvider;
  }

  public static MembersInjector<DialpadFragment> create(Provider<CallManager> callManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider, Provider<EventBus> eventBusProvider,
      Provider<SoundManager> soundManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccFactoryProvider) {
    return new DialpadFragment_MembersInjector(callManagerProvider, callMediatorProvider, callCenterAudioManagerProvider, contactsManagerProvider, accountManagerProvider, sipLineColorFacadeProvider, eventBusProvider, soundManagerProvider, preferencesProvider, contactsAccFactoryProvider);
  }

  @Override
  public void injectMembers(DialpadFragment instance) {
    // Fields are set one after another in declaration order. If a provider throws, the fields
    // assigned before it stay set and the rest keep their previous values.
    injectCallManager(instance, callManagerProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContactsAccFactory(instance, contactsAccFactoryProvider.get());
  }

  // The annotation names the exact field each method writes, tying this method to
  // DialpadFragment.callManager and each later method to its own field.
  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.callManager")
  public static void injectCallManager(DialpadFragment instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.callMediator")
  public static void injectCallMediator(DialpadFragment instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.callCenterAudioManager")
  public static void injectCallCenterAudioManager(DialpadFragment instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.contactsManager")
  public static void injectContactsManager(DialpadFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.accountManager")
  public static void injectAccountManager(DialpadFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.sipLineColorFacade")
  public static void injectSipLineColorFacade(DialpadFragment instance,
      SipLineColorUIFacade sipLineColorFacade) {
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.eventBus")
  public static void injectEventBus(DialpadFragment instance, EventBus eventBus) {
    // This EventBus is the one DialpadFragment registers in onStart and unregisters in onStop.
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.soundManager")
  public static void injectSoundManager(DialpadFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.preferences")
  public static void injectPreferences(DialpadFragment instance, Preferences preferences) {
    // Preferences supplies both the key-sound flag and the saved dialpad number that the fragment
    // uses.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.DialpadFragment.contactsAccFactory")
  public static void injectContactsAccFactory(DialpadFragment instance,
      ContactsAccountsFactory contactsAccFactory) {
    // The fragment uses this factory only in its checks before creating or editing a contact.
    instance.contactsAccFactory = contactsAccFactory;
  }
}
