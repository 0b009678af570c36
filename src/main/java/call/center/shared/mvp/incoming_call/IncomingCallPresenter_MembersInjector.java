/*
 * Fills five dependency fields of an IncomingCallPresenter that has already been constructed, for
 * Dagger. The injector keeps one provider per field. injectMembers takes a value from each and
 * passes it to a static setter that writes the presenter's field directly. Injection has to follow
 * construction, and the fields carry these values only after injectMembers returns.
 */
package call.center.shared.mvp.incoming_call;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.media.CallCenterAudioManager;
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
public final class IncomingCallPresenter_MembersInjector implements MembersInjector<IncomingCallPresenter> {
  // Providers are declared in the order in which injectMembers consumes them, with the audio
  // manager last.
  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  public IncomingCallPresenter_MembersInjector(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<CallManager> callManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    // Only keeps the providers; none is queried here, so missing or failing bindings show up at
    // injection time.
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
  }

  public static MembersInjector<IncomingCallPresenter> create(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<CallManager> callManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    // Static factory with the same parameter order as the constructor. It performs no lookups.
    return new IncomingCallPresenter_MembersInjector(callHistoryManagerProvider, contactsManagerProvider, callManagerProvider, sipLineColorUIFacadeProvider, callCenterAudioManagerProvider);
  }

  @Override
  public void injectMembers(IncomingCallPresenter instance) {
    // Each provider is asked for its value just before the matching setter runs. An exception from
    // one provider leaves the fields before it assigned and the fields after it untouched. A
    // second call on the same presenter replaces all five fields with fresh provider results.
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
  }

  // The annotation identifies the target field by its fully qualified name. The setter assigns it
  // directly, and a null argument is stored unchanged.
  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallPresenter.callHistoryManager")
  public static void injectCallHistoryManager(IncomingCallPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallPresenter.contactsManager")
  public static void injectContactsManager(IncomingCallPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallPresenter.callManager")
  public static void injectCallManager(IncomingCallPresenter instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  // Same pattern as the other setters. Calling it alone sets only the colour facade field.
  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallPresenter.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(IncomingCallPresenter instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  // Final setter in the injection order, so the audio manager is the last field written in a full
  // injectMembers call.
  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallPresenter.callCenterAudioManager")
  public static void injectCallCenterAudioManager(IncomingCallPresenter instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }
}
