/*
 * Sets the four injectable fields of an already-built MainInteractor by taking one value from each
 * stored Provider and writing it straight into the matching field. The constructor or create
 * stores the providers once. Each injectMembers call then reads them in a fixed order: context,
 * preferences, sipLinesManager, basePrefs. The static inject methods each do a single assignment
 * and can also be called on their own when the value is already at hand.
 */
package call.center.shared.mvp.main;

import android.content.Context;

import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MainInteractor_MembersInjector implements MembersInjector<MainInteractor> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks each provider again;
   * whether that yields a new or a shared object depends on the binding behind the provider, not
   * on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CallCenterPreferences> preferencesProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<Preferences> basePrefsProvider;

  public MainInteractor_MembersInjector(Provider<Context> contextProvider,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<Preferences> basePrefsProvider) {
    // Only stores the references; no provider is called here, so building the injector resolves no
    // dependency.
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.basePrefsProvider = basePrefsProvider;
  }

  public static MembersInjector<MainInteractor> create(Provider<Context> contextProvider,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<Preferences> basePrefsProvider) {
    return new MainInteractor_MembersInjector(contextProvider, preferencesProvider, sipLinesManagerProvider, basePrefsProvider);
  }

  @Override
  public void injectMembers(MainInteractor instance) {
    // If a get() throws, the fields assigned earlier stay set and the later ones are left
    // untouched, which can leave a partly injected instance.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectBasePrefs(instance, basePrefsProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainInteractor.context")
  public static void injectContext(MainInteractor instance, Context context) {
    // Because this is a direct field write, MainInteractor.context must be visible from this
    // package. A null instance fails here with NullPointerException, and a null value is stored as
    // it is.
    instance.context = context;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainInteractor.preferences")
  public static void injectPreferences(MainInteractor instance, CallCenterPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainInteractor.sipLinesManager")
  public static void injectSipLinesManager(MainInteractor instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainInteractor.basePrefs")
  public static void injectBasePrefs(MainInteractor instance, Preferences basePrefs) {
    instance.basePrefs = basePrefs;
  }
}
