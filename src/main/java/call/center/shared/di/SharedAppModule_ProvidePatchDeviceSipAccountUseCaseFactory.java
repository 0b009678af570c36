/*
 * Supplies PatchDeviceSipAccount by passing a DeviceRepository to
 * SharedAppModule.providePatchDeviceSipAccountUseCase. The PatchContactMethod, PatchDevice and
 * PatchDeviceOwner factories in this package take the same DeviceRepository type. get() resolves
 * the repository from the provider before delegating to the static method.
 */
package call.center.shared.di;

import center.call.domain.interactor.PatchDeviceSipAccount;
import center.call.domain.repository.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvidePatchDeviceSipAccountUseCaseFactory implements Factory<PatchDeviceSipAccount> {
  private final SharedAppModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public SharedAppModule_ProvidePatchDeviceSipAccountUseCaseFactory(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public PatchDeviceSipAccount get() {
    // Nothing is cached: each call asks the provider again and runs the module method again.
    return providePatchDeviceSipAccountUseCase(module, deviceRepositoryProvider.get());
  }

  public static SharedAppModule_ProvidePatchDeviceSipAccountUseCaseFactory create(
      SharedAppModule module, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new SharedAppModule_ProvidePatchDeviceSipAccountUseCaseFactory(module, deviceRepositoryProvider);
  }

  public static PatchDeviceSipAccount providePatchDeviceSipAccountUseCase(SharedAppModule instance,
      DeviceRepository deviceRepository) {
    // A null use case is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePatchDeviceSipAccountUseCase(deviceRepository));
  }
}
