/*
 * Builds the object graph for the call core as a Dagger module, covering Realm-backed database
 * managers and mappers, event buses, SIP wrappers, audio, network and contact managers, and the
 * managers that join them. The constructor receives the Application and a tablet flag, and `init`
 * prepares the Realm database and loads the contact colour array before Dagger calls any provider.
 * Providers marked `@Singleton` yield one shared instance per component, while unscoped ones build
 * a fresh object for every injection point. Two named `CallBus` singletons carry call events: the
 * first-level bus goes to `CallManager` and `CallHistoryManager`, and the second-level bus goes to
 * `CallHistoryManager` and, on tablets, `ActionManagerImpl`.
 */
package center.call.corev2.injection

import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context

import center.call.contacts.accounts.LocalContactsAccount
import center.call.contacts.accounts.SystemContactsAccount
import center.call.contacts.managers.AddressBookContactsManager
import center.call.corev2.R
import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.action.ActionManager
import center.call.corev2.data.action.ActionManagerImpl
import center.call.corev2.data.action.ActionManagerStub
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.contacts.PhoneNumberManager
import center.call.corev2.data.notes.NotesManager
import center.call.corev2.data.notifications.NotificationsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.events.NetworkChangedBus
import center.call.corev2.events.PublishBus
import center.call.corev2.events.call.CallBus
import center.call.corev2.events.network.INetworkListener
import center.call.corev2.events.network.NetworkListener
import center.call.corev2.events.recording.RecordingBus
import center.call.corev2.events.sip_line.SipLineBus
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.media.CallRecordManager
import center.call.corev2.media.sounds.SoundManager
import center.call.corev2.sip.SipManager
import center.call.corev2.utils.ActivityTaskUtil
import center.call.corev2.utils.NetworkUtil
import center.call.data.repository.configuration.ConfigurationLocal
import center.call.data.repository.contact_method.LocalContactMethod
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.RealmDBCore
import center.call.dbv2.manager.account.DBAccountManager
import center.call.dbv2.manager.action.DBActionManager
import center.call.dbv2.manager.call.DBCallManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.dbv2.manager.notes.DBNotesManager
import center.call.dbv2.manager.notifications.DBNotificationsManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.dbv2.manager.sip_line.SipLineDBManager
import center.call.dbv2.mapper.from_realm.SipLineFromRealmMapper
import center.call.dbv2.mapper.to_realm.ConfigurationToRealmMapper
import center.call.dbv2.mapper.to_realm.DeviceSipAccountToRealmSipLineMapper
import center.call.dbv2.mapper.to_realm.DialingRewriteRuleToRealmMapper
import center.call.dbv2.mapper.to_realm.LoggerConfigurationToRealmMapper
import center.call.dbv2.store.authorization.ConfigurationLocalStore
import center.call.dbv2.store.contact_method.ContactMethodLocalStore
import center.call.domain.repository.DialingRewriteRuleRepository
import center.call.domain.repository.ICacheInteractor
import center.call.domain.repository.IContactsInteractor

import com.syranix.sip.behavior.IAccountManager
import com.syranix.sip.behavior.ICallManager
import com.syranix.sip.wrapper.pjsip.SipAccountManager
import com.syranix.sip.wrapper.pjsip.SipCallManager

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.Unit

/**
 * The module is created by hand with the Application and an `isTablet` flag, and both are read by
 * providers below. `isTablet` only decides which `ActionManager` implementation is bound.
 */
@Module
class Corev2Module(private val application: Application, private val isTablet: Boolean) {

	/**
	 * Filled once in `init` and handed as the same array reference to every `DBContactManager` and
	 * `ContactsManager` built here.
	 */
	private var contactsColors: IntArray

	init {
		// Runs when the module is constructed, so Realm setup happens before any provider below
		// creates database managers or stores.
		RealmDBCore().init(application)
		// Read from resources only once. Later providers reuse the stored array instead of reading
		// resources again.
		contactsColors = application.resources.getIntArray(R.array.contact_colors)
	}

	@Provides
	@Singleton
	fun provideConfigurationLocal(configurationToRealmMapper: ConfigurationToRealmMapper): ConfigurationLocal {
		return ConfigurationLocalStore(configurationToRealmMapper)
	}

