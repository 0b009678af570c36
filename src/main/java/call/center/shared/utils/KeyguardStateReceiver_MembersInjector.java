/*
 * Fills the activity task utility, the audio manager and the event bus of a KeyguardStateReceiver.
 * injectMembers asks each stored provider once, in that order, and passes each value to a static
 * setter that assigns the matching field. The setters need no injector object and can set one
 * field on their own. Which object a provider returns, shared or new, is up to the provider.
 */
package call.center.shared.utils;

import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.utils.ActivityTaskUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets activityTaskUtil, callCenterAudioManager and eventBus on a KeyguardStateReceiver, one
 * provider get() each per injectMembers call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyguardStateReceiver_MembersInjector implements MembersInjector<KeyguardStateReceiver> {
  // Providers, not values, are held, so a later injectMembers call may receive different objects.
  private final Provider<ActivityTaskUtil> activityTaskUtilProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public KeyguardStateReceiver_MembersInjector(Provider<ActivityTaskUtil> activityTaskUtilProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.activityTaskUtilProvider = activityTaskUtilProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  // Takes the same arguments in the same order as the constructor.
  public static MembersInjector<KeyguardStateReceiver> create(Provider<ActivityTaskUtil> activityTaskUtilProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new KeyguardStateReceiver_MembersInjector(activityTaskUtilProvider,
      callCenterAudioManagerProvider, eventBusProvider);
  }

  // A provider that throws stops the sequence, and the fields after it keep their previous values.
  @Override
  public void injectMembers(KeyguardStateReceiver instance) {
    injectActivityTaskUtil(instance, activityTaskUtilProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  // Assigns the named field directly, so it must be reachable from this package and not private.
  @InjectedFieldSignature("call.center.shared.utils.KeyguardStateReceiver.activityTaskUtil")
  public static void injectActivityTaskUtil(KeyguardStateReceiver instance,
      ActivityTaskUtil activityTaskUtil) {
    instance.activityTaskUtil = activityTaskUtil;
  }

  @InjectedFieldSignature("call.center.shared.utils.KeyguardStateReceiver.callCenterAudioManager")
  public static void injectCallCenterAudioManager(KeyguardStateReceiver instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  @InjectedFieldSignature("call.center.shared.utils.KeyguardStateReceiver.eventBus")
  public static void injectEventBus(KeyguardStateReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
