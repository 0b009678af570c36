/*
 * Fills five fields of an already constructed CallCenterTelecomApiConnectionService with values
 * from Dagger providers. The constructor and create only store the providers. injectMembers then
 * reads each provider once and passes the value to a matching static inject method, which assigns
 * the field directly. Because the assignments happen after the object exists, none of these fields
 * is set by this class while the service's constructor runs.
 */
package call.center.shared.telecom;

import call.center.shared.CallMediator;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CallCenterTelecomApiConnectionService_MembersInjector implements MembersInjector<CallCenterTelecomApiConnectionService> {
  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<TelecomApiConnectionsHolder> connectionHolderTelecomApiProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  public CallCenterTelecomApiConnectionService_MembersInjector(
      Provider<CallMediator> callMediatorProvider, Provider<CallManager> callManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<TelecomApiConnectionsHolder> connectionHolderTelecomApiProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    this.callMediatorProvider = callMediatorProvider;
    this.callManagerProvider = callManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.connectionHolderTelecomApiProvider = connectionHolderTelecomApiProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it behaves the same as calling
   * the constructor.
   */
  public static MembersInjector<CallCenterTelecomApiConnectionService> create(
      Provider<CallMediator> callMediatorProvider, Provider<CallManager> callManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<TelecomApiConnectionsHolder> connectionHolderTelecomApiProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    return new CallCenterTelecomApiConnectionService_MembersInjector(callMediatorProvider, callManagerProvider, contactsManagerProvider, connectionHolderTelecomApiProvider, callCenterAudioManagerProvider);
  }

  @Override
  public void injectMembers(CallCenterTelecomApiConnectionService instance) {
    injectCallMediator(instance, callMediatorProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectConnectionHolderTelecomApi(instance, connectionHolderTelecomApiProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
  }

  /**
   * The annotation records which field this method writes; because the assignment is made from
   * this class, the field cannot be private in CallCenterTelecomApiConnectionService.
   */
  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApiConnectionService.callMediator")
  public static void injectCallMediator(CallCenterTelecomApiConnectionService instance,
      CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApiConnectionService.callManager")
  public static void injectCallManager(CallCenterTelecomApiConnectionService instance,
      CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApiConnectionService.contactsManager")
  public static void injectContactsManager(CallCenterTelecomApiConnectionService instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  /**
   * The field is named connectionHolderTelecomApi while its type is TelecomApiConnectionsHolder;
   * the annotation string and assignment follow the field name, not the type.
   */
  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApiConnectionService.connectionHolderTelecomApi")
  public static void injectConnectionHolderTelecomApi(
      CallCenterTelecomApiConnectionService instance,
      TelecomApiConnectionsHolder connectionHolderTelecomApi) {
    instance.connectionHolderTelecomApi = connectionHolderTelecomApi;
  }

  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApiConnectionService.callCenterAudioManager")
  public static void injectCallCenterAudioManager(CallCenterTelecomApiConnectionService instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }
}
