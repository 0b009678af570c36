/*
 * Produces an IFileUtils by passing a Context from its provider to
 * SharedAppModule.provideFileUtils. get() resolves the Context and defers to the static method,
 * which also serves callers that already hold a Context.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.data.repository.file_utils.IFileUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideFileUtilsFactory implements Factory<IFileUtils> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideFileUtilsFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFileUtils get() {
    // Each call fetches the Context again and re-runs the module method; nothing is stored between
    // calls.
    return provideFileUtils(module, contextProvider.get());
  }

  public static SharedAppModule_ProvideFileUtilsFactory create(SharedAppModule module,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideFileUtilsFactory(module, contextProvider);
  }

  public static IFileUtils provideFileUtils(SharedAppModule instance, Context context) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtils(context));
  }
}
