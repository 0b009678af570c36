/*
 * Yields a SipLineDBManager built by Corev2Module.provideDBSipLinesManager from a
 * SipLineFromRealmMapper taken from its provider. get() fetches the mapper and then delegates to
 * the static helper, so both routes reject a null result. Nothing is cached in the factory.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.sip_line.SipLineDBManager;
import center.call.dbv2.mapper.from_realm.SipLineFromRealmMapper;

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
public final class Corev2Module_ProvideDBSipLinesManagerFactory implements Factory<SipLineDBManager> {
  private final Corev2Module module;

  private final Provider<SipLineFromRealmMapper> sipLineFromRealmMapperProvider;

  public Corev2Module_ProvideDBSipLinesManagerFactory(Corev2Module module,
      Provider<SipLineFromRealmMapper> sipLineFromRealmMapperProvider) {
    this.module = module;
    this.sipLineFromRealmMapperProvider = sipLineFromRealmMapperProvider;
  }

  @Override
  public SipLineDBManager get() {
    // The mapper is requested on each get() before the module method runs. A failure in its
    // provider prevents the manager from being built.
    return provideDBSipLinesManager(module, sipLineFromRealmMapperProvider.get());
  }

  public static Corev2Module_ProvideDBSipLinesManagerFactory create(Corev2Module module,
      Provider<SipLineFromRealmMapper> sipLineFromRealmMapperProvider) {
    return new Corev2Module_ProvideDBSipLinesManagerFactory(module, sipLineFromRealmMapperProvider);
  }

  public static SipLineDBManager provideDBSipLinesManager(Corev2Module instance,
      SipLineFromRealmMapper sipLineFromRealmMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBSipLinesManager(sipLineFromRealmMapper));
  }
}
