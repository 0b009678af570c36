/*
 * Supplies a DeviceRepository by passing a DeviceRemote and Preferences to
 * SharedAppModule.provideDeviceRepository. Both providers are stored at construction and read only
 * inside get(). Every get() calls the module again, so nothing is cached here, and a null return
 * from the module throws.
 */
package call.center.shared.di;

import center.call.data.repository.device.DeviceRemote;
import center.call.domain.repository.DeviceRepository;
import center.call.domain.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final SharedAppModule module;

  private final Provider<DeviceRemote> deviceRemoteProvider;

  private final Provider<Preferences> preferencesProvider;

  public SharedAppModule_ProvideDeviceRepositoryFactory(SharedAppModule module,
      Provider<DeviceRemote> deviceRemoteProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.deviceRemoteProvider = deviceRemoteProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceRepository get() {
    // DeviceRemote is resolved before Preferences. If the first provider throws, the second is
    // never asked, and the module method is not reached.
    return provideDeviceRepository(module, deviceRemoteProvider.get(), preferencesProvider.get());
  }

  public static SharedAppModule_ProvideDeviceRepositoryFactory create(SharedAppModule module,
      Provider<DeviceRemote> deviceRemoteProvider, Provider<Preferences> preferencesProvider) {
    return new SharedAppModule_ProvideDeviceRepositoryFactory(module, deviceRemoteProvider, preferencesProvider);
  }

  public static DeviceRepository provideDeviceRepository(SharedAppModule instance,
      DeviceRemote deviceRemote, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(deviceRemote, preferences));
  }
}
