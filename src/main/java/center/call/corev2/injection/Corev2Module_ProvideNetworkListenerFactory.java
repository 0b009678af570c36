/*
 * Builds an INetworkListener from an Android Context. get() pulls the Context from contextProvider
 * at call time and passes it with the module to provideNetworkListener(), which calls
 * Corev2Module.provideNetworkListener(context) and throws NullPointerException on a null result.
 * No listener is kept here, so each get() asks the module anew.
 */
package center.call.corev2.injection;

import android.content.Context;

import center.call.corev2.events.network.INetworkListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideNetworkListenerFactory implements Factory<INetworkListener> {
  private final Corev2Module module;

  // Resolved lazily, only when get() runs, not when the factory is constructed.
  private final Provider<Context> contextProvider;

  public Corev2Module_ProvideNetworkListenerFactory(Corev2Module module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkListener get() {
    return provideNetworkListener(module, contextProvider.get());
  }

  public static Corev2Module_ProvideNetworkListenerFactory create(Corev2Module module,
      Provider<Context> contextProvider) {
    return new Corev2Module_ProvideNetworkListenerFactory(module, contextProvider);
  }

  public static INetworkListener provideNetworkListener(Corev2Module instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkListener(context));
  }
}
