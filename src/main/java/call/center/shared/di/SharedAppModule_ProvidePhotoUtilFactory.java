/*
 * Supplies a PhotoUtil built by SharedAppModule.providePhotoUtil from an IFileUtils. get() takes
 * the IFileUtils from its provider and passes it through the static method, which makes the module
 * call and the null check.
 */
package call.center.shared.di;

import call.center.shared.utils.PhotoUtil;

import center.call.data.repository.file_utils.IFileUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvidePhotoUtilFactory implements Factory<PhotoUtil> {
  private final SharedAppModule module;

  /**
   * Provider for the IFileUtils handed to providePhotoUtil; its value is fetched on every get().
   */
  private final Provider<IFileUtils> fielUtilsProvider;

  public SharedAppModule_ProvidePhotoUtilFactory(SharedAppModule module,
      Provider<IFileUtils> fielUtilsProvider) {
    this.module = module;
    this.fielUtilsProvider = fielUtilsProvider;
  }

  @Override
  public PhotoUtil get() {
    return providePhotoUtil(module, fielUtilsProvider.get());
  }

  public static SharedAppModule_ProvidePhotoUtilFactory create(SharedAppModule module,
      Provider<IFileUtils> fielUtilsProvider) {
    return new SharedAppModule_ProvidePhotoUtilFactory(module, fielUtilsProvider);
  }

  public static PhotoUtil providePhotoUtil(SharedAppModule instance, IFileUtils fileUtils) {
    // A null PhotoUtil from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoUtil(fileUtils));
  }
}
