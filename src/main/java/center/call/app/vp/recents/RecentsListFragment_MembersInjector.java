/*
 * Injects two dependencies into RecentsListFragment: a SipLineColorUIFacade and a SipLinesManager.
 * Each injectMembers call reads the two stored providers in turn and passes the results to static
 * setters that assign the fragment's fields. The fragment must therefore already be constructed
 * before injection.
 */
package center.call.app.vp.recents;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentsListFragment_MembersInjector implements MembersInjector<RecentsListFragment> {
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public RecentsListFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  /**
   * Static factory that matches the constructor and returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RecentsListFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new RecentsListFragment_MembersInjector(sipLineColorUIFacadeProvider, sipLinesManagerProvider);
  }

  @Override
  public void injectMembers(RecentsListFragment instance) {
    // Order matters only if a get fails: the color facade is set before the lines manager is
    // requested.
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.recents.RecentsListFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(RecentsListFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("center.call.app.vp.recents.RecentsListFragment.sipLinesManager")
  public static void injectSipLinesManager(RecentsListFragment instance,
      SipLinesManager sipLinesManager) {
    // This is a plain assignment with no null check, so a provider that yields null leaves the
    // field null.
    instance.sipLinesManager = sipLinesManager;
  }
}
