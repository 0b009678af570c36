/*
 * Dagger factory for ConfigurationLocal: each get fetches a ConfigurationToRealmMapper from its
 * provider and passes it to Corev2Module.provideConfigurationLocal, rejecting a null result.
 */
package center.call.corev2.injection;

import center.call.data.repository.configuration.ConfigurationLocal;
import center.call.dbv2.mapper.to_realm.ConfigurationToRealmMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideConfigurationLocalFactory implements Factory<ConfigurationLocal> {
  private final Corev2Module module;

  /**
   * The only dependency besides the module; the mapper comes from the dbv2 to_realm package while
   * the produced ConfigurationLocal is in the data repository package, so this factory links the
   * two.
   */
  private final Provider<ConfigurationToRealmMapper> configurationToRealmMapperProvider;

  public Corev2Module_ProvideConfigurationLocalFactory(Corev2Module module,
      Provider<ConfigurationToRealmMapper> configurationToRealmMapperProvider) {
    this.module = module;
    this.configurationToRealmMapperProvider = configurationToRealmMapperProvider;
  }

  @Override
  public ConfigurationLocal get() {
    return provideConfigurationLocal(module, configurationToRealmMapperProvider.get());
  }

  public static Corev2Module_ProvideConfigurationLocalFactory create(Corev2Module module,
      Provider<ConfigurationToRealmMapper> configurationToRealmMapperProvider) {
    return new Corev2Module_ProvideConfigurationLocalFactory(module, configurationToRealmMapperProvider);
  }

  public static ConfigurationLocal provideConfigurationLocal(Corev2Module instance,
      ConfigurationToRealmMapper configurationToRealmMapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // and direct callers of this static method get the same check as get does.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationLocal(configurationToRealmMapper));
  }
}
