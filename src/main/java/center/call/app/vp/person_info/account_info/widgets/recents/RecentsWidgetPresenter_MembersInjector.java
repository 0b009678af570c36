/*
 * Sets a RecentsWidgetPresenter's CallHistoryManager and SipLineColorUIFacade. The two Providers
 * are kept from construction; injectMembers calls get() on each and passes the values to static
 * setters that assign the presenter fields directly.
 */
package center.call.app.vp.person_info.account_info.widgets.recents;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.call.CallHistoryManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentsWidgetPresenter_MembersInjector implements MembersInjector<RecentsWidgetPresenter> {
  private final Provider<CallHistoryManager> historyManagerProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  /**
   * The constructor and create both take the history Provider first and the color facade Provider
   * second.
   */
  public RecentsWidgetPresenter_MembersInjector(
      Provider<CallHistoryManager> historyManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    this.historyManagerProvider = historyManagerProvider;
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
  }

  public static MembersInjector<RecentsWidgetPresenter> create(
      Provider<CallHistoryManager> historyManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    return new RecentsWidgetPresenter_MembersInjector(historyManagerProvider, sipLineColorUIFacadeProvider);
  }

  @Override
  public void injectMembers(RecentsWidgetPresenter instance) {
    // historyManager is set before sipLineColorUIFacade, so a failure in the second get() leaves
    // the first field already assigned.
    injectHistoryManager(instance, historyManagerProvider.get());
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.account_info.widgets.recents.RecentsWidgetPresenter.historyManager")
  public static void injectHistoryManager(RecentsWidgetPresenter instance,
      CallHistoryManager historyManager) {
    instance.historyManager = historyManager;
  }

  /**
   * This setter takes a RecentsWidgetPresenter, not a BasePersonInfoContainerFragment, so it is
   * separate from the base injector's method of the same name.
   */
  @InjectedFieldSignature("center.call.app.vp.person_info.account_info.widgets.recents.RecentsWidgetPresenter.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(RecentsWidgetPresenter instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }
}
