/*
 * Supplies ContactMethodRequests through SharedAppModule.provideContactsMethodRequest, from a
 * base-URL provider, a ConfigurationRepository, a SipLineDBManager and a Context. The
 * ConfigurationRepository input is the type the configuration repository factory produces. The
 * ContactMethodRequests output is what the contact method repository factory takes. Each get()
 * resolves three of the four inputs, calls the module again and throws on a null result.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.data.repository.contact_method.ContactMethodRequests;
import center.call.dbv2.manager.sip_line.SipLineDBManager;
import center.call.domain.repository.ConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideContactsMethodRequestFactory implements Factory<ContactMethodRequests> {
  private final SharedAppModule module;

  /**
   * This provider is never resolved in this class. get() forwards the Provider itself, so the URL
   * is read only when, and as often as, the module chooses.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SipLineDBManager> databaseSipLineDBManagerProvider;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideContactsMethodRequestFactory(SharedAppModule module,
      Provider<String> baseUrlProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SipLineDBManager> databaseSipLineDBManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.databaseSipLineDBManagerProvider = databaseSipLineDBManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactMethodRequests get() {
    // Resolution order is configuration repository, SIP line database manager, Context. If one of
    // them throws, the module is not called.
    return provideContactsMethodRequest(module, baseUrlProvider, configurationRepositoryProvider.get(), databaseSipLineDBManagerProvider.get(), contextProvider.get());
  }

  public static SharedAppModule_ProvideContactsMethodRequestFactory create(SharedAppModule module,
      Provider<String> baseUrlProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SipLineDBManager> databaseSipLineDBManagerProvider,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideContactsMethodRequestFactory(module, baseUrlProvider, configurationRepositoryProvider, databaseSipLineDBManagerProvider, contextProvider);
  }

  public static ContactMethodRequests provideContactsMethodRequest(SharedAppModule instance,
      Provider<String> baseUrlProvider, ConfigurationRepository configurationRepository,
      SipLineDBManager sipLineDBManager, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactsMethodRequest(baseUrlProvider, configurationRepository, sipLineDBManager, context));
  }
}
