/*
 * Field injection for NewKeepDataPresenter with a single dependency: the stored provider is asked
 * on injection and its value is written straight into the presenter's sipLinesManager field.
 */
package call.center.shared.mvp.authorization.new_keep_data;

import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets sipLinesManager on a NewKeepDataPresenter; the provider is asked on every injectMembers
 * call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewKeepDataPresenter_MembersInjector implements MembersInjector<NewKeepDataPresenter> {
  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public NewKeepDataPresenter_MembersInjector(Provider<SipLinesManager> sipLinesManagerProvider) {
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<NewKeepDataPresenter> create(Provider<SipLinesManager> sipLinesManagerProvider) {
    // Factory form of the constructor.
    return new NewKeepDataPresenter_MembersInjector(sipLinesManagerProvider);
  }

  @Override
  public void injectMembers(NewKeepDataPresenter instance) {
    // Injecting two presenters calls get() twice; whether they share one SipLinesManager is up to
    // the provider.
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.new_keep_data.NewKeepDataPresenter.sipLinesManager")
  public static void injectSipLinesManager(NewKeepDataPresenter instance,
      SipLinesManager sipLinesManager) {
    // Overwrites any earlier value, null included.
    instance.sipLinesManager = sipLinesManager;
  }
}
