/*
 * Creates the PatchContactMethod use case from a DeviceRepository via
 * SharedAppModule.providePatchContactMethodUseCase. get() pulls the repository from its provider
 * and hands it to the static method, which makes the module call and checks the result for null.
 * create only wraps the constructor.
 */
package call.center.shared.di;

import center.call.domain.interactor.PatchContactMethod;
import center.call.domain.repository.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvidePatchContactMethodUseCaseFactory implements Factory<PatchContactMethod> {
  private final SharedAppModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public SharedAppModule_ProvidePatchContactMethodUseCaseFactory(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public PatchContactMethod get() {
    // The repository is resolved on each call, so nothing from an earlier call is reused.
    return providePatchContactMethodUseCase(module, deviceRepositoryProvider.get());
  }

  public static SharedAppModule_ProvidePatchContactMethodUseCaseFactory create(
      SharedAppModule module, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new SharedAppModule_ProvidePatchContactMethodUseCaseFactory(module, deviceRepositoryProvider);
  }

  public static PatchContactMethod providePatchContactMethodUseCase(SharedAppModule instance,
      DeviceRepository deviceRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePatchContactMethodUseCase(deviceRepository));
  }
}
