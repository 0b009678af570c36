/*
 * Supplies a DeviceSipAccountToRealmSipLineMapper from
 * Corev2Module.provideDeviceSipAccountToRealmSipLineMapper, with no provider inputs. get()
 * delegates to the static helper, whose null check applies to both paths, and each get() calls the
 * module again.
 */
package center.call.corev2.injection;

import center.call.dbv2.mapper.to_realm.DeviceSipAccountToRealmSipLineMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"

})
public final class Corev2Module_ProvideDeviceSipAccountToRealmSipLineMapperFactory implements Factory<DeviceSipAccountToRealmSipLineMapper> {
  private final Corev2Module module;

  public Corev2Module_ProvideDeviceSipAccountToRealmSipLineMapperFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public DeviceSipAccountToRealmSipLineMapper get() {
    return provideDeviceSipAccountToRealmSipLineMapper(module);
  }

  // Wraps the module in a new factory; the static helper below is the way to build a mapper
  // without one.
  public static Corev2Module_ProvideDeviceSipAccountToRealmSipLineMapperFactory create(
      Corev2Module module) {
    return new Corev2Module_ProvideDeviceSipAccountToRealmSipLineMapperFactory(module);
  }

  public static DeviceSipAccountToRealmSipLineMapper provideDeviceSipAccountToRealmSipLineMapper(
      Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceSipAccountToRealmSipLineMapper());
  }
}
