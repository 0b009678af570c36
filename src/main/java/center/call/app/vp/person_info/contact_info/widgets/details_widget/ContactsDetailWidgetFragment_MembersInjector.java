/*
 * Supplies a ContactsDetailWidgetFragment with its SipLineColorUIFacade and SipLinesManager after
 * the fragment object exists. Providers for both are stored at construction, and create is a
 * static factory for the same constructor. injectMembers gets one value from each provider and
 * writes it through the matching static setter. Nothing here stops a second injectMembers call,
 * which would overwrite both fields with fresh provider results.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactsDetailWidgetFragment_MembersInjector implements MembersInjector<ContactsDetailWidgetFragment> {
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public ContactsDetailWidgetFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<ContactsDetailWidgetFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new ContactsDetailWidgetFragment_MembersInjector(sipLineColorUIFacadeProvider, sipLinesManagerProvider);
  }

  @Override
  public void injectMembers(ContactsDetailWidgetFragment instance) {
    // The color facade is written first and the lines manager second, so a failing get on the
    // second provider leaves the first field already assigned.
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(ContactsDetailWidgetFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    // This writes the field directly, so the target field must not be private.
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment.sipLinesManager")
  public static void injectSipLinesManager(ContactsDetailWidgetFragment instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }
}
