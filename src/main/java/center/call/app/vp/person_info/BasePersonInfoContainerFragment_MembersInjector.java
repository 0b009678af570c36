/*
 * Supplies a BasePersonInfoContainerFragment with its SipLineColorUIFacade: injectMembers fetches
 * one from the stored Provider and passes it to the static injectSipLineColorUIFacade, which
 * assigns the field. The static method is public so a subclass injector, such as
 * AccountInfoContainerFragment_MembersInjector, can set this inherited field through it instead of
 * repeating the assignment.
 */
package center.call.app.vp.person_info;

import call.center.shared.ui.SipLineColorUIFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BasePersonInfoContainerFragment_MembersInjector implements MembersInjector<BasePersonInfoContainerFragment> {
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  public BasePersonInfoContainerFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
  }

  public static MembersInjector<BasePersonInfoContainerFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    return new BasePersonInfoContainerFragment_MembersInjector(sipLineColorUIFacadeProvider);
  }

  @Override
  public void injectMembers(BasePersonInfoContainerFragment instance) {
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.BasePersonInfoContainerFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(BasePersonInfoContainerFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    // The parameter has the base type, so any subclass instance is accepted.
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }
}
