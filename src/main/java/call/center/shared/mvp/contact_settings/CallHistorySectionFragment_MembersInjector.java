/*
 * Fills the callHistoryManager field of an already constructed CallHistorySectionFragment with a
 * CallHistoryManager taken from a Provider. The constructor or create stores the provider, and
 * each injectMembers call asks it for a value and passes that value to the static setter.
 */
package call.center.shared.mvp.contact_settings;

import center.call.corev2.data.call.CallHistoryManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CallHistorySectionFragment_MembersInjector implements MembersInjector<CallHistorySectionFragment> {
  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public CallHistorySectionFragment_MembersInjector(
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  public static MembersInjector<CallHistorySectionFragment> create(
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    return new CallHistorySectionFragment_MembersInjector(callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(CallHistorySectionFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice overwrites the
    // field with whatever the second get returns.
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.CallHistorySectionFragment.callHistoryManager")
  public static void injectCallHistoryManager(CallHistorySectionFragment instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }
}
