/*
 * Field injection for AuthorizationInteractor: the three providers are stored once, and each
 * injectMembers call asks every provider once and writes the values straight into the interactor's
 * context, sipLinesManager and networkUtil fields. The static inject methods set a single field
 * and work without an injector instance. Those fields must be reachable from this package because
 * they are assigned directly.
 */
package call.center.shared.mvp.authorization;

import android.content.Context;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.utils.NetworkUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets context, sipLinesManager and networkUtil on an AuthorizationInteractor, one provider get()
 * each per injectMembers call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationInteractor_MembersInjector implements MembersInjector<AuthorizationInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public AuthorizationInteractor_MembersInjector(Provider<Context> contextProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.contextProvider = contextProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  // Factory form of the constructor, returned as the MembersInjector interface.
  public static MembersInjector<AuthorizationInteractor> create(Provider<Context> contextProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new AuthorizationInteractor_MembersInjector(contextProvider, sipLinesManagerProvider,
      networkUtilProvider);
  }

  @Override
  public void injectMembers(AuthorizationInteractor instance) {
    // Fields are set in the order context, sipLinesManager, networkUtil; if a provider throws, the
    // fields after it keep their old values.
    injectContext(instance, contextProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationInteractor.context")
  public static void injectContext(AuthorizationInteractor instance, Context context) {
    // Replaces whatever was there, with no null check, so a null from a provider is stored.
    instance.context = context;
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationInteractor.sipLinesManager")
  public static void injectSipLinesManager(AuthorizationInteractor instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.authorization.AuthorizationInteractor.networkUtil")
  public static void injectNetworkUtil(AuthorizationInteractor instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }
}
