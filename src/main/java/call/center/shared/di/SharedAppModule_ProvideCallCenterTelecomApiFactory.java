/*
 * Creates a CallCenterTelecomApi by passing a Context, pulled from the injected provider, to
 * SharedAppModule.provideCallCenterTelecomApi. get resolves the Context before the module call on
 * every invocation and caches nothing.
 */
package call.center.shared.di;

import android.content.Context;

import call.center.shared.telecom.CallCenterTelecomApi;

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
public final class SharedAppModule_ProvideCallCenterTelecomApiFactory implements Factory<CallCenterTelecomApi> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideCallCenterTelecomApiFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallCenterTelecomApi get() {
    // If the Context provider throws, the module is not called and no telecom API is built.
    return provideCallCenterTelecomApi(module, contextProvider.get());
  }

  public static SharedAppModule_ProvideCallCenterTelecomApiFactory create(SharedAppModule module,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideCallCenterTelecomApiFactory(module, contextProvider);
  }

  // Accepts an already resolved Context; a null result from the module is rejected with a
  // NullPointerException.
  public static CallCenterTelecomApi provideCallCenterTelecomApi(SharedAppModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCallCenterTelecomApi(context));
  }
}
