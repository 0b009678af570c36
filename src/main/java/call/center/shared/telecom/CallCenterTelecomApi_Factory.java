/*
 * Produces CallCenterTelecomApi objects in two stages: the TelecomManager goes through the
 * constructor, and six more dependencies are written into fields afterwards. get() calls
 * newInstance with the TelecomManager, then runs the static inject methods of
 * CallCenterTelecomApi_MembersInjector one at a time, in the same order its injectMembers uses,
 * and returns the filled instance. Each call yields a new object, and the factory keeps no state
 * beyond its seven providers.
 */
package call.center.shared.telecom;

import android.content.Context;
import android.telecom.TelecomManager;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CallCenterTelecomApi_Factory implements Factory<CallCenterTelecomApi> {
    private final Provider<TelecomManager> telecomManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<CallHistoryManager> callHistoryManagerProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

    private final Provider<TelecomApiConnectionsHolder> telecomApiConnectionsHolderProvider;

    private final Provider<CallManager> callManagerProvider;

    /**
     * Only stores providers; nothing is resolved until get() is called.
     */
    public CallCenterTelecomApi_Factory(Provider<TelecomManager> telecomManagerProvider,
                                        Provider<Context> contextProvider,
                                        Provider<CallHistoryManager> callHistoryManagerProvider,
                                        Provider<Preferences> preferencesProvider,
                                        Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
                                        Provider<TelecomApiConnectionsHolder> telecomApiConnectionsHolderProvider,
                                        Provider<CallManager> callManagerProvider) {
        this.telecomManagerProvider = telecomManagerProvider;
        this.contextProvider = contextProvider;
        this.callHistoryManagerProvider = callHistoryManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
        this.telecomApiConnectionsHolderProvider = telecomApiConnectionsHolderProvider;
        this.callManagerProvider = callManagerProvider;
    }

    @Override
    public CallCenterTelecomApi get() {
        // The constructor runs before any of the assignments below, so code inside the
        // CallCenterTelecomApi constructor can rely only on the TelecomManager argument.
        CallCenterTelecomApi instance = newInstance(telecomManagerProvider.get());
        // The static inject methods are called directly, so no MembersInjector object is needed;
        // the order context, callHistoryManager, preferences, callCenterAudioManager,
        // telecomApiConnectionsHolder, callManager matches injectMembers, and a provider that
        // throws leaves the remaining fields unassigned and the instance unreturned.
        CallCenterTelecomApi_MembersInjector.injectContext(instance, contextProvider.get());
        CallCenterTelecomApi_MembersInjector.injectCallHistoryManager(instance, callHistoryManagerProvider.get());
        CallCenterTelecomApi_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        CallCenterTelecomApi_MembersInjector.injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
        CallCenterTelecomApi_MembersInjector.injectTelecomApiConnectionsHolder(instance, telecomApiConnectionsHolderProvider.get());
        CallCenterTelecomApi_MembersInjector.injectCallManager(instance, callManagerProvider.get());
        return instance;
    }

    public static CallCenterTelecomApi_Factory create(Provider<TelecomManager> telecomManagerProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<CallHistoryManager> callHistoryManagerProvider,
                                                      Provider<Preferences> preferencesProvider,
                                                      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
                                                      Provider<TelecomApiConnectionsHolder> telecomApiConnectionsHolderProvider,
                                                      Provider<CallManager> callManagerProvider) {
        return new CallCenterTelecomApi_Factory(telecomManagerProvider, contextProvider, callHistoryManagerProvider, preferencesProvider, callCenterAudioManagerProvider, telecomApiConnectionsHolderProvider, callManagerProvider);
    }

    /**
     * Builds the object with its constructor dependency only; this method assigns none of the six
     * injected fields, so a caller using it directly has to inject them itself.
     */
    public static CallCenterTelecomApi newInstance(TelecomManager telecomManager) {
        return new CallCenterTelecomApi(telecomManager);
    }
}
