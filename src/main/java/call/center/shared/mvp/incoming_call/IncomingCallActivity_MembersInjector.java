/*
 * Fills four dependency fields of an IncomingCallActivity that has already been created, for
 * Dagger. One provider is held per field. injectMembers fetches a value from each and writes it
 * into the activity through static setters that assign directly. Until injection runs, those
 * fields hold only what the activity itself set.
 */
package call.center.shared.mvp.incoming_call;

import call.center.shared.ui.SipLineColorUIFacade;
import call.center.shared.utils.ProximityManager;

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
public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  // The colour-facade provider feeds the field named sipLineColorFacade, whose name differs from
  // the type's UIFacade suffix.
  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ProximityManager> proximityManagerProvider;

  public IncomingCallActivity_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider, Provider<CallManager> callManagerProvider,
      Provider<ProximityManager> proximityManagerProvider) {
    // Stores the providers without resolving any of them; lookups happen only in injectMembers.
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.proximityManagerProvider = proximityManagerProvider;
  }

  public static MembersInjector<IncomingCallActivity> create(
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider, Provider<CallManager> callManagerProvider,
      Provider<ProximityManager> proximityManagerProvider) {
    // Static factory mirroring the constructor's parameter order and returning the injector under
    // its interface type.
    return new IncomingCallActivity_MembersInjector(sipLineColorFacadeProvider, sipLinesManagerProvider, callManagerProvider, proximityManagerProvider);
  }

  @Override
  public void injectMembers(IncomingCallActivity instance) {
    // Fields are written in a fixed order, ending with the proximity manager. A provider that
    // throws stops the sequence, leaving the earlier fields set and the later ones unchanged.
    // Repeating the call overwrites all four fields.
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectProximityManager(instance, proximityManagerProvider.get());
  }

  // The annotation names the exact target field. The assignment is direct, so the field must be
  // package-visible, and a null value is stored as it is.
  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallActivity.sipLineColorFacade")
  public static void injectSipLineColorFacade(IncomingCallActivity instance,
      SipLineColorUIFacade sipLineColorFacade) {
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallActivity.sipLinesManager")
  public static void injectSipLinesManager(IncomingCallActivity instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallActivity.callManager")
  public static void injectCallManager(IncomingCallActivity instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  // Same direct-assignment pattern as the other setters. It can be called alone to set only the
  // proximity manager.
  @InjectedFieldSignature("call.center.shared.mvp.incoming_call.IncomingCallActivity.proximityManager")
  public static void injectProximityManager(IncomingCallActivity instance,
      ProximityManager proximityManager) {
    instance.proximityManager = proximityManager;
  }
}
