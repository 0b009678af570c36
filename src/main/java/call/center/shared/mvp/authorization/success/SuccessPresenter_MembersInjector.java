/*
 * Field injection for SuccessPresenter: one stored provider supplies the value written directly
 * into the presenter's accountManager field.
 */
package call.center.shared.mvp.authorization.success;

import center.call.corev2.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets accountManager on a SuccessPresenter; the provider is asked on every injectMembers call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuccessPresenter_MembersInjector implements MembersInjector<SuccessPresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  public SuccessPresenter_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    // The constructor only stores the provider; get() is not called here.
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SuccessPresenter> create(Provider<AccountManager> accountManagerProvider) {
    return new SuccessPresenter_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(SuccessPresenter instance) {
    // The static setter is used here too, so both paths assign the field the same way.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.success.SuccessPresenter.accountManager")
  public static void injectAccountManager(SuccessPresenter instance,
      AccountManager accountManager) {
    // No check on the value; a null from the provider is stored as is.
    instance.accountManager = accountManager;
  }
}
