/*
 * Fills the single ContactsAccountsFactory field of a CreateContactsAccountPresenter that is
 * already built. The Provider is captured once at construction. Each injectMembers call takes one
 * value from it and passes that value to the public static setter, which assigns the field.
 */
package center.call.app.vp.contact_settings.create_account;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateContactsAccountPresenter_MembersInjector implements MembersInjector<CreateContactsAccountPresenter> {
  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  public CreateContactsAccountPresenter_MembersInjector(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  public static MembersInjector<CreateContactsAccountPresenter> create(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    return new CreateContactsAccountPresenter_MembersInjector(contactsAccountsFactoryProvider);
  }

  @Override
  public void injectMembers(CreateContactsAccountPresenter instance) {
    // get() runs on every call, so injecting two presenters asks the provider twice. Whether they
    // share one factory depends on how the provider is bound.
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.contact_settings.create_account.CreateContactsAccountPresenter.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(CreateContactsAccountPresenter instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    // Plain assignment with no check, so a null from the provider ends up in the field, and a
    // second injection overwrites the first.
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }
}
