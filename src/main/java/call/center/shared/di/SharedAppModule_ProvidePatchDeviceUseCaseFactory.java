/*
 * Builds the PatchDevice use case from a DeviceRepository through
 * SharedAppModule.providePatchDeviceUseCase. get() fetches the repository when called and forwards
 * it to the static method. The static method also lets wiring code get the use case without
 * creating a factory.
 */
package call.center.shared.di;

import center.call.domain.interactor.PatchDevice;
import center.call.domain.repository.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvidePatchDeviceUseCaseFactory implements Factory<PatchDevice> {
  private final SharedAppModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public SharedAppModule_ProvidePatchDeviceUseCaseFactory(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public PatchDevice get() {
    // Every get() makes a new module call; nothing is stored between calls.
    return providePatchDeviceUseCase(module, deviceRepositoryProvider.get());
  }

  public static SharedAppModule_ProvidePatchDeviceUseCaseFactory create(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new SharedAppModule_ProvidePatchDeviceUseCaseFactory(module, deviceRepositoryProvider);
  }

  public static PatchDevice providePatchDeviceUseCase(SharedAppModule instance,
      DeviceRepository deviceRepository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePatchDeviceUseCase(deviceRepository));
  }
}
