/*
 * Produces PatchDeviceOwner by handing a DeviceRepository to
 * SharedAppModule.providePathcDeviceOwner. get() resolves the repository from its provider, and
 * the static method then calls the module and checks the result for null.
 */
package call.center.shared.di;

import center.call.domain.interactor.PatchDeviceOwner;
import center.call.domain.repository.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvidePathcDeviceOwnerFactory implements Factory<PatchDeviceOwner> {
  private final SharedAppModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public SharedAppModule_ProvidePathcDeviceOwnerFactory(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public PatchDeviceOwner get() {
    // The repository is looked up on each call, and the resulting use case is not kept.
    return providePathcDeviceOwner(module, deviceRepositoryProvider.get());
  }

  public static SharedAppModule_ProvidePathcDeviceOwnerFactory create(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new SharedAppModule_ProvidePathcDeviceOwnerFactory(module, deviceRepositoryProvider);
  }

  public static PatchDeviceOwner providePathcDeviceOwner(SharedAppModule instance,
      DeviceRepository deviceRepository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePathcDeviceOwner(deviceRepository));
  }
}
