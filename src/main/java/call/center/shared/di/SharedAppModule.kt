/*
 * Wires the shared app's Dagger object graph: Android system services, network remotes,
 * repositories over those remotes and local stores, and use cases over the repositories. Data
 * flows from Preferences, which is wrapped in RxSharedPreferences, into the unscoped base-URL
 * string. The remotes receive that string through a Provider, the repositories wrap the remotes,
 * and the use cases receive the repositories. Methods marked Singleton give one instance per
 * component, and the others build a new object for every injection. Several methods call
 * provideEnvironmentInfoProvider and Api3ServiceFactory directly, so those objects are created
 * outside the graph.
 */
package call.center.shared.di

import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import android.os.PowerManager
import android.telecom.TelecomManager

import call.center.shared.BaseCallCenterApp
import call.center.shared.CallCenterApiManager
import call.center.shared.CallMediator
import call.center.shared.dragndrop.DragConditions
import call.center.shared.mvp.authorization.AuthorizationContract
import call.center.shared.mvp.authorization.AuthorizationInteractor
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.mvp.contacts.CompanyDirectoryInteractor
import call.center.shared.mvp.contacts.ContactsInteractor
import call.center.shared.mvp.contacts.WebSocketInteractor
import call.center.shared.mvp.main.MainContract
import call.center.shared.mvp.main.MainInteractor
import call.center.shared.telecom.CallCenterTelecomApi
import call.center.shared.telecom.TelecomApiConnectionsHolder
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.CacheInteractor
import call.center.shared.utils.EnvironmentInfoDataRepository
import call.center.shared.utils.EnvironmentInfoProviderImpl
import call.center.shared.utils.FileUtils
import call.center.shared.utils.KeyguardStateReceiver
import call.center.shared.utils.NetworkChangeReceiver
import call.center.shared.utils.PhotoUtil
import call.center.shared.utils.PreferencesImpl
import call.center.shared.utils.ProximityManager

import center.call.api3.authorization.Api3Service
import center.call.api3.authorization.Api3ServiceFactory
import center.call.api3.authorization.AuthorizationRemoteImpl
import center.call.api3.authorization.CompanyDirectoryImpl
import center.call.api3.authorization.ConfigurationRemoteImpl
import center.call.api3.authorization.ContactMethodImpl
import center.call.api3.authorization.DeviceRemoteImpl
import center.call.api3.authorization.mapper.ActivationDataMapper
import center.call.api3.authorization.mapper.ConfigurationDataMapper
import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager
import center.call.corev2.utils.NetworkUtil
import center.call.data.AuthorizationDataRepository
import center.call.data.ConfigurationDataRepository
import center.call.data.ContactMethodDataRepository
import center.call.data.DeviceDataRepository
import center.call.data.DialingRewriteRuleDataRepository
import center.call.data.repository.authorization.AuthorizationRemote
import center.call.data.repository.company_directory.CompanyDirectoryRequests
import center.call.data.repository.configuration.ConfigurationLocal
import center.call.data.repository.configuration.ConfigurationRemote
import center.call.data.repository.contact_method.ContactMethodRequests
import center.call.data.repository.contact_method.LocalContactMethod
import center.call.data.repository.device.DeviceRemote
import center.call.data.repository.dialing_rewrite_rule.DialingRewriteRuleLocal
import center.call.data.repository.environment.EnvironmentInfoProvider
import center.call.data.repository.file_utils.IFileUtils
import center.call.data.repository.sip_line.SipLineLocal
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.dbv2.manager.sip_line.SipLineDBManager
import center.call.dbv2.mapper.from_realm.SipLineFromRealmMapper
import center.call.dbv2.store.DialingRewriteRuleLocalStore
import center.call.domain.interactor.Authorize
import center.call.domain.interactor.GetConfiguration
import center.call.domain.interactor.GetEnvironmentInfo
import center.call.domain.interactor.GetLatestVersionChangelog
import center.call.domain.interactor.PatchContactMethod
import center.call.domain.interactor.PatchDevice
import center.call.domain.interactor.PatchDeviceOwner
import center.call.domain.interactor.PatchDeviceSipAccount
import center.call.domain.interactor.SaveConfiguration
import center.call.domain.interactor.SendAvatarToServer
import center.call.domain.interactor.SyncConfiguration
import center.call.domain.repository.AuthorizationRepository
import center.call.domain.repository.ConfigurationRepository
import center.call.domain.repository.ContactMethodRepository
import center.call.domain.repository.DeviceRepository
import center.call.domain.repository.DialingRewriteRuleRepository
import center.call.domain.repository.EnvironmentInfoRepository
import center.call.domain.repository.ICacheInteractor
import center.call.domain.repository.ICompanyDirectoryInteractor
import center.call.domain.repository.IContactsInteractor
import center.call.domain.repository.IWebSocketInteractor
import center.call.domain.repository.Preferences

