/*
 * Supplies a ConfigurationToRealmMapper by taking three mapper dependencies from their providers
 * and passing them to Corev2Module.provideConfigurationToRealmMapper. Both the instance get() path
 * and the static provideConfigurationToRealmMapper helper apply one rule: the module method must
 * return a non-null mapper, or Dagger's Preconditions check throws. The factory caches nothing, so
 * each get() call asks every provider and the module again. Whether that yields a fresh mapper
 * depends on how those providers and the module method are scoped.
 */
package center.call.corev2.injection;

import center.call.dbv2.mapper.to_realm.ConfigurationToRealmMapper;
import center.call.dbv2.mapper.to_realm.DeviceSipAccountToRealmSipLineMapper;
import center.call.dbv2.mapper.to_realm.DialingRewriteRuleToRealmMapper;
import center.call.dbv2.mapper.to_realm.LoggerConfigurationToRealmMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"

})
public final class Corev2Module_ProvideConfigurationToRealmMapperFactory implements Factory<ConfigurationToRealmMapper> {
  // The module whose provide method builds the mapper; it is passed as the receiver on every call.
  private final Corev2Module module;

  private final Provider<DeviceSipAccountToRealmSipLineMapper> deviceSipAccountToRealmSipLineMapperProvider;

  private final Provider<DialingRewriteRuleToRealmMapper> dialingRewriteRuleToRealmMapperProvider;

  // Supplies the LoggerConfigurationToRealmMapper that the module method takes as its third
  // argument.
  private final Provider<LoggerConfigurationToRealmMapper> loggerConfigurationProvider;

  public Corev2Module_ProvideConfigurationToRealmMapperFactory(Corev2Module module,
      Provider<DeviceSipAccountToRealmSipLineMapper> deviceSipAccountToRealmSipLineMapperProvider,
      Provider<DialingRewriteRuleToRealmMapper> dialingRewriteRuleToRealmMapperProvider,
      Provider<LoggerConfigurationToRealmMapper> loggerConfigurationProvider) {
    this.module = module;
    this.deviceSipAccountToRealmSipLineMapperProvider = deviceSipAccountToRealmSipLineMapperProvider;
    this.dialingRewriteRuleToRealmMapperProvider = dialingRewriteRuleToRealmMapperProvider;
    this.loggerConfigurationProvider = loggerConfigurationProvider;
  }

  @Override
  public ConfigurationToRealmMapper get() {
    // Java evaluates the arguments left to right, so the SIP line mapper, then the rewrite rule
    // mapper, then the logger mapper are obtained before the module method runs. An exception from
    // any provider stops the call at that point.
    return provideConfigurationToRealmMapper(module, deviceSipAccountToRealmSipLineMapperProvider.get(), dialingRewriteRuleToRealmMapperProvider.get(), loggerConfigurationProvider.get());
  }

  public static Corev2Module_ProvideConfigurationToRealmMapperFactory create(Corev2Module module,
      Provider<DeviceSipAccountToRealmSipLineMapper> deviceSipAccountToRealmSipLineMapperProvider,
      Provider<DialingRewriteRuleToRealmMapper> dialingRewriteRuleToRealmMapperProvider,
      Provider<LoggerConfigurationToRealmMapper> loggerConfigurationProvider) {
    return new Corev2Module_ProvideConfigurationToRealmMapperFactory(module, deviceSipAccountToRealmSipLineMapperProvider, dialingRewriteRuleToRealmMapperProvider, loggerConfigurationProvider);
  }

  // Builds the mapper from dependencies already in hand, with no factory instance needed, and
  // applies the same null check as get().
  public static ConfigurationToRealmMapper provideConfigurationToRealmMapper(Corev2Module instance,
      DeviceSipAccountToRealmSipLineMapper deviceSipAccountToRealmSipLineMapper,
      DialingRewriteRuleToRealmMapper dialingRewriteRuleToRealmMapper,
      LoggerConfigurationToRealmMapper loggerConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationToRealmMapper(deviceSipAccountToRealmSipLineMapper, dialingRewriteRuleToRealmMapper, loggerConfiguration));
  }
}
