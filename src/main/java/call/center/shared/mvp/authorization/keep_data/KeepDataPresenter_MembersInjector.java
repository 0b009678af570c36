/*
 * Field injection for KeepDataPresenter: the two stored providers are each asked once per
 * injectMembers call, and the values are assigned directly to the presenter's accountManager and
 * sipLinesManager fields. The static methods set one field each and need no injector.
 */
package call.center.shared.mvp.authorization.keep_data;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets accountManager and sipLinesManager on a KeepDataPresenter, one provider get() each per
 * injectMembers call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeepDataPresenter_MembersInjector implements MembersInjector<KeepDataPresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public KeepDataPresenter_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    // Only stores the providers; nothing is fetched until injection.
    this.accountManagerProvider = accountManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<KeepDataPresenter> create(Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    // Builds the same injector as the constructor.
    return new KeepDataPresenter_MembersInjector(accountManagerProvider, sipLinesManagerProvider);
  }

  @Override
  public void injectMembers(KeepDataPresenter instance) {
    // accountManager is set before sipLinesManager; a failing get() on the first leaves both
    // untouched.
    injectAccountManager(instance, accountManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.keep_data.KeepDataPresenter.accountManager")
  public static void injectAccountManager(KeepDataPresenter instance,
      AccountManager accountManager) {
    // Direct assignment with no null check; a repeat call overwrites the value.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.keep_data.KeepDataPresenter.sipLinesManager")
  public static void injectSipLinesManager(KeepDataPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }
}
