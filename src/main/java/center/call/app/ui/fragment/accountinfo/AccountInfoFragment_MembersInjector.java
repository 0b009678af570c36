/*
 * Fills AccountInfoFragment's two @Inject fields from providers: injectMembers asks each provider
 * for an instance, the call mediator first and then the account manager, and assigns each through
 * a static setter. The setters write the package-visible fields directly and can also be called on
 * their own.
 */
package center.call.app.ui.fragment.accountinfo;

import call.center.shared.CallMediator;

import center.call.corev2.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
    /**
     * Providers are kept and queried on each injectMembers call, so whether an injection gets a
     * new or a shared instance depends on the provider.
     */
    private final Provider<CallMediator> callMediatorProvider;

    private final Provider<AccountManager> accountManagerProvider;

    public AccountInfoFragment_MembersInjector(Provider<CallMediator> callMediatorProvider,
            Provider<AccountManager> accountManagerProvider) {
        this.callMediatorProvider = callMediatorProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    /**
     * Static factory with the same two providers as the constructor.
     */
    public static MembersInjector<AccountInfoFragment> create(
            Provider<CallMediator> callMediatorProvider, Provider<AccountManager> accountManagerProvider) {
        return new AccountInfoFragment_MembersInjector(callMediatorProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(AccountInfoFragment instance) {
        injectCallMediator(instance, callMediatorProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
    }

    @InjectedFieldSignature("center.call.app.ui.fragment.accountinfo.AccountInfoFragment.accountManager")
    public static void injectAccountManager(AccountInfoFragment instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    @InjectedFieldSignature("center.call.app.ui.fragment.accountinfo.AccountInfoFragment.callMediator")
    public static void injectCallMediator(AccountInfoFragment instance, CallMediator callMediator) {
        instance.callMediator = callMediator;
    }
}
