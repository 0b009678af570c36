/*
 * Supplies a CrmSectionFragment with its ContactsAccountsFactory and its Preferences through the
 * MembersInjector interface. Both providers are kept from construction. injectMembers reads one
 * value from each and writes them in that order through the two static setters.
 */
package center.call.app.vp.contact_settings;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.domain.repository.Preferences;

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
public final class CrmSectionFragment_MembersInjector implements MembersInjector<CrmSectionFragment> {
  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  // This Preferences type comes from the domain repository package, not the CallCenterPreferences
  // type used by the account screen.
  private final Provider<Preferences> preferencesProvider;

  public CrmSectionFragment_MembersInjector(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CrmSectionFragment> create(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new CrmSectionFragment_MembersInjector(contactsAccountsFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CrmSectionFragment instance) {
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
    // This runs after the factory is set, so a failing preferences provider leaves the factory
    // already assigned.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.contact_settings.CrmSectionFragment.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(CrmSectionFragment instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }

  @InjectedFieldSignature("center.call.app.vp.contact_settings.CrmSectionFragment.preferences")
  public static void injectPreferences(CrmSectionFragment instance, Preferences preferences) {
    // This is a direct assignment to a field of the fragment that is visible within this package.
    instance.preferences = preferences;
  }
}
