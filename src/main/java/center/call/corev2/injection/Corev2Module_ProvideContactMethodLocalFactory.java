/*
 * Yields a LocalContactMethod built by Corev2Module.provideContactMethodLocal from a
 * SipLineDBManager supplied by its provider. get() defers to the static helper, so a null from the
 * module is rejected the same way on both paths.
 */
package center.call.corev2.injection;

import center.call.data.repository.contact_method.LocalContactMethod;
import center.call.dbv2.manager.sip_line.SipLineDBManager;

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
public final class Corev2Module_ProvideContactMethodLocalFactory implements Factory<LocalContactMethod> {
  private final Corev2Module module;

  private final Provider<SipLineDBManager> sipLineDBManagerProvider;

  public Corev2Module_ProvideContactMethodLocalFactory(Corev2Module module,
      Provider<SipLineDBManager> sipLineDBManagerProvider) {
    this.module = module;
    this.sipLineDBManagerProvider = sipLineDBManagerProvider;
  }

  @Override
  public LocalContactMethod get() {
    // The SIP line manager is requested anew on every get(); whether it is a shared instance
    // depends on its provider.
    return provideContactMethodLocal(module, sipLineDBManagerProvider.get());
  }

  public static Corev2Module_ProvideContactMethodLocalFactory create(Corev2Module module,
      Provider<SipLineDBManager> sipLineDBManagerProvider) {
    return new Corev2Module_ProvideContactMethodLocalFactory(module, sipLineDBManagerProvider);
  }

  public static LocalContactMethod provideContactMethodLocal(Corev2Module instance,
      SipLineDBManager sipLineDBManager) {
    // A null result from the module method ends here with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContactMethodLocal(sipLineDBManager));
  }
}
