/*
 * Sets an ActiveContactView's SIP line colour facade and SIP lines manager from two providers. The
 * constructor or create stores the providers. injectMembers asks each provider for a value on
 * every call and passes it to a static setter. Each setter writes the view's field directly, so
 * those fields must be visible from this package.
 */
package call.center.shared.view;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActiveContactView_MembersInjector implements MembersInjector<ActiveContactView> {
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<SipLinesManager> sipLineManagerProvider;

  public ActiveContactView_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLineManagerProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.sipLineManagerProvider = sipLineManagerProvider;
  }

  public static MembersInjector<ActiveContactView> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLineManagerProvider) {
    return new ActiveContactView_MembersInjector(sipLineColorUIFacadeProvider, sipLineManagerProvider);
  }

  @Override
  public void injectMembers(ActiveContactView instance) {
    // Both providers are queried again for every view, so whether views share instances depends on
    // how the providers are scoped.
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectSipLineManager(instance, sipLineManagerProvider.get());
  }

  // The static setters let a caller assign one field without a provider. The annotation names the
  // field each setter writes.
  @InjectedFieldSignature("call.center.shared.view.ActiveContactView.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(ActiveContactView instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("call.center.shared.view.ActiveContactView.sipLineManager")
  public static void injectSipLineManager(ActiveContactView instance,
      SipLinesManager sipLineManager) {
    instance.sipLineManager = sipLineManager;
  }
}
