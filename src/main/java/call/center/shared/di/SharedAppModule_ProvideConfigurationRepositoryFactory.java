/*
 * Supplies a ConfigurationRepository by combining a ConfigurationRemote, a ConfigurationLocal, a
 * CompanyDirectoryInteractor and Preferences in SharedAppModule.provideConfigurationRepository.
 * Its ConfigurationRemote input is the type SharedAppModule_ProvideConfigurationRemoteFactory
 * produces. Its output is the type SharedAppModule_ProvideContactsMethodRequestFactory takes.
 * Every get() resolves the four providers and calls the module again, and a null result throws.
 */
package call.center.shared.di;

import call.center.shared.mvp.contacts.CompanyDirectoryInteractor;

import center.call.data.repository.configuration.ConfigurationLocal;
import center.call.data.repository.configuration.ConfigurationRemote;
import center.call.domain.repository.ConfigurationRepository;
import center.call.domain.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final SharedAppModule module;

  private final Provider<ConfigurationRemote> configurationRemoteProvider;

  private final Provider<ConfigurationLocal> configurationLocalProvider;

  /**
   * This provider is keyed on the class CompanyDirectoryInteractor, a different binding from the
   * ICompanyDirectoryInteractor that SharedAppModule_ProvideCompanyDirectoryInteractorFactory
   * supplies. Changing one binding does not change what arrives here.
   */
  private final Provider<CompanyDirectoryInteractor> companyDirectoryInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public SharedAppModule_ProvideConfigurationRepositoryFactory(SharedAppModule module,
      Provider<ConfigurationRemote> configurationRemoteProvider,
      Provider<ConfigurationLocal> configurationLocalProvider,
      Provider<CompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.configurationRemoteProvider = configurationRemoteProvider;
    this.configurationLocalProvider = configurationLocalProvider;
    this.companyDirectoryInteractorProvider = companyDirectoryInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Resolution order is remote, local, interactor, preferences. A failure in an earlier provider
    // stops the later ones from being asked.
    return provideConfigurationRepository(module, configurationRemoteProvider.get(), configurationLocalProvider.get(), companyDirectoryInteractorProvider.get(), preferencesProvider.get());
  }

  public static SharedAppModule_ProvideConfigurationRepositoryFactory create(
      SharedAppModule module, Provider<ConfigurationRemote> configurationRemoteProvider,
      Provider<ConfigurationLocal> configurationLocalProvider,
      Provider<CompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new SharedAppModule_ProvideConfigurationRepositoryFactory(module, configurationRemoteProvider, configurationLocalProvider, companyDirectoryInteractorProvider, preferencesProvider);
  }

  public static ConfigurationRepository provideConfigurationRepository(SharedAppModule instance,
      ConfigurationRemote configurationRemote, ConfigurationLocal configurationLocal,
      CompanyDirectoryInteractor interactor, Preferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(configurationRemote, configurationLocal, interactor, prefs));
  }
}
