/*
 * Supplies a CallMediator by taking an AccountManager, CallManager, CallHistoryManager,
 * SipLinesManager, ContactsManager and NetworkUtil from their providers and handing them to
 * SharedAppModule.provideCallMediator. The constructor and create() only store the module and the
 * six providers, and nothing is resolved until get() runs. Each get() resolves every dependency
 * and calls the module method again, so this class keeps no instance of its own. A null result
 * from the module ends in an exception and is never returned.
 */
package call.center.shared.di;

import call.center.shared.CallMediator;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.sip.CallManager;
import center.call.corev2.utils.NetworkUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideCallMediatorFactory implements Factory<CallMediator> {
  private final SharedAppModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public SharedAppModule_ProvideCallMediatorFactory(SharedAppModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public CallMediator get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: account,
    // call, history, SIP lines, contacts, network. If any of them throws, the module method is
    // never reached.
    return provideCallMediator(module, accountManagerProvider.get(), callManagerProvider.get(), callHistoryManagerProvider.get(), sipLinesManagerProvider.get(), contactsManagerProvider.get(), networkUtilProvider.get());
  }

  public static SharedAppModule_ProvideCallMediatorFactory create(SharedAppModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new SharedAppModule_ProvideCallMediatorFactory(module, accountManagerProvider, callManagerProvider, callHistoryManagerProvider, sipLinesManagerProvider, contactsManagerProvider, networkUtilProvider);
  }

  /**
   * This static entry point skips the providers and suits callers that already hold the six
   * objects. checkNotNullFromProvides throws a NullPointerException when the module returns null,
   * and because get() delegates here, both routes get that check.
   */
  public static CallMediator provideCallMediator(SharedAppModule instance,
      AccountManager accountManager, CallManager callManager,
      CallHistoryManager callHistoryManager, SipLinesManager sipLineManager,
      ContactsManager contactsManager, NetworkUtil networkUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallMediator(accountManager, callManager, callHistoryManager, sipLineManager, contactsManager, networkUtil));
  }
}
