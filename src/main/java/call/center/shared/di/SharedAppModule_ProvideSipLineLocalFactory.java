/*
 * Builds the SipLineLocal binding by giving a SipLineDBManager to
 * SharedAppModule.provideSipLineLocal. The manager is pulled from its provider inside get. The
 * static provideSipLineLocal performs the same module call and null check for callers that already
 * hold a SipLineDBManager.
 */
package call.center.shared.di;

import center.call.data.repository.sip_line.SipLineLocal;
import center.call.dbv2.manager.sip_line.SipLineDBManager;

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
public final class SharedAppModule_ProvideSipLineLocalFactory implements Factory<SipLineLocal> {
  private final SharedAppModule module;

  private final Provider<SipLineDBManager> sipLineDBManagerProvider;

  public SharedAppModule_ProvideSipLineLocalFactory(SharedAppModule module,
      Provider<SipLineDBManager> sipLineDBManagerProvider) {
    this.module = module;
    this.sipLineDBManagerProvider = sipLineDBManagerProvider;
  }

  @Override
  public SipLineLocal get() {
    // Resolving the manager per call means this factory never keeps a SipLineDBManager alive by
    // itself.
    return provideSipLineLocal(module, sipLineDBManagerProvider.get());
  }

  public static SharedAppModule_ProvideSipLineLocalFactory create(SharedAppModule module,
      Provider<SipLineDBManager> sipLineDBManagerProvider) {
    return new SharedAppModule_ProvideSipLineLocalFactory(module, sipLineDBManagerProvider);
  }

  public static SipLineLocal provideSipLineLocal(SharedAppModule module,
      SipLineDBManager sipLineDBManager) {
    // A null SipLineLocal from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSipLineLocal(sipLineDBManager));
  }
}
