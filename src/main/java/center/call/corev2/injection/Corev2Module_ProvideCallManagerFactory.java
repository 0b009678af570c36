/*
 * Dagger factory for the module's CallManager, which depends on nine inputs: the call bus, an
 * ICallManager, the SIP line, account, audio, call history, contacts and call record managers, and
 * a dialing rewrite rule repository. On each get it reads every provider once and passes the
 * results, in constructor order, to Corev2Module.provideCallManager, which must return non-null.
 * Several of these input types are themselves produced by other factories in this package, such as
 * the call history, audio and call record ones.
 */
package center.call.corev2.injection;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.events.call.CallBus;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.media.CallRecordManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.repository.DialingRewriteRuleRepository;

import com.syranix.sip.behavior.ICallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideCallManagerFactory implements Factory<CallManager> {
  private final Corev2Module module;

  /**
   * CallBus has two module bindings, first level and second level; this provider carries whichever
   * one the component binds to this parameter.
   */
  private final Provider<CallBus> callBusProvider;

  /**
   * This is the ICallManager interface, not the CallManager this factory returns, and the two are
   * easy to confuse when editing argument lists.
   */
  private final Provider<ICallManager> callManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CallCenterAudioManager> audioManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<DialingRewriteRuleRepository> dialingRewriteRuleRepositoryProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  /**
   * CallRecordManager is built from ICallManager, AccountManager and SipLinesManager as well, so
   * this factory and the record manager factory draw on the same three types.
   */
  private final Provider<CallRecordManager> callRecordManagerProvider;

  public Corev2Module_ProvideCallManagerFactory(Corev2Module module,
      Provider<CallBus> callBusProvider, Provider<ICallManager> callManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CallCenterAudioManager> audioManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<DialingRewriteRuleRepository> dialingRewriteRuleRepositoryProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallRecordManager> callRecordManagerProvider) {
    this.module = module;
    this.callBusProvider = callBusProvider;
    this.callManagerProvider = callManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.dialingRewriteRuleRepositoryProvider = dialingRewriteRuleRepositoryProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.callRecordManagerProvider = callRecordManagerProvider;
  }

  @Override
  public CallManager get() {
    // All nine dependency types differ, so a misordered argument fails to compile rather than
    // silently swapping values, unlike the two CallBus arguments of the call history factory.
    return provideCallManager(module, callBusProvider.get(), callManagerProvider.get(), sipLinesManagerProvider.get(), accountManagerProvider.get(), audioManagerProvider.get(), callHistoryManagerProvider.get(), dialingRewriteRuleRepositoryProvider.get(), contactsManagerProvider.get(), callRecordManagerProvider.get());
  }

  public static Corev2Module_ProvideCallManagerFactory create(Corev2Module module,
      Provider<CallBus> callBusProvider, Provider<ICallManager> callManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CallCenterAudioManager> audioManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<DialingRewriteRuleRepository> dialingRewriteRuleRepositoryProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallRecordManager> callRecordManagerProvider) {
    // Forwards all ten values to the constructor in the same parameter order.
    return new Corev2Module_ProvideCallManagerFactory(module, callBusProvider, callManagerProvider, sipLinesManagerProvider, accountManagerProvider, audioManagerProvider, callHistoryManagerProvider, dialingRewriteRuleRepositoryProvider, contactsManagerProvider, callRecordManagerProvider);
  }

  public static CallManager provideCallManager(Corev2Module instance, CallBus callBus,
      ICallManager callManager, SipLinesManager sipLinesManager, AccountManager accountManager,
      CallCenterAudioManager audioManager, CallHistoryManager callHistoryManager,
      DialingRewriteRuleRepository dialingRewriteRuleRepository, ContactsManager contactsManager,
      CallRecordManager callRecordManager) {
    // A null CallManager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCallManager(callBus, callManager, sipLinesManager, accountManager, audioManager, callHistoryManager, dialingRewriteRuleRepository, contactsManager, callRecordManager));
  }
}
