/*
 * Supplies a SipLineColorUIFacade by passing a SipLinesManager to
 * SharedAppModule.provideSipLineColorFacade. create only records the module and the provider. Each
 * get call then resolves the manager and runs the module method once more, so the factory adds no
 * caching of its own.
 */
package call.center.shared.di;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.sip_lines.SipLinesManager;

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
public final class SharedAppModule_ProvideSipLineColorFacadeFactory implements Factory<SipLineColorUIFacade> {
  private final SharedAppModule module;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public SharedAppModule_ProvideSipLineColorFacadeFactory(SharedAppModule module,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.module = module;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  @Override
  public SipLineColorUIFacade get() {
    // One provider lookup followed by one module call per get; reuse of the facade, if any, comes
    // from the module or the component.
    return provideSipLineColorFacade(module, sipLinesManagerProvider.get());
  }

  public static SharedAppModule_ProvideSipLineColorFacadeFactory create(SharedAppModule module,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new SharedAppModule_ProvideSipLineColorFacadeFactory(module, sipLinesManagerProvider);
  }

  public static SipLineColorUIFacade provideSipLineColorFacade(SharedAppModule module,
      SipLinesManager sipLinesManager) {
    // checkNotNullFromProvides turns a null facade into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideSipLineColorFacade(sipLinesManager));
  }
}
