/*
 * Injects a SipLinesManager and a SipLineColorUIFacade into the sipLinesManager and colorUIFacade
 * fields of the settings ContactDetailsFragment. The constructor and create keep the providers in
 * that order. injectMembers takes the lines manager first, then the color facade, and passes each
 * to its static setter.
 */
package center.call.app.vp.setting;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactDetailsFragment_MembersInjector implements MembersInjector<ContactDetailsFragment> {
  private final Provider<SipLinesManager> sipLinesManagerProvider;

  /**
   * This provider feeds the fragment's colorUIFacade field. The name differs from the
   * sipLineColorUIFacade naming in the other fragment injectors, so search for colorUIFacade when
   * tracing it.
   */
  private final Provider<SipLineColorUIFacade> colorUIFacadeProvider;

  public ContactDetailsFragment_MembersInjector(
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<SipLineColorUIFacade> colorUIFacadeProvider) {
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.colorUIFacadeProvider = colorUIFacadeProvider;
  }

  public static MembersInjector<ContactDetailsFragment> create(
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<SipLineColorUIFacade> colorUIFacadeProvider) {
    return new ContactDetailsFragment_MembersInjector(sipLinesManagerProvider, colorUIFacadeProvider);
  }

  @Override
  public void injectMembers(ContactDetailsFragment instance) {
    // The order here is the reverse of the other fragment injectors: the lines manager is obtained
    // and assigned before the color facade.
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectColorUIFacade(instance, colorUIFacadeProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.setting.ContactDetailsFragment.colorUIFacade")
  public static void injectColorUIFacade(ContactDetailsFragment instance,
      SipLineColorUIFacade colorUIFacade) {
    instance.colorUIFacade = colorUIFacade;
  }

  @InjectedFieldSignature("center.call.app.vp.setting.ContactDetailsFragment.sipLinesManager")
  public static void injectSipLinesManager(ContactDetailsFragment instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }
}
