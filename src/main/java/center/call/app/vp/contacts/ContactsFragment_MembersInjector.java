/*
 * Supplies a ContactsFragment with its line-colour facade and drag conditions after the fragment
 * has been constructed. One Provider per dependency is stored at creation. Each injectMembers call
 * resolves both once and passes them to per-field static setters that assign the fragment's
 * fields. The setters are public, so a field can also be written on its own.
 */
package center.call.app.vp.contacts;

import call.center.shared.dragndrop.DragConditions;
import call.center.shared.ui.SipLineColorUIFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  // Resolved on each injection, not when the injector is built, so the injector can be created
  // before the dependency itself is ready.
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<DragConditions> dragConditionsProvider;

  public ContactsFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<DragConditions> dragConditionsProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.dragConditionsProvider = dragConditionsProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<DragConditions> dragConditionsProvider) {
    return new ContactsFragment_MembersInjector(sipLineColorUIFacadeProvider, dragConditionsProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The colour facade is set before the drag conditions. An exception from the first provider
    // leaves dragConditions unassigned.
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectDragConditions(instance, dragConditionsProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.contacts.ContactsFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(ContactsFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    // A direct field write that requires the field to be non-private within the package. The
    // @InjectedFieldSignature above names exactly this field.
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("center.call.app.vp.contacts.ContactsFragment.dragConditions")
  public static void injectDragConditions(ContactsFragment instance,
      DragConditions dragConditions) {
    instance.dragConditions = dragConditions;
  }
}
