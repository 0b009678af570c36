/*
 * Supplies an IContactsInteractor from SharedAppModule.provideContactsInteractor, which needs only
 * an Android Context. The Context provider is read on every get(), just before the module method
 * runs, and the module is called again each time. A null result ends in a NullPointerException
 * from checkNotNullFromProvides.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.domain.repository.IContactsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideContactsInteractorFactory implements Factory<IContactsInteractor> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideContactsInteractorFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IContactsInteractor get() {
    return provideContactsInteractor(module, contextProvider.get());
  }

  public static SharedAppModule_ProvideContactsInteractorFactory create(SharedAppModule module,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideContactsInteractorFactory(module, contextProvider);
  }

  public static IContactsInteractor provideContactsInteractor(SharedAppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactsInteractor(context));
  }
}
