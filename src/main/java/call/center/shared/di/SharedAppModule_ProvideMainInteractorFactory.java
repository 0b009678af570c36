/*
 * Supplies the MainContract.Interactor by calling SharedAppModule.provideMainInteractor, which
 * needs no other dependencies; get() simply forwards to the static helper.
 */
package call.center.shared.di;

import call.center.shared.mvp.main.MainContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SharedAppModule_ProvideMainInteractorFactory implements Factory<MainContract.Interactor> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideMainInteractorFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public MainContract.Interactor get() {
    return provideMainInteractor(module);
  }

  public static SharedAppModule_ProvideMainInteractorFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideMainInteractorFactory(module);
  }

  public static MainContract.Interactor provideMainInteractor(SharedAppModule instance) {
    // A null interactor from the module fails with a NullPointerException; the factory keeps no
    // instance of its own between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideMainInteractor());
  }
}