	/**
	 * Composes the three sub-mappers, each provided as a singleton below, so the configuration
	 * mapper and any other consumer share the same mapper instances.
	 */
	@Provides
	@Singleton
	fun provideConfigurationToRealmMapper(
		deviceSipAccountToRealmSipLineMapper: DeviceSipAccountToRealmSipLineMapper,
		dialingRewriteRuleToRealmMapper: DialingRewriteRuleToRealmMapper,
		loggerConfiguration: LoggerConfigurationToRealmMapper
	): ConfigurationToRealmMapper {
		return ConfigurationToRealmMapper(
			deviceSipAccountToRealmSipLineMapper,
			dialingRewriteRuleToRealmMapper,
			loggerConfiguration
		)
	}

	@Provides
	@Singleton
	fun provideDeviceSipAccountToRealmSipLineMapper(): DeviceSipAccountToRealmSipLineMapper {
		return DeviceSipAccountToRealmSipLineMapper()
	}

	@Provides
	@Singleton
	fun provideDialingRewriteRuleToRealmMapper(): DialingRewriteRuleToRealmMapper {
		return DialingRewriteRuleToRealmMapper()
	}

	@Provides
	@Singleton
	fun provideLoggerConfigurationToRealmMapper(): LoggerConfigurationToRealmMapper {
		return LoggerConfigurationToRealmMapper()
	}

	/**
	 * Unscoped, so each consumer gets its own `SipLineDBManager`. The singleton
	 * `ContactMethodLocalStore` keeps the first one it receives, and `SipLinesManager` receives a
	 * separate one.
	 */
	@Provides
	fun provideDBSipLinesManager(sipLineFromRealmMapper: SipLineFromRealmMapper): SipLineDBManager {
		return SipLineDBManager(sipLineFromRealmMapper)
	}

	@Provides
	@Singleton
	fun provideContactMethodLocal(sipLineDBManager: SipLineDBManager): LocalContactMethod {
		return ContactMethodLocalStore(sipLineDBManager)
	}

	/**
	 * Binds the application context, not the Application object itself. The Application is bound
	 * separately by `provideApplication`.
	 */
	@Provides
	fun provideContext(): Context = application.applicationContext

	/**
	 * Unscoped, and so are its arguments, so every `DBActionManager` arrives with newly built
	 * `DBContactManager` and `DBCallManager` instances.
	 */
	@Provides
	fun provideDBActionManager(dbContactManager: DBContactManager, dbCallManager: DBCallManager) =
		DBActionManager(
			dbContactManager,
			dbCallManager
		)

	@Provides
	fun provideDBCallManager() = DBCallManager()

	/**
	 * Each new `DBContactManager` gets the shared colour array loaded in `init`.
	 */
	@Provides
	fun provideDBContactManager(dbPhoneNumberManager: DBPhoneNumberManager) =
		DBContactManager(
			dbPhoneNumberManager,
			contactsColors
		)

	@Provides
	fun provideDBContactsAccountsManager(dbContactManager: DBContactManager) =
		DBContactsAccountsManager(dbContactManager)

	@Provides
	fun provideDBPhoneNumberManager() = DBPhoneNumberManager()

	@Provides
	fun provideDBNotesManager() = DBNotesManager()

	@Provides
	fun provideDBNotificationsManager() = DBNotificationsManager()

	@Provides
	fun provideDBAccountManager() = DBAccountManager()

	@Provides
	fun provideAdressBookContactsManager(context: Context): AddressBookContactsManager =
		AddressBookContactsManager(context)

	/**
	 * Unscoped: each injection builds a new `SystemContactsAccount` with its own database
	 * managers. The interactor and address book manager are shared with the other contact
	 * providers only where their own bindings are scoped.
	 */
	@Provides
	fun provideSystemContactsManager(
		dbContactManager: DBContactManager,
		dbContactsAccountsManager: DBContactsAccountsManager,
		addressBookContactsManager: AddressBookContactsManager,
		contactInteractor: IContactsInteractor,
		dbActionManager: DBActionManager
	): SystemContactsAccount {
		return SystemContactsAccount(
			dbContactManager,
			dbContactsAccountsManager,
			addressBookContactsManager,
			contactInteractor,
			dbActionManager
		)
	}

