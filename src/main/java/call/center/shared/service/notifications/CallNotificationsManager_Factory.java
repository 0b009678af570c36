/*
 * Builds CallNotificationsManager objects for Dagger from eight dependency providers. The
 * constructor stores one Provider per dependency. get() asks each provider for a value and passes
 * all eight, in constructor order, to newInstance, which calls the CallNotificationsManager
 * constructor. create is a static equivalent of the constructor, and newInstance can be called
 * directly with ready-made dependencies when no providers are involved. Every get() or newInstance
 * call constructs a new CallNotificationsManager; whether its dependencies are shared between
 * managers depends on what the providers hand back.
 */
package call.center.shared.service.notifications;

import call.center.shared.service.SipService;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;
import center.call.corev2.utils.ActivityTaskUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the eight final provider references, so one factory can be asked for managers
 * any number of times.
 */
@DaggerGenerated
public final class CallNotificationsManager_Factory implements Factory<CallNotificationsManager> {
    /**
     * Providers are kept instead of resolved values, so each lookup is deferred until get() runs,
     * and each provider is read exactly once per get() call.
     */
    private final Provider<SipService> sipServiceProvider;

    private final Provider<CallHistoryManager> callHistoryManagerProvider;

    private final Provider<CallManager> callManagerProvider;

    private final Provider<ContactsManager> contactsManagerProvider;

    private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

    private final Provider<StatusBarNotificationsManager> statusBarNotificationsManagerProvider;

    private final Provider<OverscreenNotificationManager> overscreenNotificationManagerProvider;

    private final Provider<ActivityTaskUtil> activityTaskUtilProvider;

    /**
     * Only stores the providers; no provider is called here, so creating the factory builds none
     * of the dependencies.
     */
    public CallNotificationsManager_Factory(Provider<SipService> sipServiceProvider,
                                            Provider<CallHistoryManager> callHistoryManagerProvider,
                                            Provider<CallManager> callManagerProvider,
                                            Provider<ContactsManager> contactsManagerProvider,
                                            Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
                                            Provider<StatusBarNotificationsManager> statusBarNotificationsManagerProvider,
                                            Provider<OverscreenNotificationManager> overscreenNotificationManagerProvider,
                                            Provider<ActivityTaskUtil> activityTaskUtilProvider) {
        this.sipServiceProvider = sipServiceProvider;
        this.callHistoryManagerProvider = callHistoryManagerProvider;
        this.callManagerProvider = callManagerProvider;
        this.contactsManagerProvider = contactsManagerProvider;
        this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
        this.statusBarNotificationsManagerProvider = statusBarNotificationsManagerProvider;
        this.overscreenNotificationManagerProvider = overscreenNotificationManagerProvider;
        this.activityTaskUtilProvider = activityTaskUtilProvider;
    }

    @Override
    public CallNotificationsManager get() {
        // Java evaluates arguments left to right, so the providers are queried from
        // sipServiceProvider through activityTaskUtilProvider in that order; if one throws, the
        // later ones are never called and no manager is created.
        return newInstance(sipServiceProvider.get(), callHistoryManagerProvider.get(), callManagerProvider.get(), contactsManagerProvider.get(), callCenterAudioManagerProvider.get(), statusBarNotificationsManagerProvider.get(), overscreenNotificationManagerProvider.get(), activityTaskUtilProvider.get());
    }

    /**
     * Static counterpart of the constructor that adds no logic, so a factory made here behaves
     * exactly like one made with new.
     */
    public static CallNotificationsManager_Factory create(Provider<SipService> sipServiceProvider,
                                                          Provider<CallHistoryManager> callHistoryManagerProvider,
                                                          Provider<CallManager> callManagerProvider,
                                                          Provider<ContactsManager> contactsManagerProvider,
                                                          Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
                                                          Provider<StatusBarNotificationsManager> statusBarNotificationsManagerProvider,
                                                          Provider<OverscreenNotificationManager> overscreenNotificationManagerProvider,
                                                          Provider<ActivityTaskUtil> activityTaskUtilProvider) {
        return new CallNotificationsManager_Factory(sipServiceProvider, callHistoryManagerProvider, callManagerProvider, contactsManagerProvider, callCenterAudioManagerProvider, statusBarNotificationsManagerProvider, overscreenNotificationManagerProvider, activityTaskUtilProvider);
    }

    /**
     * Constructs the manager straight from already resolved dependencies, bypassing the providers;
     * arguments are passed through by position, so this parameter order has to match the
     * CallNotificationsManager constructor.
     */
    public static CallNotificationsManager newInstance(SipService sipService,
                                                       CallHistoryManager callHistoryManager,
                                                       CallManager callManager,
                                                       ContactsManager contactsManager,
                                                       CallCenterAudioManager callCenterAudioManager,
                                                       StatusBarNotificationsManager statusBarNotificationsManager,
                                                       OverscreenNotificationManager overscreenNotificationManager,
                                                       ActivityTaskUtil activityTaskUtil) {
        return new CallNotificationsManager(sipService, callHistoryManager, callManager, contactsManager, callCenterAudioManager, statusBarNotificationsManager, overscreenNotificationManager, activityTaskUtil);
    }
}
