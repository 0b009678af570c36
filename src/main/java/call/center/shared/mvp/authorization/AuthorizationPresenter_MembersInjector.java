/*
 * Field injection for AuthorizationPresenter: five providers are kept, and injectMembers asks each
 * for one value and assigns it directly to the presenter's interactor, authorizeUseCase,
 * accountManager, sipLinesManager and companyDirectoryInteractor fields. Every assignment goes
 * through a public static inject method, which can also set one field on its own. Whether
 * presenters get shared or fresh dependencies depends on what each Provider returns per get()
 * call, not on this class.
 */
package call.center.shared.mvp.authorization;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.domain.interactor.Authorize;
import center.call.domain.repository.ICompanyDirectoryInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets five fields of an AuthorizationPresenter, one provider get() each per injectMembers call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationPresenter_MembersInjector implements MembersInjector<AuthorizationPresenter> {
  // Typed by the AuthorizationContract interface, so any implementation bound to it is accepted.
  private final Provider<AuthorizationContract.Interactor> interactorProvider;

  private final Provider<Authorize> authorizeUseCaseProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider;

  // Parameters are only stored; no provider is called until injectMembers.
  public AuthorizationPresenter_MembersInjector(Provider<AuthorizationContract.Interactor> interactorProvider,
      Provider<Authorize> authorizeUseCaseProvider, Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider) {
    // The providers are final, so one injector always draws from the same five sources.
    this.interactorProvider = interactorProvider;
    this.authorizeUseCaseProvider = authorizeUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.companyDirectoryInteractorProvider = companyDirectoryInteractorProvider;
  }

  // Same wiring as the constructor, typed as MembersInjector.
  public static MembersInjector<AuthorizationPresenter> create(Provider<AuthorizationContract.Interactor> interactorProvider,
      Provider<Authorize> authorizeUseCaseProvider, Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider) {
    return new AuthorizationPresenter_MembersInjector(interactorProvider, authorizeUseCaseProvider,
      accountManagerProvider, sipLinesManagerProvider, companyDirectoryInteractorProvider);
  }

  @Override
  public void injectMembers(AuthorizationPresenter instance) {
    // Assigns in declaration order; if a get() throws, the earlier fields are already set and the
    // later ones are left untouched, so the presenter can end up only partly injected.
    injectInteractor(instance, interactorProvider.get());
    injectAuthorizeUseCase(instance, authorizeUseCaseProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCompanyDirectoryInteractor(instance, companyDirectoryInteractorProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationPresenter.interactor")
  public static void injectInteractor(AuthorizationPresenter instance,
      AuthorizationContract.Interactor interactor) {
    // Each static setter writes the field directly with no checks; calling it again simply
    // replaces the value.
    instance.interactor = interactor;
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationPresenter.authorizeUseCase")
  public static void injectAuthorizeUseCase(AuthorizationPresenter instance,
      Authorize authorizeUseCase) {
    instance.authorizeUseCase = authorizeUseCase;
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationPresenter.accountManager")
  public static void injectAccountManager(AuthorizationPresenter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationPresenter.sipLinesManager")
  public static void injectSipLinesManager(AuthorizationPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationPresenter.companyDirectoryInteractor")
  public static void injectCompanyDirectoryInteractor(AuthorizationPresenter instance,
      ICompanyDirectoryInteractor companyDirectoryInteractor) {
    // Set last, so it is left unset when any earlier provider fails.
    instance.companyDirectoryInteractor = companyDirectoryInteractor;
  }
}