	@Provides
	fun provideLocalContactsManager(
		dbContactManager: DBContactManager,
		dbContactsAccountsManager: DBContactsAccountsManager,
		cacheInteractor: ICacheInteractor,
		dbActionManager: DBActionManager
	): LocalContactsAccount {
		return LocalContactsAccount(
			dbContactManager,
			dbContactsAccountsManager,
			cacheInteractor,
			dbActionManager
		)
	}

	/**
	 * Looks up the two system services from the injected context and passes the context package
	 * name along. If `getSystemService` returned null, the non-null `as` cast would throw here.
	 */
	@Provides
	fun provideActivityTaskUtil(context: Context): ActivityTaskUtil {
		val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
		return ActivityTaskUtil(activityManager, keyguardManager, context.packageName)
	}

	/**
	 * `NetworkChangedBus` is used as an object, so this binding returns that single object rather
	 * than constructing anything.
	 */
	@Provides
	fun provideNetworkChangeBus(): NetworkChangedBus = NetworkChangedBus

	@Provides
	fun provideApplication(): Application {
		return application
	}

	@Provides
	@Singleton
	@Named("FIRST_LEVEL_CALL_BUS")
	fun provideCallBusFirstLevel(): CallBus {
		return CallBus()
	}

	@Provides
	@Singleton
	@Named("SECOND_LEVEL_CALL_BUS")
	fun provideCallBusSecondLevel(): CallBus {
		return CallBus()
	}

	@Provides
	@Singleton
	fun provideCallCenterAudioManager(application: Application): CallCenterAudioManager {
		return CallCenterAudioManager(application)
	}

	@Provides
	@Singleton
	fun provideCallCenterPreferences(application: Application): CallCenterPreferences {
		return CallCenterPreferences(application)
	}

	/**
	 * Receives both named buses, so it is the only provider here wired to the first-level and
	 * second-level buses at once.
	 */
	@Provides
	@Singleton
	fun provideCallHistoryManager(
		@Named("FIRST_LEVEL_CALL_BUS") callBus: CallBus,
		@Named("SECOND_LEVEL_CALL_BUS") secondLevelCallBus: CallBus,
		dbCallManager: DBCallManager,
		contactsManager: ContactsManager
	): CallHistoryManager {
		return CallHistoryManager(callBus, secondLevelCallBus, dbCallManager, contactsManager)
	}

	/**
	 * The constructor takes `contactsManager` before `dialingRewriteRuleRepository`, the reverse
	 * of this method's parameter order. Dagger ignores the parameter order, but the constructor
	 * call order matters.
	 */
	@Provides
	@Singleton
	fun provideCallManager(
		@Named("FIRST_LEVEL_CALL_BUS") callBus: CallBus,
		callManager: ICallManager,
		sipLinesManager: SipLinesManager,
		accountManager: AccountManager,
		audioManager: CallCenterAudioManager,
		callHistoryManager: CallHistoryManager,
		dialingRewriteRuleRepository: DialingRewriteRuleRepository,
		contactsManager: ContactsManager,
		callRecordManager: CallRecordManager
	): center.call.corev2.sip.CallManager {
		return center.call.corev2.sip.CallManager(
			callBus,
			callManager,
			sipLinesManager,
			accountManager,
			audioManager,
			callHistoryManager,
			contactsManager,
			dialingRewriteRuleRepository,
			callRecordManager
		)
	}

	@Provides
	@Singleton
	fun provideSoundManager(context: Context): SoundManager = SoundManager(context)

	/**
	 * Exposes the same `NetworkChangedBus` object as a `PublishBus<Unit>` under the name
	 * NETWORK_CHANGED, so this binding and `provideNetworkChangeBus` give the identical instance.
	 */
	@Provides
	@Singleton
	@Named("NETWORK_CHANGED")
	fun provideNetworkChangedBus(): PublishBus<Unit> = NetworkChangedBus

