/*
 * Fills three dependency fields of an AccountFragment from Dagger providers. The constructor or
 * create keeps one provider per field, and injectMembers asks each provider for a value and writes
 * it into the fragment through a static setter, in the order preferences, circle actions manager,
 * call history manager. The static setters can also be called directly with ready values,
 * bypassing the providers.
 */
package center.call.app.ui.fragment.actionarea;

import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.action.ActionManager;
import center.call.corev2.data.call.CallHistoryManager;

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
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  // Providers are kept instead of values, so every injectMembers call asks them again, and whether
  // a fresh or shared object comes back depends on each provider's scope.
  private final Provider<CallCenterPreferences> preferencesProvider;

  private final Provider<ActionManager> circleActionsManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public AccountFragment_MembersInjector(Provider<CallCenterPreferences> preferencesProvider,
      Provider<ActionManager> circleActionsManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.circleActionsManagerProvider = circleActionsManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  // Same as the constructor, but returns the MembersInjector interface type.
  public static MembersInjector<AccountFragment> create(
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<ActionManager> circleActionsManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    return new AccountFragment_MembersInjector(preferencesProvider, circleActionsManagerProvider, callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // If a get() throws, the exception stops injection here, so fields later in this sequence stay
    // unset.
    injectPreferences(instance, preferencesProvider.get());
    injectCircleActionsManager(instance, circleActionsManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  // The assignment writes the fragment's field directly, so that field must keep this name and
  // stay visible within the package.
  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.AccountFragment.preferences")
  public static void injectPreferences(AccountFragment instance,
      CallCenterPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.AccountFragment.circleActionsManager")
  public static void injectCircleActionsManager(AccountFragment instance,
      ActionManager circleActionsManager) {
    instance.circleActionsManager = circleActionsManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.AccountFragment.callHistoryManager")
  public static void injectCallHistoryManager(AccountFragment instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }
}
