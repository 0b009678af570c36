/*
 * Fills the sipLineColorUIFacade field of an ActiveContactElementSmall from a Provider, following
 * the Dagger MembersInjector contract. injectMembers fetches a value from the provider on each
 * call and hands it to the static setter, which callers can also use directly with a value of
 * their own.
 */
package center.call.app.view;

import call.center.shared.ui.SipLineColorUIFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActiveContactElementSmall_MembersInjector implements MembersInjector<ActiveContactElementSmall> {
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  public ActiveContactElementSmall_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
  }

  public static MembersInjector<ActiveContactElementSmall> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    return new ActiveContactElementSmall_MembersInjector(sipLineColorUIFacadeProvider);
  }

  @Override
  public void injectMembers(ActiveContactElementSmall instance) {
    // There is one get() per call, so whether instances share one facade depends on how the
    // provider is scoped.
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
  }

  @InjectedFieldSignature("center.call.app.view.ActiveContactElementSmall.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(ActiveContactElementSmall instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    // This is a direct field write, so the target field must not be private and must be reachable
    // from this package.
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }
}
