/*
 * Supplies CompanyDirectoryRequests from SharedAppModule.provideCompanyDirectory, given a base-URL
 * provider and an Android Context. Each get() calls the module method anew and turns a null result
 * into an exception.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.data.repository.company_directory.CompanyDirectoryRequests;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideCompanyDirectoryFactory implements Factory<CompanyDirectoryRequests> {
  private final SharedAppModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideCompanyDirectoryFactory(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanyDirectoryRequests get() {
    // The base URL is passed on as a Provider rather than a String, so the module decides when to
    // read it and may read it later or more than once. Only the Context is resolved here, at the
    // time of the call.
    return provideCompanyDirectory(module, baseUrlProvider, contextProvider.get());
  }

  public static SharedAppModule_ProvideCompanyDirectoryFactory create(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideCompanyDirectoryFactory(module, baseUrlProvider, contextProvider);
  }

  public static CompanyDirectoryRequests provideCompanyDirectory(SharedAppModule instance,
      Provider<String> baseUrlProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyDirectory(baseUrlProvider, context));
  }
}
