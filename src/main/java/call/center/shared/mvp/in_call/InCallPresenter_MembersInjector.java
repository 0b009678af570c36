/*
 * Fills six dependency fields of an InCallPresenter that has already been constructed, for Dagger.
 * Each field has its own provider. injectMembers fetches one value per provider and writes it into
 * the presenter through a static setter that assigns the field directly. The fields hold these
 * values only once injectMembers has run, so the presenter has to be created first and injected
 * before any code relies on them.
 */
package call.center.shared.mvp.in_call;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InCallPresenter_MembersInjector implements MembersInjector<InCallPresenter> {
  // Providers are listed in the order injectMembers uses them, starting with the SIP lines
  // manager.
  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallCenterPreferences> preferencesProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  public InCallPresenter_MembersInjector(Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    // The constructor only keeps references; no provider is asked for a value until injectMembers
    // runs.
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
  }

  public static MembersInjector<InCallPresenter> create(
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    // Static factory with the same parameter order as the constructor. It only wraps the
    // providers.
    return new InCallPresenter_MembersInjector(sipLinesManagerProvider, callHistoryManagerProvider, callManagerProvider, contactsManagerProvider, preferencesProvider, sipLineColorUIFacadeProvider);
  }

  @Override
  public void injectMembers(InCallPresenter instance) {
    // Each get() is evaluated right before its setter runs. If a provider fails partway through,
    // the fields already written keep their new values and the rest are left as they were.
    // Injecting the same presenter twice asks all six providers again and replaces every field.
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
  }

  // Direct assignment into the presenter's field, identified in the annotation by its full name.
  // The field has to be visible from this package, and null is stored unchanged.
  @InjectedFieldSignature("call.center.shared.mvp.in_call.InCallPresenter.sipLinesManager")
  public static void injectSipLinesManager(InCallPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.in_call.InCallPresenter.callHistoryManager")
  public static void injectCallHistoryManager(InCallPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.in_call.InCallPresenter.callManager")
  public static void injectCallManager(InCallPresenter instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.in_call.InCallPresenter.contactsManager")
  public static void injectContactsManager(InCallPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  // Same pattern as the other setters. It can also be called on its own to set only the
  // preferences field.
  @InjectedFieldSignature("call.center.shared.mvp.in_call.InCallPresenter.preferences")
  public static void injectPreferences(InCallPresenter instance,
      CallCenterPreferences preferences) {
    instance.preferences = preferences;
  }

  // Written last in injectMembers, so the colour facade is the final dependency set on the
  // presenter.
  @InjectedFieldSignature("call.center.shared.mvp.in_call.InCallPresenter.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(InCallPresenter instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }
}
