/*
 * Sets six dependencies on a DialpadPresenter: an EventBus, a ContactsManager, a CallManager, a
 * SoundManager, Preferences and a ContactsAccountsFactory. The constructor or create stores one
 * Provider for each dependency. injectMembers then calls get() on each Provider and passes the
 * result to a matching static inject method, which writes the presenter field directly. The static
 * methods can also be called alone to set a single field, as
 * AccountInfoContainerFragment_MembersInjector does with its base class setter.
 */
package center.call.app.vp.main.dialpad;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.media.sounds.SoundManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
public final class DialpadPresenter_MembersInjector implements MembersInjector<DialpadPresenter> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ContactsAccountsFactory> contactsAccFactoryProvider;

  /**
   * Keeps the Providers rather than resolved objects, so nothing is fetched until injectMembers
   * runs.
   */
  public DialpadPresenter_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contactsAccFactoryProvider = contactsAccFactoryProvider;
  }

  /**
   * Static factory equal to the constructor; it passes the six Providers through in the same
   * order.
   */
  public static MembersInjector<DialpadPresenter> create(Provider<EventBus> eventBusProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<SoundManager> soundManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccFactoryProvider) {
    return new DialpadPresenter_MembersInjector(eventBusProvider, contactsManagerProvider, callManagerProvider, soundManagerProvider, preferencesProvider, contactsAccFactoryProvider);
  }

  /**
   * Injection follows the order of the calls below, eventBus first and contactsAccFactory last.
   * Each get() runs just before its assignment, so if a Provider throws, the earlier fields stay
   * set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(DialpadPresenter instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContactsAccFactory(instance, contactsAccFactoryProvider.get());
  }

  /**
   * The annotation names the exact field each setter writes. Because the assignment goes straight
   * to the field and skips any setter method, that field must be reachable from this package.
   */
  @InjectedFieldSignature("center.call.app.vp.main.dialpad.DialpadPresenter.eventBus")
  public static void injectEventBus(DialpadPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("center.call.app.vp.main.dialpad.DialpadPresenter.contactsManager")
  public static void injectContactsManager(DialpadPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("center.call.app.vp.main.dialpad.DialpadPresenter.callManager")
  public static void injectCallManager(DialpadPresenter instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("center.call.app.vp.main.dialpad.DialpadPresenter.soundManager")
  public static void injectSoundManager(DialpadPresenter instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  @InjectedFieldSignature("center.call.app.vp.main.dialpad.DialpadPresenter.preferences")
  public static void injectPreferences(DialpadPresenter instance, Preferences preferences) {
    // No null check is made here, so a null from the Provider ends up in the field as is.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("center.call.app.vp.main.dialpad.DialpadPresenter.contactsAccFactory")
  public static void injectContactsAccFactory(DialpadPresenter instance,
      ContactsAccountsFactory contactsAccFactory) {
    instance.contactsAccFactory = contactsAccFactory;
  }
}
