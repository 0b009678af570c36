/*
 * Fills the accountManager field of a SettingsDetailsWidgetPresenter that already exists, for
 * Dagger's member injection. A Provider is kept from construction, and each injectMembers call
 * asks it for an AccountManager and writes that value into the instance through the static helper.
 */
package center.call.app.vp.person_info.account_info.widgets.settings_details;

import center.call.corev2.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsDetailsWidgetPresenter_MembersInjector implements MembersInjector<SettingsDetailsWidgetPresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  public SettingsDetailsWidgetPresenter_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SettingsDetailsWidgetPresenter> create(
      Provider<AccountManager> accountManagerProvider) {
    return new SettingsDetailsWidgetPresenter_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(SettingsDetailsWidgetPresenter instance) {
    // The provider is asked again on every call, so whether two presenters share one
    // AccountManager depends on the provider's binding, not on this class.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsDetailsWidgetPresenter.accountManager")
  public static void injectAccountManager(SettingsDetailsWidgetPresenter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
