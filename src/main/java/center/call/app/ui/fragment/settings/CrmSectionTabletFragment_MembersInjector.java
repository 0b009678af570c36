/*
 * Fills three fields of a CrmSectionTabletFragment from one Provider each: the accounts factory,
 * the preferences and the call history manager. create and the constructor take the three
 * providers in the same order. injectMembers asks each provider for its value and assigns it
 * through the matching static inject method. Those methods only write the field and pass any value
 * through unchanged, including null.
 */
package center.call.app.ui.fragment.settings;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CrmSectionTabletFragment_MembersInjector implements MembersInjector<CrmSectionTabletFragment> {
  /**
   * The three providers are kept for the injector's whole life and are read only inside
   * injectMembers.
   */
  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public CrmSectionTabletFragment_MembersInjector(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  public static MembersInjector<CrmSectionTabletFragment> create(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    return new CrmSectionTabletFragment_MembersInjector(contactsAccountsFactoryProvider, preferencesProvider, callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(CrmSectionTabletFragment instance) {
    // Fields are set in the order factory, preferences, history. If one get() throws, the fields
    // set before it already hold values and the later ones stay unset.
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  /**
   * Each static helper writes exactly one field, so a caller can set a single dependency without
   * touching the other two.
   */
  @InjectedFieldSignature("center.call.app.ui.fragment.settings.CrmSectionTabletFragment.callHistoryManager")
  public static void injectCallHistoryManager(CrmSectionTabletFragment instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.settings.CrmSectionTabletFragment.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(CrmSectionTabletFragment instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.settings.CrmSectionTabletFragment.preferences")
  public static void injectPreferences(CrmSectionTabletFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
