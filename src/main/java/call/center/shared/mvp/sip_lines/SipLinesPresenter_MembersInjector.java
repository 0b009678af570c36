/*
 * Fills the sipLinesManager field of a SipLinesPresenter through Dagger's MembersInjector
 * contract. The provider is stored at construction and read on each injectMembers call, so the
 * binding's scope decides whether presenters share one manager.
 */
package call.center.shared.mvp.sip_lines;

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
public final class SipLinesPresenter_MembersInjector implements MembersInjector<SipLinesPresenter> {
  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public SipLinesPresenter_MembersInjector(Provider<SipLinesManager> sipLinesManagerProvider) {
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<SipLinesPresenter> create(
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new SipLinesPresenter_MembersInjector(sipLinesManagerProvider);
  }

  @Override
  public void injectMembers(SipLinesPresenter instance) {
    // get() runs at injection time, not when the injector is built, so building the injector
    // creates no SipLinesManager.
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.sip_lines.SipLinesPresenter.sipLinesManager")
  public static void injectSipLinesManager(SipLinesPresenter instance,
      SipLinesManager sipLinesManager) {
    // This is a direct field store from the same package, so sipLinesManager must stay non-private
    // in SipLinesPresenter.
    instance.sipLinesManager = sipLinesManager;
  }
}
