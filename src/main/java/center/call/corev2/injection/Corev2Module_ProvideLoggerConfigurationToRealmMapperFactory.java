/*
 * Hands out LoggerConfigurationToRealmMapper objects by delegating to
 * Corev2Module.provideLoggerConfigurationToRealmMapper(). get() passes the stored module to the
 * static provider method, which calls the module and checks the result. Nothing is cached in this
 * class, so every get() call reaches the module again.
 */
package center.call.corev2.injection;

import center.call.dbv2.mapper.to_realm.LoggerConfigurationToRealmMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Corev2Module_ProvideLoggerConfigurationToRealmMapperFactory implements Factory<LoggerConfigurationToRealmMapper> {
  private final Corev2Module module;

  public Corev2Module_ProvideLoggerConfigurationToRealmMapperFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public LoggerConfigurationToRealmMapper get() {
    return provideLoggerConfigurationToRealmMapper(module);
  }

  public static Corev2Module_ProvideLoggerConfigurationToRealmMapperFactory create(
      Corev2Module module) {
    return new Corev2Module_ProvideLoggerConfigurationToRealmMapperFactory(module);
  }

  public static LoggerConfigurationToRealmMapper provideLoggerConfigurationToRealmMapper(
      Corev2Module instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection fails here instead of passing a null mapper onward.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggerConfigurationToRealmMapper());
  }
}
