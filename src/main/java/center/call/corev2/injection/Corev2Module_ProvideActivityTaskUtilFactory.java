/*
 * Dagger factory for ActivityTaskUtil that passes the Context from its provider to
 * Corev2Module.provideActivityTaskUtil on each get.
 */
package center.call.corev2.injection;

import android.content.Context;

import center.call.corev2.utils.ActivityTaskUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideActivityTaskUtilFactory implements Factory<ActivityTaskUtil> {
  private final Corev2Module module;

  private final Provider<Context> contextProvider;

  public Corev2Module_ProvideActivityTaskUtilFactory(Corev2Module module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityTaskUtil get() {
    // The Context is read from the provider at call time rather than stored at construction.
    return provideActivityTaskUtil(module, contextProvider.get());
  }

  public static Corev2Module_ProvideActivityTaskUtilFactory create(Corev2Module module,
      Provider<Context> contextProvider) {
    return new Corev2Module_ProvideActivityTaskUtilFactory(module, contextProvider);
  }

  public static ActivityTaskUtil provideActivityTaskUtil(Corev2Module instance, Context context) {
    // This static method can also be called directly with a module and a Context, and it throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTaskUtil(context));
  }
}
