/*
 * Sets the contactsManager and sipLinesManager fields on a ContactDetailsPresenter that is already
 * built. The constructor or create captures the two providers, and injectMembers takes one value
 * from each and hands it to a static setter for that field. The static setters can also be called
 * directly to assign a single field without any provider.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactDetailsPresenter_MembersInjector implements MembersInjector<ContactDetailsPresenter> {
  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public ContactDetailsPresenter_MembersInjector(Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  public static MembersInjector<ContactDetailsPresenter> create(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new ContactDetailsPresenter_MembersInjector(contactsManagerProvider, sipLinesManagerProvider);
  }

  @Override
  public void injectMembers(ContactDetailsPresenter instance) {
    // The contacts manager is assigned before the SIP lines manager. If the second provider's get
    // throws, the instance is left with only the first field set.
    injectContactsManager(instance, contactsManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field so Dagger can match this setter to
   * that field.
   */
  @InjectedFieldSignature("center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactDetailsPresenter.contactsManager")
  public static void injectContactsManager(ContactDetailsPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactDetailsPresenter.sipLinesManager")
  public static void injectSipLinesManager(ContactDetailsPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }
}
