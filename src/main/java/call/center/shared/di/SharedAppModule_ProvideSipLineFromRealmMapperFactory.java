/*
 * Creates a SipLineFromRealmMapper through SharedAppModule.provideSipLineFromRealmMapper. The
 * module method takes no arguments, so this factory holds only the module and needs no providers.
 */
package call.center.shared.di;

import center.call.dbv2.mapper.from_realm.SipLineFromRealmMapper;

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
public final class SharedAppModule_ProvideSipLineFromRealmMapperFactory implements Factory<SipLineFromRealmMapper> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideSipLineFromRealmMapperFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public SipLineFromRealmMapper get() {
    // Every call reaches the module again, so identical mapper instances are not guaranteed.
    return provideSipLineFromRealmMapper(module);
  }

  public static SharedAppModule_ProvideSipLineFromRealmMapperFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideSipLineFromRealmMapperFactory(module);
  }

  public static SipLineFromRealmMapper provideSipLineFromRealmMapper(SharedAppModule module) {
    // A null mapper from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSipLineFromRealmMapper());
  }
}
