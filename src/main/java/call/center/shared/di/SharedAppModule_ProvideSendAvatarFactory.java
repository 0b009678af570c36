/*
 * Provides SendAvatarToServer by taking a DeviceRepository from its provider and passing it to
 * SharedAppModule.provideSendAvatar. The instance get and the static provideSendAvatar differ only
 * in that get resolves the repository first. Both paths end in the same null check.
 */
package call.center.shared.di;

import center.call.domain.interactor.SendAvatarToServer;
import center.call.domain.repository.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedAppModule_ProvideSendAvatarFactory implements Factory<SendAvatarToServer> {
  private final SharedAppModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public SharedAppModule_ProvideSendAvatarFactory(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public SendAvatarToServer get() {
    // The repository is fetched on every call, so this factory keeps no reference to a resolved
    // DeviceRepository.
    return provideSendAvatar(module, deviceRepositoryProvider.get());
  }

  public static SharedAppModule_ProvideSendAvatarFactory create(SharedAppModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new SharedAppModule_ProvideSendAvatarFactory(module, deviceRepositoryProvider);
  }

  public static SendAvatarToServer provideSendAvatar(SharedAppModule module,
      DeviceRepository deviceRepository) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSendAvatar(deviceRepository));
  }
}
