/*
 * Builds a DragConditions on demand by pulling a CallManager, SipLinesManager, CallHistoryManager
 * and NetworkUtil from their providers and passing them to SharedAppModule.provideDragConditions.
 * The instance path through get() resolves the four providers and delegates to the static method,
 * which callers that already hold the four dependencies can also use directly. No result is cached
 * here, so every get() call runs the module method again and fetches new values from each
 * provider.
 */
package call.center.shared.di;

import call.center.shared.dragndrop.DragConditions;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.sip.CallManager;
import center.call.corev2.utils.NetworkUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideDragConditionsFactory implements Factory<DragConditions> {
  /**
   * Module instance whose provideDragConditions method does the actual construction; it is held
   * for the factory's whole lifetime.
   */
  private final SharedAppModule module;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public SharedAppModule_ProvideDragConditionsFactory(SharedAppModule module,
      Provider<CallManager> callManagerProvider, Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.module = module;
    this.callManagerProvider = callManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public DragConditions get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never asked.
    return provideDragConditions(module, callManagerProvider.get(), sipLinesManagerProvider.get(), callHistoryManagerProvider.get(), networkUtilProvider.get());
  }

  public static SharedAppModule_ProvideDragConditionsFactory create(SharedAppModule module,
      Provider<CallManager> callManagerProvider, Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new SharedAppModule_ProvideDragConditionsFactory(module, callManagerProvider, sipLinesManagerProvider, callHistoryManagerProvider, networkUtilProvider);
  }

  public static DragConditions provideDragConditions(SharedAppModule instance,
      CallManager callManager, SipLinesManager sipLinesManager,
      CallHistoryManager callHistoryManager, NetworkUtil networkUtil) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDragConditions(callManager, sipLinesManager, callHistoryManager, networkUtil));
  }
}
