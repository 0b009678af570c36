/*
 * Injects a ContactsManager into the contactManager field of an existing CreateContactFragment,
 * pulling a value from the stored provider each time injectMembers runs.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud;

import center.call.corev2.data.contacts.ContactsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateContactFragment_MembersInjector implements MembersInjector<CreateContactFragment> {
  private final Provider<ContactsManager> contactManagerProvider;

  public CreateContactFragment_MembersInjector(
      Provider<ContactsManager> contactManagerProvider) {
    this.contactManagerProvider = contactManagerProvider;
  }

  public static MembersInjector<CreateContactFragment> create(
      Provider<ContactsManager> contactManagerProvider) {
    return new CreateContactFragment_MembersInjector(contactManagerProvider);
  }

  @Override
  public void injectMembers(CreateContactFragment instance) {
    injectContactManager(instance, contactManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment.contactManager")
  public static void injectContactManager(CreateContactFragment instance,
      ContactsManager contactManager) {
    // The annotation and the assignment both refer to the fragment's contactManager field.
    // Injecting twice overwrites it with the latest provider value, and a null argument clears it.
    instance.contactManager = contactManager;
  }
}
