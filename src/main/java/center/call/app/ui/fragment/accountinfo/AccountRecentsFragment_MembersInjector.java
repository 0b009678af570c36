/*
 * Dagger's members injector for AccountRecentsFragment, which fills its three @Inject fields. It
 * is built through create from one Provider per dependency. injectMembers takes a fresh value from
 * each provider and assigns it through the static inject methods. Those methods write the
 * package-visible fields directly, which is why the fragment's fields are not private.
 */
package center.call.app.ui.fragment.accountinfo;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.call.CallHistoryManager;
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
public final class AccountRecentsFragment_MembersInjector implements MembersInjector<AccountRecentsFragment> {
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public AccountRecentsFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  public static MembersInjector<AccountRecentsFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    // Only wraps the given providers; nothing is fetched from them until injectMembers runs.
    return new AccountRecentsFragment_MembersInjector(sipLineColorUIFacadeProvider, sipLinesManagerProvider, callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(AccountRecentsFragment instance) {
    // Each call to injectMembers calls get on every provider, so the provider's scoping decides
    // whether the fragment receives shared or new instances.
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  // The annotation records the fully qualified field this method fills, matching the @Inject field
  // declared on the fragment.
  @InjectedFieldSignature("center.call.app.ui.fragment.accountinfo.AccountRecentsFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(AccountRecentsFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.accountinfo.AccountRecentsFragment.sipLinesManager")
  public static void injectSipLinesManager(AccountRecentsFragment instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.accountinfo.AccountRecentsFragment.callHistoryManager")
  public static void injectCallHistoryManager(AccountRecentsFragment instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }
}
