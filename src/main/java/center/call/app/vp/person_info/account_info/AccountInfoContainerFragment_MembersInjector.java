/*
 * Injects two fields into an AccountInfoContainerFragment: the SipLineColorUIFacade inherited from
 * BasePersonInfoContainerFragment and its own CallCenterPreferences. injectMembers hands the
 * inherited field to the base class injector's static method, then sets preferences through this
 * class's own injectPreferences.
 */
package center.call.app.vp.person_info.account_info;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.app.vp.person_info.BasePersonInfoContainerFragment_MembersInjector;
import center.call.corev2.data.CallCenterPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountInfoContainerFragment_MembersInjector implements MembersInjector<AccountInfoContainerFragment> {
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<CallCenterPreferences> preferencesProvider;

  public AccountInfoContainerFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<CallCenterPreferences> preferencesProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AccountInfoContainerFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<CallCenterPreferences> preferencesProvider) {
    return new AccountInfoContainerFragment_MembersInjector(sipLineColorUIFacadeProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AccountInfoContainerFragment instance) {
    // The inherited field is set first, through the base injector, so the base class member is
    // filled before the subclass's own field. Reusing that static method keeps the assignment in
    // one place.
    BasePersonInfoContainerFragment_MembersInjector.injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.account_info.AccountInfoContainerFragment.preferences")
  public static void injectPreferences(AccountInfoContainerFragment instance,
      CallCenterPreferences preferences) {
    // The field is typed CallCenterPreferences, unlike the Preferences used by the dialpad
    // classes, so the Provider must yield that type.
    instance.preferences = preferences;
  }
}
