/*
 * Supplies an ICacheInteractor by calling SharedAppModule.provideCacheInteractor, which needs no
 * inputs. Every get calls the module again and keeps no reference to the result.
 */
package call.center.shared.di;

import center.call.domain.repository.ICacheInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedAppModule_ProvideCacheInteractorFactory implements Factory<ICacheInteractor> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideCacheInteractorFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public ICacheInteractor get() {
    return provideCacheInteractor(module);
  }

  public static SharedAppModule_ProvideCacheInteractorFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideCacheInteractorFactory(module);
  }

  // Static so it works with just the module; a null interactor is turned into a
  // NullPointerException.
  public static ICacheInteractor provideCacheInteractor(SharedAppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCacheInteractor());
  }
}
