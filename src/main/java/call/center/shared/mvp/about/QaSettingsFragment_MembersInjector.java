/*
 * Fills the five dependency fields of a QaSettingsFragment from Dagger providers, through Dagger's
 * MembersInjector contract. The constructor or create only stores one Provider per field and
 * resolves nothing. injectMembers later calls each provider's get() and passes the result to the
 * matching public static setter, which writes the fragment's field directly. Those setters can
 * also be called alone to set one field. Because they assign the fields from this class, the
 * fragment's fields must be visible within this package.
 */
package call.center.shared.mvp.about;

import call.center.shared.CallCenterApiManager;

import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.domain.repository.ContactMethodRepository;
import center.call.domain.repository.ICompanyDirectoryInteractor;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QaSettingsFragment_MembersInjector implements MembersInjector<QaSettingsFragment> {
  // Each provider field is final and set once in the constructor. A null provider is accepted here
  // and only fails, with a NullPointerException, when injectMembers calls get() on it.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ContactMethodRepository> contactMethodRepositoryProvider;

  private final Provider<SipLinesManager> sipLineManagerProvider;

  private final Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider;

  private final Provider<CallCenterApiManager> apiManagerProvider;

  public QaSettingsFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider,
      Provider<SipLinesManager> sipLineManagerProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<CallCenterApiManager> apiManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contactMethodRepositoryProvider = contactMethodRepositoryProvider;
    this.sipLineManagerProvider = sipLineManagerProvider;
    this.companyDirectoryInteractorProvider = companyDirectoryInteractorProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  // Static factory that builds the same object as the constructor but returns it typed as the
  // MembersInjector interface, so callers depend only on that interface.
  public static MembersInjector<QaSettingsFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider,
      Provider<SipLinesManager> sipLineManagerProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<CallCenterApiManager> apiManagerProvider) {
    return new QaSettingsFragment_MembersInjector(preferencesProvider, contactMethodRepositoryProvider, sipLineManagerProvider, companyDirectoryInteractorProvider, apiManagerProvider);
  }

  // Every call asks each provider again, so injecting the same fragment twice reassigns all five
  // fields with whatever get() returns at that moment. If a get() throws, the fields handled
  // before it keep their new values and the later ones keep their old values.
  @Override
  public void injectMembers(QaSettingsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectContactMethodRepository(instance, contactMethodRepositoryProvider.get());
    injectSipLineManager(instance, sipLineManagerProvider.get());
    injectCompanyDirectoryInteractor(instance, companyDirectoryInteractorProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  // The annotation records the fully qualified field being written. The body is a bare assignment
  // with no null check: a null instance throws NullPointerException, and a null preferences value
  // is stored as is.
  @InjectedFieldSignature("call.center.shared.mvp.about.QaSettingsFragment.preferences")
  public static void injectPreferences(QaSettingsFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.mvp.about.QaSettingsFragment.contactMethodRepository")
  public static void injectContactMethodRepository(QaSettingsFragment instance,
      ContactMethodRepository contactMethodRepository) {
    instance.contactMethodRepository = contactMethodRepository;
  }

  @InjectedFieldSignature("call.center.shared.mvp.about.QaSettingsFragment.sipLineManager")
  public static void injectSipLineManager(QaSettingsFragment instance,
      SipLinesManager sipLineManager) {
    instance.sipLineManager = sipLineManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.about.QaSettingsFragment.companyDirectoryInteractor")
  public static void injectCompanyDirectoryInteractor(QaSettingsFragment instance,
      ICompanyDirectoryInteractor companyDirectoryInteractor) {
    instance.companyDirectoryInteractor = companyDirectoryInteractor;
  }

  @InjectedFieldSignature("call.center.shared.mvp.about.QaSettingsFragment.apiManager")
  public static void injectApiManager(QaSettingsFragment instance, CallCenterApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