import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

/**
 * The module holds no fields. When one of its methods calls another directly, as with
 * provideEnvironmentInfoProvider(context), the call runs on this module instance, so Dagger
 * scoping does not apply and a new object comes back each time.
 */
@Module
class SharedAppModule {

    @Provides
    fun provideAccountsFactory(): ContactsAccountsFactory {
        return ContactsAccountsFactory()
    }

    /**
     * This singleton Api3Service is injected only into provideDeviceRemote. The other remotes in
     * this module build their own service from the factory.
     */
    @Singleton
    @Provides
    fun provideApi3Service(context: Context): Api3Service {

        // Every factory call in this module passes true as the first argument, so a change here
        // must be repeated at each call. The app version comes from a new
        // EnvironmentInfoProviderImpl made by the direct call, not from the singleton binding.
        return Api3ServiceFactory.makeApi3Service(
                true,
                provideEnvironmentInfoProvider(context).appVersion,
                BaseCallCenterApp.instance.flavorBranch,
                context.cacheDir
        )
    }

    @Provides
    fun provideAuthorizationInteractor(): AuthorizationContract.Interactor {
        return AuthorizationInteractor()
    }

    @Provides
    @Singleton
    fun provideAuthorizationRemote(@Named("BASE_URL") baseUrlProvider: Provider<String>,
                                   context: Context): AuthorizationRemote {
        // The Api3Service here is made by a direct factory call instead of being injected, the
        // same way the configuration remote is built.
        return AuthorizationRemoteImpl(
                baseUrlProvider,
                Api3ServiceFactory.makeApi3Service(
                        true,
                        provideEnvironmentInfoProvider(context).appVersion,
                        BaseCallCenterApp.instance.flavorBranch,
                        context.cacheDir
                ),
                ActivationDataMapper()
        )
    }


    @Provides
    @Singleton
    fun provideAuthorizationRepository(authorizationRemote: AuthorizationRemote,
                                       environmentInfoProvider: EnvironmentInfoProvider,
                                       preferences: Preferences): AuthorizationRepository {
        // Joins the remote with environment info and preferences. Because it is a singleton, every
        // use case that injects AuthorizationRepository shares this one instance.
        return AuthorizationDataRepository(
                authorizationRemote,
                environmentInfoProvider,
                preferences
        )
    }

