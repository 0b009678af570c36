/*
 * Assigns the drag conditions and line color facade of a ContactsFragment from two Dagger
 * providers. create and the constructor only store the providers. injectMembers pulls one value
 * from each provider and writes it through a static setter straight into the matching
 * package-visible fragment field.
 */
package center.call.app.ui.fragment.contacts;

import call.center.shared.dragndrop.DragConditions;
import call.center.shared.ui.SipLineColorUIFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<DragConditions> dragConditionsProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  public ContactsFragment_MembersInjector(Provider<DragConditions> dragConditionsProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    this.dragConditionsProvider = dragConditionsProvider;
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<DragConditions> dragConditionsProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider) {
    return new ContactsFragment_MembersInjector(dragConditionsProvider, sipLineColorUIFacadeProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // Providers are queried on every call in field order. Calling injectMembers twice replaces
    // both fields with whatever the providers return the second time.
    injectDragConditions(instance, dragConditionsProvider.get());
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contacts.ContactsFragment.dragConditions")
  public static void injectDragConditions(ContactsFragment instance,
      DragConditions dragConditions) {
    instance.dragConditions = dragConditions;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contacts.ContactsFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(ContactsFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }
}