	/**
	 * The constructor order here is database manager, line bus, then account manager, which
	 * differs from the parameter list. `sipLineDBManager` is a fresh unscoped instance.
	 */
	@Provides
	@Singleton
	fun provideSipLinesManager(
		sipLineDBManager: SipLineDBManager,
		sipAccountManager: IAccountManager,
		sipLineBus: SipLineBus,
		networkChangeBus: NetworkChangedBus,
		networkUtil: NetworkUtil,
		networkListener: INetworkListener
	): SipLinesManager {
		return SipLinesManager(
			sipLineDBManager,
			sipLineBus,
			sipAccountManager,
			networkChangeBus,
			networkUtil,
			networkListener
		)
	}

	@Provides
	@Singleton
	fun provideSipManager(
		preferences: CallCenterPreferences,
		sipLinesManager: SipLinesManager,
		audioManager: CallCenterAudioManager,
		networkUtil: NetworkUtil
	): SipManager {
		return SipManager(
			preferences,
			sipLinesManager,
			audioManager,
			networkUtil
		)
	}

	@Provides
	@Singleton
	fun provideSipLineBus(): SipLineBus {
		return SipLineBus()
	}

	/**
	 * No scope, so the instance comes from `SipAccountManager.getInstance` on every request rather
	 * than from Dagger caching.
	 */
	@Provides
	fun provideSipAccountManager(): IAccountManager {
		return SipAccountManager.getInstance()
	}

	@Provides
	@Singleton
	fun provideAccountManager(dbAccountManager: DBAccountManager) = AccountManager(dbAccountManager)

	/**
	 * The singleton `ContactsManager` receives its own unscoped `DBContactManager` plus the shared
	 * colour array.
	 */
	@Provides
	@Singleton
	fun provideContactManager(dbContactManager: DBContactManager) =
		ContactsManager(
			dbContactManager,
			contactsColors
		)

	@Provides
	fun provideNotificationsManager(dbNotificationsManager: DBNotificationsManager) =
		NotificationsManager(dbNotificationsManager)

	@Provides
	fun provideNotesManager(dbNotesManager: DBNotesManager) = NotesManager(dbNotesManager)

	@Provides
	fun providePhoneNumberManager(dbPhoneNumberManager: DBPhoneNumberManager) =
		PhoneNumberManager(dbPhoneNumberManager)

	/**
	 * The build form picks the implementation. With `isTablet` true, `ActionManagerImpl` is wired
	 * to the second-level call bus. With `isTablet` false, `ActionManagerStub` is returned without
	 * dependencies, though Dagger still constructs both arguments before this method runs.
	 */
	@Provides
	@Singleton
	fun provideActionsManager(
		dbActionManager: DBActionManager,
		@Named("SECOND_LEVEL_CALL_BUS") callBus: CallBus
	): ActionManager {
		if (isTablet) {
			return ActionManagerImpl(
				dbActionManager,
				callBus
			)
		}
		return ActionManagerStub()
	}

	@Provides
	@Singleton
	fun provideNetworkUtil(application: Application): NetworkUtil {
		return NetworkUtil(application)
	}

	@Provides
	@Singleton
	fun provideNetworkListener(context: Context): INetworkListener = NetworkListener(context)

	@Provides
	@Singleton
	fun provideRecordBus(): RecordingBus {
		return RecordingBus()
	}

	/**
	 * Unscoped, so every injection builds a new recorder. The constructor takes `sipLinesManager`
	 * before `recordingBus`, opposite to the parameter order here. The recording bus and SIP lines
	 * manager it receives are the shared singletons.
	 */
	@Provides
	fun provideCallRecordManager(
		fileUtils: IFileUtils,
		dbCallManager: DBCallManager,
		accountManager: AccountManager,
		callManager: ICallManager,
		recordingBus: RecordingBus,
		sipLinesManager: SipLinesManager
	): CallRecordManager {
		return CallRecordManager(
			fileUtils,
			dbCallManager,
			accountManager,
			callManager,
			sipLinesManager,
			recordingBus
		)
	}

	/**
	 * Supplies the `ICallManager` used by both `CallManager` and `CallRecordManager`, fetched
	 * through `SipCallManager.getInstance` on each request instead of a Dagger scope.
	 */
	@Provides
	fun provideSipCallManager(): ICallManager = SipCallManager.getInstance()

}
