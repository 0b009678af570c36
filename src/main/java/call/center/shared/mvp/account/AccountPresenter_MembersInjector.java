/*
 * Supplies an AccountPresenter with its account manager and its SIP lines manager through Dagger's
 * MembersInjector contract. The constructor only stores the two providers. injectMembers then
 * resolves them in that order and writes each one into the presenter through the matching static
 * setter.
 */
package call.center.shared.mvp.account;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  // Neither provider is checked or called here, so building this injector resolves no dependency.
  public AccountPresenter_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<AccountPresenter> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new AccountPresenter_MembersInjector(accountManagerProvider, sipLinesManagerProvider);
  }

  // Each call gets fresh results from both providers and overwrites both fields. The instance must
  // be non-null, or the first assignment throws a NullPointerException.
  @Override
  public void injectMembers(AccountPresenter instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.account.AccountPresenter.accountManager")
  public static void injectAccountManager(AccountPresenter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.account.AccountPresenter.sipLinesManager")
  public static void injectSipLinesManager(AccountPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }
}
