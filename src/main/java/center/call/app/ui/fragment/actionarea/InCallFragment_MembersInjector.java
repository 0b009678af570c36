/*
 * Fills the two dependency fields of an InCallFragment, an AccountManager and
 * CallCenterPreferences, from Dagger providers stored at construction. Each injectMembers call
 * resolves both providers and assigns them through the static per-field methods. The static
 * methods can also set one field on their own.
 */
package center.call.app.ui.fragment.actionarea;

import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InCallFragment_MembersInjector implements MembersInjector<InCallFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CallCenterPreferences> preferencesProvider;

  public InCallFragment_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<CallCenterPreferences> preferencesProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<InCallFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<CallCenterPreferences> preferencesProvider) {
    return new InCallFragment_MembersInjector(accountManagerProvider, preferencesProvider);
  }

  /**
   * Account manager is resolved and assigned before preferences. If its provider throws,
   * preferences keeps its previous value.
   */
  @Override
  public void injectMembers(InCallFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.InCallFragment.accountManager")
  public static void injectAccountManager(InCallFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Direct field assignment from this class means InCallFragment.preferences cannot be private.
   */
  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.InCallFragment.preferences")
  public static void injectPreferences(InCallFragment instance,
      CallCenterPreferences preferences) {
    instance.preferences = preferences;
  }
}
