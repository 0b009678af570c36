/*
 * Supplies the authorization contract's Interactor by calling
 * SharedAppModule.provideAuthorizationInteractor, which takes no dependencies. Each get repeats
 * the call rather than reusing an earlier result.
 */
package call.center.shared.di;

import call.center.shared.mvp.authorization.AuthorizationContract;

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
public final class SharedAppModule_ProvideAuthorizationInteractorFactory implements Factory<AuthorizationContract.Interactor> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideAuthorizationInteractorFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationContract.Interactor get() {
    return provideAuthorizationInteractor(module);
  }

  public static SharedAppModule_ProvideAuthorizationInteractorFactory create(
      SharedAppModule module) {
    return new SharedAppModule_ProvideAuthorizationInteractorFactory(module);
  }

  // Static so callers holding only the module can obtain an interactor; checkNotNullFromProvides
  // throws a NullPointerException if the module returns null.
  public static AuthorizationContract.Interactor provideAuthorizationInteractor(
      SharedAppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthorizationInteractor());
  }
}
