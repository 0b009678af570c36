/*
 * Supplies NetworkUtil built from the Application. get() reads applicationProvider at that moment
 * and hands the Application to Corev2Module.provideNetworkUtil(application). The static
 * provideNetworkUtil() does the same for a caller that already holds an Application, and
 * checkNotNullFromProvides turns a null module result into a NullPointerException.
 */
package center.call.corev2.injection;

import android.app.Application;

import center.call.corev2.utils.NetworkUtil;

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
public final class Corev2Module_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final Corev2Module module;

  // Queried once per get(); whether that returns the same Application each time is up to the
  // provider passed in.
  private final Provider<Application> applicationProvider;

  public Corev2Module_ProvideNetworkUtilFactory(Corev2Module module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkUtil get() {
    return provideNetworkUtil(module, applicationProvider.get());
  }

  public static Corev2Module_ProvideNetworkUtilFactory create(Corev2Module module,
      Provider<Application> applicationProvider) {
    return new Corev2Module_ProvideNetworkUtilFactory(module, applicationProvider);
  }

  public static NetworkUtil provideNetworkUtil(Corev2Module instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtil(application));
  }
}
