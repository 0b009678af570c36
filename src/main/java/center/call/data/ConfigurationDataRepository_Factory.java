/*
 * Builds ConfigurationDataRepository instances for Dagger's dependency graph. The four providers
 * captured at construction are queried in get() in a fixed order: remote, local, company
 * directory, preferences. Their results go to newInstance, which calls the repository constructor
 * directly. create is the static way to obtain a factory, and newInstance lets code that already
 * holds the four dependencies build a repository without providers.
 */
package center.call.data;

import center.call.data.repository.configuration.ConfigurationLocal;
import center.call.data.repository.configuration.ConfigurationRemote;
import center.call.domain.repository.ICompanyDirectoryInteractor;
import center.call.domain.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfigurationDataRepository_Factory implements Factory<ConfigurationDataRepository> {
    /**
     * All four providers are set once in the constructor and only read afterwards, in get().
     */
    private final Provider<ConfigurationRemote> configurationRemoteProvider;

    private final Provider<ConfigurationLocal> configurationLocalProvider;

    private final Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider;

    private final Provider<Preferences> preferencesProvider;

    public ConfigurationDataRepository_Factory(Provider<ConfigurationRemote> configurationRemoteProvider,
            Provider<ConfigurationLocal> configurationLocalProvider,
            Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
            Provider<Preferences> preferencesProvider) {
        this.configurationRemoteProvider = configurationRemoteProvider;
        this.configurationLocalProvider = configurationLocalProvider;
        this.companyDirectoryInteractorProvider = companyDirectoryInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ConfigurationDataRepository get() {
        // Every call asks each provider again and constructs a new repository. Whether the
        // dependencies are shared between repositories therefore depends on how those providers
        // are scoped, not on this factory.
        return newInstance(configurationRemoteProvider.get(), configurationLocalProvider.get(), companyDirectoryInteractorProvider.get(), preferencesProvider.get());
    }

    public static ConfigurationDataRepository_Factory create(
            Provider<ConfigurationRemote> configurationRemoteProvider,
            Provider<ConfigurationLocal> configurationLocalProvider,
            Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
            Provider<Preferences> preferencesProvider) {
        return new ConfigurationDataRepository_Factory(configurationRemoteProvider, configurationLocalProvider, companyDirectoryInteractorProvider, preferencesProvider);
    }

    /**
     * Takes the dependencies in the same order as the repository constructor, so get() and direct
     * callers build the repository the same way.
     */
    public static ConfigurationDataRepository newInstance(ConfigurationRemote configurationRemote,
            ConfigurationLocal configurationLocal,
            ICompanyDirectoryInteractor companyDirectoryInteractor,
            Preferences preferences) {
        return new ConfigurationDataRepository(configurationRemote, configurationLocal, companyDirectoryInteractor, preferences);
    }
}