    @Provides
    fun provideAuthorizeUseCase(authorizationRepository: AuthorizationRepository,
                                configurationRepository: ConfigurationRepository,
                                contactMethodRepository: ContactMethodRepository
    ): Authorize {
        // Unscoped, so each injection creates a new Authorize. It receives Schedulers.io() and
        // then AndroidSchedulers.mainThread(), after the three repositories.
        return Authorize(
                authorizationRepository,
                configurationRepository,
                contactMethodRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    /**
     * Unscoped by design: every request for the named BASE_URL string repeats the preference read
     * below.
     */
    @Provides
    @Named("BASE_URL")
    fun provideBaseUrl(preferences: Preferences): String {
        // This default holds for any stored value other than 1 or 2, for example 0.
        var baseUrl = "mapi.call.center/"
        // blockingFirst blocks the calling thread until the preference observable emits, so
        // whichever thread calls Provider.get() waits for that value.
        when (preferences.getBaseURL().blockingFirst()) {
            // 1 and 2 each replace the default with another host. The result carries no scheme and
            // ends in a slash, for example the value 2 yields the staging host plus "/".
            1 -> baseUrl = "mapi-sandbox.call.center/"
            2 -> baseUrl = "mapi-staging.call.center/"
        }
        return baseUrl
    }

    @Provides
    fun provideCacheInteractor(): ICacheInteractor {
        return CacheInteractor()
    }

    @Provides
    @Singleton
    fun provideCallCenterApiManager(): CallCenterApiManager {
        return CallCenterApiManager()
    }

    @Provides
    @Singleton
    fun provideCallCenterTelecomApi(context: Context): CallCenterTelecomApi {
        // Stays null on API levels below 23 (Build.VERSION_CODES.M), so on those devices
        // CallCenterTelecomApi is built with a null manager.
        var telecomManager: TelecomManager? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            telecomManager = context.getSystemService(TelecomManager::class.java)
        }
        return CallCenterTelecomApi(telecomManager)
    }

    @Provides
    @Singleton
    fun provideCallMediator(accountManager: AccountManager,
                            callManager: CallManager,
                            callHistoryManager: CallHistoryManager,
                            sipLinesManager: SipLinesManager,
                            contactsManager: ContactsManager,
                            networkUtil: NetworkUtil): CallMediator {
        // The single CallMediator receives the same singleton managers and NetworkUtil that are
        // passed to DragConditions.
        return CallMediator(accountManager,
                callManager,
                callHistoryManager,
                sipLinesManager,
                contactsManager,
                networkUtil)
    }


    @Provides
    @Singleton
    fun provideCompanyDirectory(@Named("BASE_URL") baseUrlProvider: Provider<String>,
                                context: Context
    ): CompanyDirectoryRequests {

        // Uses makeApi3ServiceForJsonAPI, as provideContactsMethodRequest does, while the
        // authorization and configuration remotes use makeApi3Service.
        return CompanyDirectoryImpl(
                baseUrlProvider,
                Api3ServiceFactory.makeApi3ServiceForJsonAPI(
                        true,
                        provideEnvironmentInfoProvider(context).appVersion,
                        BaseCallCenterApp.instance.flavorBranch,
                        context.cacheDir
                )
        )
    }

    @Provides
    fun provideCompanyDirectoryInteractor(dbContactsAccountsManager: DBContactsAccountsManager,
                                          preferences: Preferences,
                                          contactsAccountsFactory: ContactsAccountsFactory
    ): ICompanyDirectoryInteractor {
        // Unscoped, and ContactsAccountsFactory is unscoped too, so each injection receives a new
        // interactor with its own factory.
        return CompanyDirectoryInteractor(dbContactsAccountsManager, preferences, contactsAccountsFactory)
    }

    @Provides
    @Singleton
    fun provideConfigurationRemote(@Named("BASE_URL") baseUrlProvider: Provider<String>,
                                   context: Context): ConfigurationRemote {
        return ConfigurationRemoteImpl(
                baseUrlProvider,
                Api3ServiceFactory.makeApi3Service(
                        true,
                        provideEnvironmentInfoProvider(context).appVersion,
                        BaseCallCenterApp.instance.flavorBranch,
                        context.cacheDir
                ),
                ConfigurationDataMapper()
        )
    }

    @Provides
    @Singleton
    fun provideConfigurationRepository(configurationRemote: ConfigurationRemote,
                                       configurationLocal: ConfigurationLocal,
                                       companyDirectoryInteractor: CompanyDirectoryInteractor,
                                       preferences: Preferences): ConfigurationRepository {
        return ConfigurationDataRepository(
                configurationRemote,
                configurationLocal,
                companyDirectoryInteractor,
                preferences
        )
    }

    @Provides
    @Singleton
    fun provideConnectionsHolder(): TelecomApiConnectionsHolder {
        return TelecomApiConnectionsHolder()
    }

    @Provides
    @Singleton
    fun provideContactMethodRepository(contactMethodRequests: ContactMethodRequests,
                                       preferences: Preferences,
                                       contactMethod: LocalContactMethod): ContactMethodRepository {
        // The argument order differs from the parameter list: preferences comes first, then the
        // requests, then the local contact method.
        return ContactMethodDataRepository(preferences, contactMethodRequests, contactMethod)
    }

    @Provides
    fun provideContactsInteractor(context: Context): IContactsInteractor {
        return ContactsInteractor(context)
    }

    @Provides
    @Singleton
    fun provideContactsMethodRequest(@Named("BASE_URL") baseUrlProvider: Provider<String>,
                                     configurationRepository: ConfigurationRepository,
                                     databaseSipLineDBManager: SipLineDBManager,
                                     context: Context): ContactMethodRequests {
        // Built once, because this method is a singleton. Like the other direct factory calls, it
        // does not use the injected Api3Service.
        val service: Api3Service = Api3ServiceFactory.makeApi3ServiceForJsonAPI(
                true,
                provideEnvironmentInfoProvider(context).appVersion,
                BaseCallCenterApp.instance.flavorBranch,
                context.cacheDir
        )
        // Making ContactMethodRequests depends on ConfigurationRepository, so the configuration
        // graph must resolve before any ContactMethodRepository can be built.
        return ContactMethodImpl(baseUrlProvider, configurationRepository, service)
    }

    @Provides
    @Singleton
    fun provideDeviceRemote(@Named("BASE_URL") baseUrlProvider: Provider<String>,
                            api3Service: Api3Service): DeviceRemote {
        // The only remote in this module that takes the injected singleton Api3Service instead of
        // calling the factory itself.
        return DeviceRemoteImpl(baseUrlProvider, api3Service)
    }

    @Provides
    @Singleton
    fun provideDeviceRepository(deviceRemote: DeviceRemote,
                                preferences: Preferences): DeviceRepository {
        return DeviceDataRepository(deviceRemote, preferences)
    }

    @Provides
    @Singleton
    fun provideDialingRewriteRuleLocal(): DialingRewriteRuleLocal {
        // Binds the store as the DialingRewriteRuleLocal interface. As a singleton, it is the one
        // local store that the repository below reads.
        return DialingRewriteRuleLocalStore()
    }

    @Provides
    @Singleton
    fun provideDialingRewriteRuleRepository(dialingRewriteRuleLocal: DialingRewriteRuleLocal): DialingRewriteRuleRepository {
        // Wraps the single local store. This repository has no remote side.
        return DialingRewriteRuleDataRepository(dialingRewriteRuleLocal)
    }

    @Provides
    @Singleton
    fun provideDragConditions(callManager: CallManager, sipLinesManager: SipLinesManager,
                              callHistoryManager: CallHistoryManager, networkUtil: NetworkUtil): DragConditions {
        // Shares the singleton call, line, history and network objects with CallMediator, so both
        // read the same state.
        return DragConditions(callManager, sipLinesManager, callHistoryManager, networkUtil)
    }

    @Provides
    @Singleton
    fun provideEnvironmentInfoProvider(context: Context): EnvironmentInfoProvider {
        // The singleton applies only to injection. The direct calls in this module make separate
        // instances.
        return EnvironmentInfoProviderImpl(context)
    }

    @Provides
    @Singleton
    fun provideEnvironmentInfoRepository(environmentInfoProvider: EnvironmentInfoProvider): EnvironmentInfoRepository {
        return EnvironmentInfoDataRepository(environmentInfoProvider)
    }

    @Provides
    @Singleton
    fun provideEventBus(): EventBus {
        // EventBus.getDefault() returns the process-wide default bus, so code that injects the bus
        // and code that calls getDefault() post to the same instance.
        return EventBus.getDefault()
    }

    @Provides
    @Singleton
    fun provideFileUtils(context: Context): IFileUtils {
        return FileUtils(context)
    }

    @Provides
    fun provideGetConfigurationUseCase(configurationRepository: ConfigurationRepository): GetConfiguration {
        // Unscoped, with Schedulers.io() and then AndroidSchedulers.mainThread() as its scheduler
        // arguments, as in the other use cases that take schedulers.
        return GetConfiguration(
                configurationRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun provideGetEnvironmentInfoUseCase(environmentInfoRepository: EnvironmentInfoRepository): GetEnvironmentInfo {
        return GetEnvironmentInfo(
                environmentInfoRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun provideGetLatestChangelogUseCase(configurationRepository: ConfigurationRepository): GetLatestVersionChangelog {
        // Unlike the neighbouring use cases, this one receives only the repository and no
        // schedulers.
        return GetLatestVersionChangelog(configurationRepository)
    }

    @Provides
    @Singleton
    fun provideKeyguardStateReceiver(): KeyguardStateReceiver {
        // A singleton, so every injection point gets the same receiver object.
        return KeyguardStateReceiver()
    }

    @Provides
    fun provideMainInteractor(): MainContract.Interactor {
        // Unscoped, so each injection gets a new MainInteractor.
        return MainInteractor()
    }

    @Provides
    @Singleton
    fun provideNetworkChangeReceiver(): NetworkChangeReceiver {
        // A singleton, so every injection point shares this receiver object.
        return NetworkChangeReceiver()
    }

    @Provides
    fun providePatchContactMethodUseCase(deviceRepository: DeviceRepository): PatchContactMethod {
        // Built on DeviceRepository, not on ContactMethodRepository, even though it patches a
        // contact method.
        return PatchContactMethod(deviceRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun providePatchDeviceSipAccountUseCase(deviceRepository: DeviceRepository): PatchDeviceSipAccount {
        // A new instance per injection, on the shared DeviceRepository.
        return PatchDeviceSipAccount(deviceRepository, Schedulers.io(), AndroidSchedulers.mainThread())
    }

    @Provides
    fun providePatchDeviceUseCase(deviceRepository: DeviceRepository): PatchDevice {
        // A new instance per injection. It takes the same scheduler pair as the other device use
        // cases.
        return PatchDevice(
                deviceRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun providePathcDeviceOwner(deviceRepository: DeviceRepository): PatchDeviceOwner {
        // The method name is spelled providePathcDeviceOwner. Dagger matches on the return type,
        // so the spelling does not affect the binding.
        return PatchDeviceOwner(
                deviceRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun providePhotoUtil(fielUtils: IFileUtils): PhotoUtil {
        // PhotoUtil is unscoped, but the IFileUtils it receives is the singleton from
        // provideFileUtils.
        return PhotoUtil(fielUtils)
    }

    @Provides
    @Singleton
    fun providePowerManager(context: Context): PowerManager {
        // The non-null cast throws if getSystemService returns null, so graph creation fails
        // instead of passing a null PowerManager on.
        return context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    @Provides
    fun provideProximityManager(powerManager: PowerManager, sensorManager: SensorManager,
                                callHistoryManager: CallHistoryManager, callCenterAudioManager: CallCenterAudioManager): ProximityManager {
        // Unscoped, so each injection builds a new ProximityManager. It still shares the singleton
        // PowerManager and SensorManager with any others.
        return ProximityManager(powerManager, sensorManager, callHistoryManager, callCenterAudioManager)
    }

    @Provides
    @Singleton
    fun provideRxSharedPreferences(callCenterPreferences: CallCenterPreferences): Preferences {
        // Wraps the SharedPreferences held by CallCenterPreferences in RxSharedPreferences. The
        // single Preferences made here is what provideBaseUrl, the repositories and
        // SyncConfiguration read.
        return PreferencesImpl(
                RxSharedPreferences.create(callCenterPreferences.preferences)
        )
    }

    @Provides
    fun provideSaveConfigurationUseCase(configurationRepository: ConfigurationRepository): SaveConfiguration {
        // Saves through the same singleton ConfigurationRepository that GetConfiguration and
        // SyncConfiguration use.
        return SaveConfiguration(
                configurationRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun provideSendAvatar(deviceRepository: DeviceRepository): SendAvatarToServer {
        // Uploading the avatar goes through DeviceRepository, with the same scheduler pair as the
        // patch use cases.
        return SendAvatarToServer(deviceRepository, Schedulers.io(), AndroidSchedulers.mainThread())
    }

    @Provides
    @Singleton
    fun provideSensorManager(context: Context): SensorManager {
        // Like the PowerManager cast, this throws at provision time if the system returns null.
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    @Provides
    @Singleton
    fun provideSipLineColorFacade(sipLinesManager: SipLinesManager): SipLineColorUIFacade {
        // Wraps the singleton SipLinesManager, so every caller gets one facade over the same line
        // data.
        return SipLineColorUIFacade(sipLinesManager)
    }

    @Provides
    fun provideSipLineFromRealmMapper(): SipLineFromRealmMapper {
        // Unscoped and built with no arguments, so each injection gets its own mapper.
        return SipLineFromRealmMapper()
    }

    @Provides
    fun provideSyncConfigurationUseCase(configurationRepository: ConfigurationRepository,
                                        preferences: Preferences): SyncConfiguration {
        // The only use case here that takes Preferences besides a repository. The preferences come
        // before the schedulers.
        return SyncConfiguration(
                configurationRepository,
                preferences,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun provideWebSocketInteractor(context: Context): IWebSocketInteractor {
        // Unscoped, so each injection point gets a new WebSocketInteractor built from the context.
        return WebSocketInteractor(context)
    }


    @Provides
    @Singleton
    fun provideSipLineLocal(sipLineDBManager: SipLineDBManager): SipLineLocal {
        // Returns the injected SipLineDBManager itself, so requests for SipLineLocal and for
        // SipLineDBManager get the same object whenever Dagger supplies one instance of the
        // manager.
        return sipLineDBManager
    }
}
