/*
 * Supplies a DeviceRemote from SharedAppModule.provideDeviceRemote, given a base-URL provider and
 * an Api3Service. Its output is the DeviceRemote type that
 * SharedAppModule_ProvideDeviceRepositoryFactory takes. Each get() calls the module anew and
 * throws if it returns null.
 */
package call.center.shared.di;

import center.call.api3.authorization.Api3Service;
import center.call.data.repository.device.DeviceRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideDeviceRemoteFactory implements Factory<DeviceRemote> {
  private final SharedAppModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Api3Service> api3ServiceProvider;

  public SharedAppModule_ProvideDeviceRemoteFactory(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Api3Service> api3ServiceProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.api3ServiceProvider = api3ServiceProvider;
  }

  @Override
  public DeviceRemote get() {
    // Api3Service is resolved now. The base-URL Provider is handed over unresolved, for the module
    // to read as it needs.
    return provideDeviceRemote(module, baseUrlProvider, api3ServiceProvider.get());
  }

  public static SharedAppModule_ProvideDeviceRemoteFactory create(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Api3Service> api3ServiceProvider) {
    return new SharedAppModule_ProvideDeviceRemoteFactory(module, baseUrlProvider, api3ServiceProvider);
  }

  public static DeviceRemote provideDeviceRemote(SharedAppModule instance,
      Provider<String> baseUrlProvider, Api3Service api3Service) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRemote(baseUrlProvider, api3Service));
  }
}
