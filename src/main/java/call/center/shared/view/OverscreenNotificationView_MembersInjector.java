/*
 * Dagger-generated members injector that fills four dependency fields of
 * OverscreenNotificationView. The constructor and create store one Provider per field. Each
 * injectMembers call asks every provider for an instance once and hands it to a static inject
 * method, which assigns the field directly; those fields must therefore be reachable from this
 * package. The static methods can also be called one at a time to set a single field.
 */
package call.center.shared.view;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OverscreenNotificationView_MembersInjector implements MembersInjector<OverscreenNotificationView> {
  /**
   * get() is called on every injection, so whether a shared or a fresh object is supplied depends
   * on how each binding is scoped.
   */
  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<SipLinesManager> sipLinesProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  public OverscreenNotificationView_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<SipLinesManager> sipLinesProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<CallManager> callManagerProvider) {
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.sipLinesProvider = sipLinesProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.callManagerProvider = callManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OverscreenNotificationView> create(
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<SipLinesManager> sipLinesProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<CallManager> callManagerProvider) {
    return new OverscreenNotificationView_MembersInjector(sipLineColorFacadeProvider, sipLinesProvider, callCenterAudioManagerProvider, callManagerProvider);
  }

  @Override
  public void injectMembers(OverscreenNotificationView instance) {
    // Fields are assigned in a fixed order: line color facade, SIP lines, audio manager, call
    // manager.
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectSipLines(instance, sipLinesProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
  }

  /**
   * The annotation records the target field's qualified name for Dagger's tooling.
   */
  @InjectedFieldSignature("call.center.shared.view.OverscreenNotificationView.sipLineColorFacade")
  public static void injectSipLineColorFacade(OverscreenNotificationView instance,
      SipLineColorUIFacade sipLineColorFacade) {
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  @InjectedFieldSignature("call.center.shared.view.OverscreenNotificationView.sipLines")
  public static void injectSipLines(OverscreenNotificationView instance,
      SipLinesManager sipLines) {
    instance.sipLines = sipLines;
  }

  @InjectedFieldSignature("call.center.shared.view.OverscreenNotificationView.callCenterAudioManager")
  public static void injectCallCenterAudioManager(OverscreenNotificationView instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  @InjectedFieldSignature("call.center.shared.view.OverscreenNotificationView.callManager")
  public static void injectCallManager(OverscreenNotificationView instance,
      CallManager callManager) {
    instance.callManager = callManager;
  }
}
