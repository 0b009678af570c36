/*
 * Exposes an IWebSocketInteractor by passing a Context to
 * SharedAppModule.provideWebSocketInteractor. The Context provider is consulted each time get
 * runs, and the module method runs again each time, so this factory keeps no interactor between
 * calls.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.domain.repository.IWebSocketInteractor;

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
public final class SharedAppModule_ProvideWebSocketInteractorFactory implements Factory<IWebSocketInteractor> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideWebSocketInteractorFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IWebSocketInteractor get() {
    // The Context is resolved lazily, then handed to the static path shared with direct callers.
    return provideWebSocketInteractor(module, contextProvider.get());
  }

  public static SharedAppModule_ProvideWebSocketInteractorFactory create(SharedAppModule module,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideWebSocketInteractorFactory(module, contextProvider);
  }

  public static IWebSocketInteractor provideWebSocketInteractor(SharedAppModule module,
      Context context) {
    // A null interactor from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWebSocketInteractor(context));
  }
}
