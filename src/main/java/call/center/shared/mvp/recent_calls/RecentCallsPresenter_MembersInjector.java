/*
 * Supplies a RecentCallsPresenter with five collaborators by assigning them into its fields after
 * the presenter exists: call history, call recording, SIP lines, SIP line colouring and an Android
 * Context. The constructor or create stores five providers. injectMembers asks each provider for
 * one value and passes it to the matching static inject method. Each static method is tagged
 * through InjectedFieldSignature with the presenter field it writes and does a plain assignment,
 * so renaming a presenter field breaks that assignment here.
 */
package call.center.shared.mvp.recent_calls;

import android.content.Context;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.media.CallRecordManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentCallsPresenter_MembersInjector implements MembersInjector<RecentCallsPresenter> {
  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<CallRecordManager> callRecordManagerProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  /**
   * The Context is injected last and kept in an ordinary presenter field, so the presenter holds a
   * reference to it for as long as the presenter itself is reachable.
   */
  private final Provider<Context> contextProvider;

  public RecentCallsPresenter_MembersInjector(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallRecordManager> callRecordManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider, Provider<Context> contextProvider) {
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.callRecordManagerProvider = callRecordManagerProvider;
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Equivalent to calling the constructor. All five provider parameters have different type
   * arguments, so passing them in the wrong order fails to compile instead of silently mixing up
   * dependencies.
   */
  public static MembersInjector<RecentCallsPresenter> create(
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallRecordManager> callRecordManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider, Provider<Context> contextProvider) {
    return new RecentCallsPresenter_MembersInjector(callHistoryManagerProvider, callRecordManagerProvider, sipLineColorUIFacadeProvider, sipLinesManagerProvider, contextProvider);
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_calls.RecentCallsPresenter.callHistoryManager")
  public static void injectCallHistoryManager(RecentCallsPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_calls.RecentCallsPresenter.callRecordManager")
  public static void injectCallRecordManager(RecentCallsPresenter instance,
      CallRecordManager callRecordManager) {
    instance.callRecordManager = callRecordManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_calls.RecentCallsPresenter.context")
  public static void injectContext(RecentCallsPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_calls.RecentCallsPresenter.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(RecentCallsPresenter instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("call.center.shared.mvp.recent_calls.RecentCallsPresenter.sipLinesManager")
  public static void injectSipLinesManager(RecentCallsPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @Override
  public void injectMembers(RecentCallsPresenter instance) {
    // Each get() runs in sequence before its assignment. If one throws, the fields set before it
    // stay assigned and the rest keep their earlier values. For example, a failure in the
    // SIP-lines provider leaves context unset.
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectCallRecordManager(instance, callRecordManagerProvider.get());
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }
}
