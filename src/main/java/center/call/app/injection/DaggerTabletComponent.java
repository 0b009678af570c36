/*
 * Builds the tablet app's object graph and pushes its objects into Android classes, presenters and
 * views. The constructor stores the two modules and runs initialize. initialize assigns the
 * provider fields in dependency order, because each factory receives the provider fields set
 * before it. Providers wrapped in DoubleCheck create their object on first get() and return that
 * same object for the life of this component. Unwrapped providers and the private helper methods
 * call the module method again on every request. Each inject overload hands its target to a
 * private routine, which fills the target's fields through that type's MembersInjector setters.
 * Callers obtain an instance only through builder(), which requires a Corev2Module and falls back
 * to a default SharedAppModule.
 */
package center.call.app.injection;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.PowerManager;

import call.center.shared.BaseCallCenterApp;
import call.center.shared.BaseCallCenterApp_MembersInjector;
import call.center.shared.CallCenterApiManager;
import call.center.shared.CallCenterApiManager_MembersInjector;
import call.center.shared.CallMediator;
import call.center.shared.di.SharedAppModule;
import call.center.shared.di.SharedAppModule_ProvideAccountsFactoryFactory;
import call.center.shared.di.SharedAppModule_ProvideApi3ServiceFactory;
import call.center.shared.di.SharedAppModule_ProvideAuthorizationInteractorFactory;
import call.center.shared.di.SharedAppModule_ProvideAuthorizationRemoteFactory;
import call.center.shared.di.SharedAppModule_ProvideAuthorizationRepositoryFactory;
import call.center.shared.di.SharedAppModule_ProvideAuthorizeUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvideBaseUrlFactory;
import call.center.shared.di.SharedAppModule_ProvideCacheInteractorFactory;
import call.center.shared.di.SharedAppModule_ProvideCallCenterApiManagerFactory;
import call.center.shared.di.SharedAppModule_ProvideCallCenterTelecomApiFactory;
import call.center.shared.di.SharedAppModule_ProvideCallMediatorFactory;
import call.center.shared.di.SharedAppModule_ProvideCompanyDirectoryFactory;
import call.center.shared.di.SharedAppModule_ProvideCompanyDirectoryInteractorFactory;
import call.center.shared.di.SharedAppModule_ProvideConfigurationRemoteFactory;
import call.center.shared.di.SharedAppModule_ProvideConfigurationRepositoryFactory;
import call.center.shared.di.SharedAppModule_ProvideConnectionsHolderFactory;
import call.center.shared.di.SharedAppModule_ProvideContactMethodRepositoryFactory;
import call.center.shared.di.SharedAppModule_ProvideContactsInteractorFactory;
import call.center.shared.di.SharedAppModule_ProvideContactsMethodRequestFactory;
import call.center.shared.di.SharedAppModule_ProvideDeviceRemoteFactory;
import call.center.shared.di.SharedAppModule_ProvideDeviceRepositoryFactory;
import call.center.shared.di.SharedAppModule_ProvideDialingRewriteRuleLocalFactory;
import call.center.shared.di.SharedAppModule_ProvideDialingRewriteRuleRepositoryFactory;
import call.center.shared.di.SharedAppModule_ProvideDragConditionsFactory;
import call.center.shared.di.SharedAppModule_ProvideEnvironmentInfoProviderFactory;
import call.center.shared.di.SharedAppModule_ProvideEnvironmentInfoRepositoryFactory;
import call.center.shared.di.SharedAppModule_ProvideEventBusFactory;
import call.center.shared.di.SharedAppModule_ProvideFileUtilsFactory;
import call.center.shared.di.SharedAppModule_ProvideGetConfigurationUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvideGetEnvironmentInfoUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvideGetLatestChangelogUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvideKeyguardStateReceiverFactory;
import call.center.shared.di.SharedAppModule_ProvideMainInteractorFactory;
import call.center.shared.di.SharedAppModule_ProvideNetworkChangeReceiverFactory;
import call.center.shared.di.SharedAppModule_ProvidePatchContactMethodUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvidePatchDeviceSipAccountUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvidePatchDeviceUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvidePathcDeviceOwnerFactory;
import call.center.shared.di.SharedAppModule_ProvidePhotoUtilFactory;
import call.center.shared.di.SharedAppModule_ProvidePowerManagerFactory;
import call.center.shared.di.SharedAppModule_ProvideProximityManagerFactory;
import call.center.shared.di.SharedAppModule_ProvideRxSharedPreferencesFactory;
import call.center.shared.di.SharedAppModule_ProvideSendAvatarFactory;
import call.center.shared.di.SharedAppModule_ProvideSensorManagerFactory;
import call.center.shared.di.SharedAppModule_ProvideSipLineColorFacadeFactory;
import call.center.shared.di.SharedAppModule_ProvideSipLineFromRealmMapperFactory;
import call.center.shared.di.SharedAppModule_ProvideSyncConfigurationUseCaseFactory;
import call.center.shared.di.SharedAppModule_ProvideWebSocketInteractorFactory;
import call.center.shared.dragndrop.DragConditions;
import call.center.shared.mvp.about.QaSettingsFragment;
import call.center.shared.mvp.about.QaSettingsFragment_MembersInjector;
import call.center.shared.mvp.about.app_info.AppInfoPresenter;
import call.center.shared.mvp.about.app_info.AppInfoPresenter_MembersInjector;
import call.center.shared.mvp.account.AccountPresenter;
import call.center.shared.mvp.account.AccountPresenter_MembersInjector;
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter;
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter_MembersInjector;
import call.center.shared.mvp.action_buttons.PickOutputDevice;
import call.center.shared.mvp.action_buttons.PickOutputDevice_MembersInjector;
import call.center.shared.mvp.active_calls.ActiveCallsPresenter;
import call.center.shared.mvp.active_calls.ActiveCallsPresenter_MembersInjector;
import call.center.shared.mvp.authorization.AuthorizationActivity;
import call.center.shared.mvp.authorization.AuthorizationInteractor;
import call.center.shared.mvp.authorization.AuthorizationInteractor_MembersInjector;
import call.center.shared.mvp.authorization.AuthorizationPresenter;
import call.center.shared.mvp.authorization.AuthorizationPresenter_MembersInjector;
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity;
import call.center.shared.mvp.authorization.keep_data.KeepDataPresenter;
import call.center.shared.mvp.authorization.keep_data.KeepDataPresenter_MembersInjector;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataPresenter;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataPresenter_MembersInjector;
import call.center.shared.mvp.authorization.success.SuccessActivity;
import call.center.shared.mvp.authorization.success.SuccessPresenter;
import call.center.shared.mvp.authorization.success.SuccessPresenter_MembersInjector;
import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter;
import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter_MembersInjector;
import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter;
import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter_MembersInjector;
import call.center.shared.mvp.backlog_calls.BacklogCallsPresenter;
import call.center.shared.mvp.backlog_calls.BacklogCallsPresenter_MembersInjector;
import call.center.shared.mvp.call_intent.IntentActivity;
import call.center.shared.mvp.call_intent.IntentActivity_MembersInjector;
import call.center.shared.mvp.contact_info.ContactInfoPresenter;
import call.center.shared.mvp.contact_info.ContactInfoPresenter_MembersInjector;
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment;
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment_MembersInjector;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory_MembersInjector;
import call.center.shared.mvp.contact_settings.GeneralSectionFragment;
import call.center.shared.mvp.contact_settings.GeneralSectionFragment_MembersInjector;
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment;
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment_MembersInjector;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter_MembersInjector;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment_MembersInjector;
import call.center.shared.mvp.contacts.CompanyDirectoryInteractor;
import call.center.shared.mvp.contacts.CompanyDirectoryInteractor_Factory;
import call.center.shared.mvp.contacts.ContactsPresenter;
import call.center.shared.mvp.contacts.ContactsPresenter_MembersInjector;
import call.center.shared.mvp.in_call.InCallPresenter;
import call.center.shared.mvp.in_call.InCallPresenter_MembersInjector;
import call.center.shared.mvp.incoming_call.IncomingCallActivity;
import call.center.shared.mvp.incoming_call.IncomingCallActivity_MembersInjector;
import call.center.shared.mvp.incoming_call.IncomingCallPresenter;
import call.center.shared.mvp.incoming_call.IncomingCallPresenter_MembersInjector;
import call.center.shared.mvp.main.MainInteractor;
import call.center.shared.mvp.main.MainInteractor_MembersInjector;
import call.center.shared.mvp.main.MainPresenter;
import call.center.shared.mvp.main.MainPresenter_MembersInjector;
import call.center.shared.mvp.notes.NotesPresenter;
import call.center.shared.mvp.notes.NotesPresenter_MembersInjector;
import call.center.shared.mvp.notes.add_note.EditNotePresenter;
import call.center.shared.mvp.notes.add_note.EditNotePresenter_MembersInjector;
import call.center.shared.mvp.recent_calls.RecentCallsPresenter;
import call.center.shared.mvp.recent_calls.RecentCallsPresenter_MembersInjector;
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter;
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter_MembersInjector;
import call.center.shared.mvp.sip_lines.SipLinesPresenter;
import call.center.shared.mvp.sip_lines.SipLinesPresenter_MembersInjector;
import call.center.shared.mvp.status_bar.StatusBarFragment;
import call.center.shared.mvp.status_bar.StatusBarFragment_MembersInjector;
import call.center.shared.mvp.status_bar.StatusBarPresenter;
import call.center.shared.mvp.status_bar.StatusBarPresenter_MembersInjector;
import call.center.shared.receiver.RemoteControlReceiver;
import call.center.shared.receiver.RemoteControlReceiver_MembersInjector;
import call.center.shared.service.ContactsImportService;
import call.center.shared.service.ContactsImportService_MembersInjector;
import call.center.shared.service.FirebaseNotificationService;
import call.center.shared.service.FirebaseNotificationService_MembersInjector;
import call.center.shared.service.FirebaseTokenService;
import call.center.shared.service.FirebaseTokenService_MembersInjector;
import call.center.shared.service.SipService;
import call.center.shared.service.SipService_MembersInjector;
import call.center.shared.service.WebSocketService;
import call.center.shared.service.WebSocketService_MembersInjector;
import call.center.shared.service.notifications.NotificationChannelsManager;
import call.center.shared.telecom.CallCenterTelecomApi;
import call.center.shared.telecom.CallCenterTelecomApiConnectionService;
import call.center.shared.telecom.CallCenterTelecomApiConnectionService_MembersInjector;
import call.center.shared.telecom.CallCenterTelecomApi_MembersInjector;
import call.center.shared.telecom.TelecomApiConnectionsHolder;
import call.center.shared.ui.SipLineColorUIFacade;
import call.center.shared.ui.dialog.NoSipLinesDialog;
import call.center.shared.ui.dialog.NoSipLinesDialog_MembersInjector;
import call.center.shared.ui.dialog.SipLineChooseDialog;
import call.center.shared.ui.dialog.SipLineChooseDialog_MembersInjector;
import call.center.shared.ui.dialog.SipLineStatusDialog;
import call.center.shared.ui.dialog.SipLineStatusDialog_MembersInjector;
import call.center.shared.ui.dialog.SipSettingsDialog;
import call.center.shared.ui.dialog.SipSettingsDialog_MembersInjector;
import call.center.shared.uri.ParseUri;
import call.center.shared.utils.ConnectionDialogUtil;
import call.center.shared.utils.ConnectionDialogUtil_MembersInjector;
import call.center.shared.utils.FileUtils;
import call.center.shared.utils.KeyguardStateReceiver;
import call.center.shared.utils.KeyguardStateReceiver_MembersInjector;
import call.center.shared.utils.NetworkChangeReceiver;
import call.center.shared.utils.NetworkChangeReceiver_MembersInjector;
import call.center.shared.utils.PhotoUtil;
import call.center.shared.utils.ProximityManager;
import call.center.shared.view.ActiveContactView;
import call.center.shared.view.ActiveContactView_MembersInjector;
import call.center.shared.view.OverscreenNotificationView;
import call.center.shared.view.OverscreenNotificationView_MembersInjector;

import center.call.api3.authorization.Api3Service;
import center.call.app.receiver.GrandStreamHookEventReceiver;
import center.call.app.receiver.GrandStreamHookEventReceiver_MembersInjector;
import center.call.app.ui.activity.MainActivity;
import center.call.app.ui.activity.MainActivity_MembersInjector;
import center.call.app.ui.adapter.PickOutputAudioSourceMenuAdapter;
import center.call.app.ui.adapter.PickOutputAudioSourceMenuAdapter_MembersInjector;
import center.call.app.ui.fragment.ActionButtonsFragment;
import center.call.app.ui.fragment.ActionButtonsFragment_MembersInjector;
import center.call.app.ui.fragment.DialpadFragment;
import center.call.app.ui.fragment.DialpadFragment_MembersInjector;
import center.call.app.ui.fragment.accountinfo.AccountDetailsFragment;
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment;
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment_MembersInjector;
import center.call.app.ui.fragment.accountinfo.AccountRecentsFragment;
import center.call.app.ui.fragment.accountinfo.AccountRecentsFragment_MembersInjector;
import center.call.app.ui.fragment.actionarea.AccountFragment;
import center.call.app.ui.fragment.actionarea.AccountFragment_MembersInjector;
import center.call.app.ui.fragment.actionarea.CallAreaFragment;
import center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector;
import center.call.app.ui.fragment.actionarea.InCallFragment;
import center.call.app.ui.fragment.actionarea.InCallFragment_MembersInjector;
import center.call.app.ui.fragment.contactinfo.ContactDetailsFragment;
import center.call.app.ui.fragment.contactinfo.ContactDetailsFragment_MembersInjector;
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment;
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment_MembersInjector;
import center.call.app.ui.fragment.contactinfo.ContactRecentsFragment;
import center.call.app.ui.fragment.contactinfo.ContactRecentsFragment_MembersInjector;
import center.call.app.ui.fragment.contacts.ContactsFragment;
import center.call.app.ui.fragment.contacts.ContactsFragment_MembersInjector;
import center.call.app.ui.fragment.note.CreateNoteDialog;
import center.call.app.ui.fragment.note.CreateNoteDialog_MembersInjector;
import center.call.app.ui.fragment.note.EditNoteDialog;
import center.call.app.ui.fragment.note.EditNoteDialog_MembersInjector;
import center.call.app.ui.fragment.note.NotesListFragment;
import center.call.app.ui.fragment.note.NotesListFragment_MembersInjector;
import center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog;
import center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog_MembersInjector;
import center.call.app.ui.fragment.settings.CrmSectionTabletFragment;
import center.call.app.ui.fragment.settings.CrmSectionTabletFragment_MembersInjector;
import center.call.contacts.accounts.SystemContactsAccount;
import center.call.contacts.managers.AddressBookContactsManager;
import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.action.ActionManager;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.contacts.PhoneNumberManager;
import center.call.corev2.data.notes.NotesManager;
import center.call.corev2.data.notifications.NotificationsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.events.NetworkChangedBus;
import center.call.corev2.events.PublishBus;
import center.call.corev2.events.call.CallBus;
import center.call.corev2.events.network.INetworkListener;
import center.call.corev2.events.recording.RecordingBus;
import center.call.corev2.events.sip_line.SipLineBus;
import center.call.corev2.injection.Corev2Module;
import center.call.corev2.injection.Corev2Module_ProvideAccountManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideActionsManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideActivityTaskUtilFactory;
import center.call.corev2.injection.Corev2Module_ProvideAdressBookContactsManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideApplicationFactory;
import center.call.corev2.injection.Corev2Module_ProvideCallBusFirstLevelFactory;
import center.call.corev2.injection.Corev2Module_ProvideCallBusSecondLevelFactory;
import center.call.corev2.injection.Corev2Module_ProvideCallCenterAudioManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideCallCenterPreferencesFactory;
import center.call.corev2.injection.Corev2Module_ProvideCallHistoryManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideCallManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideCallRecordManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideConfigurationLocalFactory;
import center.call.corev2.injection.Corev2Module_ProvideConfigurationToRealmMapperFactory;
import center.call.corev2.injection.Corev2Module_ProvideContactManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideContactMethodLocalFactory;
import center.call.corev2.injection.Corev2Module_ProvideContextFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBAccountManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBActionManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBCallManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBContactManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBContactsAccountsManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBNotesManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBNotificationsManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBPhoneNumberManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDBSipLinesManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideDeviceSipAccountToRealmSipLineMapperFactory;
import center.call.corev2.injection.Corev2Module_ProvideDialingRewriteRuleToRealmMapperFactory;
import center.call.corev2.injection.Corev2Module_ProvideLoggerConfigurationToRealmMapperFactory;
import center.call.corev2.injection.Corev2Module_ProvideNetworkChangeBusFactory;
import center.call.corev2.injection.Corev2Module_ProvideNetworkChangedBusFactory;
import center.call.corev2.injection.Corev2Module_ProvideNetworkListenerFactory;
import center.call.corev2.injection.Corev2Module_ProvideNetworkUtilFactory;
import center.call.corev2.injection.Corev2Module_ProvideNotesManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideNotificationsManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvidePhoneNumberManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideRecordBusFactory;
import center.call.corev2.injection.Corev2Module_ProvideSipAccountManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideSipCallManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideSipLineBusFactory;
import center.call.corev2.injection.Corev2Module_ProvideSipLinesManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideSipManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideSoundManagerFactory;
import center.call.corev2.injection.Corev2Module_ProvideSystemContactsManagerFactory;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.media.CallRecordManager;
import center.call.corev2.media.sounds.SoundManager;
import center.call.corev2.sip.CallManager;
import center.call.corev2.sip.SipManager;
import center.call.corev2.utils.ActivityTaskUtil;
import center.call.corev2.utils.NetworkUtil;
import center.call.data.repository.authorization.AuthorizationRemote;
import center.call.data.repository.company_directory.CompanyDirectoryRequests;
import center.call.data.repository.configuration.ConfigurationLocal;
import center.call.data.repository.configuration.ConfigurationRemote;
import center.call.data.repository.contact_method.ContactMethodRequests;
import center.call.data.repository.contact_method.LocalContactMethod;
import center.call.data.repository.device.DeviceRemote;
import center.call.data.repository.dialing_rewrite_rule.DialingRewriteRuleLocal;
import center.call.data.repository.environment.EnvironmentInfoProvider;
import center.call.data.repository.file_utils.IFileUtils;
import center.call.dbv2.manager.account.DBAccountManager;
import center.call.dbv2.manager.action.DBActionManager;
import center.call.dbv2.manager.call.DBCallManager;
import center.call.dbv2.manager.contact.DBContactManager;
import center.call.dbv2.manager.contact.DBContactsAccountsManager;
import center.call.dbv2.manager.phone.DBPhoneNumberManager;
import center.call.dbv2.manager.sip_line.SipLineDBManager;
import center.call.dbv2.mapper.from_realm.SipLineFromRealmMapper;
import center.call.dbv2.mapper.to_realm.ConfigurationToRealmMapper;
import center.call.dbv2.mapper.to_realm.DeviceSipAccountToRealmSipLineMapper;
import center.call.dbv2.mapper.to_realm.DialingRewriteRuleToRealmMapper;
import center.call.dbv2.mapper.to_realm.LoggerConfigurationToRealmMapper;
import center.call.domain.interactor.Authorize;
import center.call.domain.interactor.GetConfiguration;
import center.call.domain.interactor.GetEnvironmentInfo;
import center.call.domain.interactor.GetLatestVersionChangelog;
import center.call.domain.interactor.PatchContactMethod;
import center.call.domain.interactor.PatchDevice;
import center.call.domain.interactor.PatchDeviceOwner;
import center.call.domain.interactor.PatchDeviceSipAccount;
import center.call.domain.interactor.SendAvatarToServer;
import center.call.domain.interactor.SyncConfiguration;
import center.call.domain.repository.AuthorizationRepository;
import center.call.domain.repository.ConfigurationRepository;
import center.call.domain.repository.ContactMethodRepository;
import center.call.domain.repository.DeviceRepository;
import center.call.domain.repository.DialingRewriteRuleRepository;
import center.call.domain.repository.EnvironmentInfoRepository;
import center.call.domain.repository.ICompanyDirectoryInteractor;
import center.call.domain.repository.IContactsInteractor;
import center.call.domain.repository.IWebSocketInteractor;
import center.call.domain.repository.Preferences;

import com.syranix.sip.behavior.IAccountManager;
import com.syranix.sip.behavior.ICallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TabletComponent by mapping each inject overload to one private routine that reads
 * from the provider fields or the helper methods. The only state is the two modules and the
 * provider fields. Building a second component therefore gives a second, unshared set of memoized
 * managers, buses and repositories.
 */
@DaggerGenerated
public final class DaggerTabletComponent implements TabletComponent {
  /**
   * Corev2Module instance behind most core managers. It is read by the factories set up in
   * initialize and also by the direct static factory calls in the helpers and inject routines, so
   * both paths always reach the same module object.
   */
  private final Corev2Module corev2Module;

  private final DaggerTabletComponent tabletComponent = this;

  /**
   * Memoized in initialize. Every class injected here that takes an EventBus gets the same
   * instance, so posts and subscriptions made by different dialogs, presenters and fragments meet
   * on one bus.
   */
  private Provider<EventBus> provideEventBusProvider;

  /**
   * Memoized Preferences built on top of the CallCenterPreferences provider. It also feeds the
   * base URL provider, so URL lookups and the many consumers that take Preferences all work
   * through this one object.
   */
  private Provider<Preferences> provideRxSharedPreferencesProvider;

  /**
   * Not memoized, so each get() reaches Corev2Module again. It is read only while building the
   * memoized CallCenterPreferences, NetworkUtil and CallCenterAudioManager.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Memoized. SipSettingsDialog, ContactsImportService, ContactsPresenter, InCallPresenter,
   * MainInteractor, AccountFragment and InCallFragment receive this shared instance, while other
   * consumers receive the Preferences wrapper layered over it.
   */
  private Provider<CallCenterPreferences> provideCallCenterPreferencesProvider;

  /**
   * Not memoized; it is passed to factories that need a Context. Many inject routines skip this
   * field and call Corev2Module_ProvideContextFactory.provideContext directly, which reaches the
   * same module method.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized AccountManager whose factory takes the DB account manager provider. It is one of the
   * most widely shared objects here, read by presenters, dialogs, the app and the call and record
   * managers.
   */
  private Provider<AccountManager> provideAccountManagerProvider;

  /**
   * Not memoized. It is consumed only by the AccountManager factory, so its value matters only
   * when that memoized manager is first built.
   */
  private Provider<DBAccountManager> provideDBAccountManagerProvider;

  /**
   * Memoized SipLinesManager. Its factory takes six providers assigned earlier in initialize: DB
   * sip lines, SIP account manager, sip line bus, network change bus, network util and network
   * listener.
   */
  private Provider<SipLinesManager> provideSipLinesManagerProvider;

  /**
   * Not memoized; it supplies the SIP library's account manager interface, and only the
   * SipLinesManager factory uses this provider.
   */
  private Provider<IAccountManager> provideSipAccountManagerProvider;

  /**
   * Memoized, so SipLinesManager, CallCenterApiManager, BaseCallCenterApp and ConnectionDialogUtil
   * all see the same SipLineBus.
   */
  private Provider<SipLineBus> provideSipLineBusProvider;

  /**
   * Not memoized and of type NetworkChangedBus. It is a different object from
   * provideNetworkChangedBusProvider, which is a memoized PublishBus of Unit, even though the two
   * names differ by one letter.
   */
  private Provider<NetworkChangedBus> provideNetworkChangeBusProvider;

  /**
   * Memoized NetworkUtil built from the Application provider. It is shared by the SIP and call
   * managers, the mediator, drag conditions and many views.
   */
  private Provider<NetworkUtil> provideNetworkUtilProvider;

  /**
   * Memoized network listener built from Context. SipLinesManager and ConnectionDialogUtil hold
   * the same listener object.
   */
  private Provider<INetworkListener> provideNetworkListenerProvider;

  /**
   * Not memoized. It is fed to SipLinesManager, ContactMethodRequests and LocalContactMethod, each
   * of which is memoized, so each of them receives its own module result when first built.
   */
  private Provider<SipLineDBManager> provideDBSipLinesManagerProvider;

  /**
   * Not memoized mapper from SharedAppModule, used only to build the DB sip lines manager.
   */
  private Provider<SipLineFromRealmMapper> provideSipLineFromRealmMapperProvider;

  /**
   * Memoized ContactsManager over the DB contact manager provider. The call manager, call history,
   * mediator and most presenters share it.
   */
  private Provider<ContactsManager> provideContactManagerProvider;

  /**
   * Not memoized. It serves the ContactsManager, DB contacts-accounts and DB action manager
   * factories. The helper dBContactManager() builds its own instance without this field.
   */
  private Provider<DBContactManager> provideDBContactManagerProvider;

  /**
   * Not memoized; it is the first link in the DB contact manager chain.
   */
  private Provider<DBPhoneNumberManager> provideDBPhoneNumberManagerProvider;

  /**
   * Memoized remote built from the base URL provider and Context. It is used only by the
   * ConfigurationRepository factory.
   */
  private Provider<ConfigurationRemote> provideConfigurationRemoteProvider;

  /**
   * Not memoized: each request runs the module method against the shared preferences again instead
   * of reusing a stored string. Five memoized objects take it: configuration, device and
   * authorization remotes, contact method requests and company directory requests.
   */
  private Provider<String> provideBaseUrlProvider;

  /**
   * Memoized local configuration store. It writes through the composite
   * ConfigurationToRealmMapper.
   */
  private Provider<ConfigurationLocal> provideConfigurationLocalProvider;

  /**
   * Memoized composite mapper that takes the three sub-mappers below. Those three must be assigned
   * before it in initialize.
   */
  private Provider<ConfigurationToRealmMapper> provideConfigurationToRealmMapperProvider;

  /**
   * Memoized. It is used only inside the composite configuration mapper.
   */
  private Provider<DeviceSipAccountToRealmSipLineMapper> provideDeviceSipAccountToRealmSipLineMapperProvider;

  /**
   * Memoized. It is used only inside the composite configuration mapper.
   */
  private Provider<DialingRewriteRuleToRealmMapper> provideDialingRewriteRuleToRealmMapperProvider;

  /**
   * Memoized. It is used only inside the composite configuration mapper.
   */
  private Provider<LoggerConfigurationToRealmMapper> provideLoggerConfigurationToRealmMapperProvider;

  /**
   * Built through CompanyDirectoryInteractor's own constructor factory rather than a module
   * method, and not memoized. Only the ConfigurationRepository factory reads it, so the repository
   * holds the single instance made at its first get().
   */
  private Provider<CompanyDirectoryInteractor> companyDirectoryInteractorProvider;

  /**
   * Not memoized; it is the input to companyDirectoryInteractorProvider. The helper
   * dBContactsAccountsManager() covers every other use.
   */
  private Provider<DBContactsAccountsManager> provideDBContactsAccountsManagerProvider;

  /**
   * Builds a contacts-accounts DB manager outside the provider graph. One call makes three module
   * calls: phone number manager, contact manager, then contacts-accounts manager. Nothing is
   * reused between calls.
   */
  private DBContactsAccountsManager dBContactsAccountsManager() {
    return Corev2Module_ProvideDBContactsAccountsManagerFactory.provideDBContactsAccountsManager(corev2Module, dBContactManager());
  }

  /**
   * Chains two module calls, DB phone number manager first and DB contact manager second. It
   * serves CEContactPresenter, WebSocketService and ContactsAccountsFactory, and the other helpers
   * also call it. Each call yields a separate module result.
   */
  private DBContactManager dBContactManager() {
    return Corev2Module_ProvideDBContactManagerFactory.provideDBContactManager(corev2Module, Corev2Module_ProvideDBPhoneNumberManagerFactory.provideDBPhoneNumberManager(corev2Module));
  }

  /**
   * Makes its own DBPhoneNumberManager through the static factory instead of the provider field.
   * ContactInfoPresenter and ContactDetailsFragment each get a freshly requested manager per
   * injection.
   */
  private PhoneNumberManager phoneNumberManager() {
    return Corev2Module_ProvidePhoneNumberManagerFactory.providePhoneNumberManager(corev2Module, Corev2Module_ProvideDBPhoneNumberManagerFactory.provideDBPhoneNumberManager(corev2Module));
  }

  /**
   * Not memoized. Its only field use is the CompanyDirectoryInteractor factory. Every inject
   * routine that needs a ContactsAccountsFactory calls the module's static method directly, so no
   * object is shared between them through this component.
   */
  private Provider<ContactsAccountsFactory> provideAccountsFactoryProvider;

  /**
   * Memoized. It combines the configuration remote and local store, the constructor-built company
   * directory interactor and the shared preferences. The GetConfiguration, SyncConfiguration,
   * Authorize and changelog use cases all read this one repository.
   */
  private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

  /**
   * Memoized and built from Context. The device remote is its only consumer here.
   */
  private Provider<Api3Service> provideApi3ServiceProvider;

  /**
   * Memoized. It takes the base URL and Api3Service providers.
   */
  private Provider<DeviceRemote> provideDeviceRemoteProvider;

  /**
   * Memoized, so every device-related use case built by the helpers shares one repository: patch
   * device, patch owner, patch sip account, patch contact method and send avatar.
   */
  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  /**
   * Memoized. The environment info repository, the authorization repository and SipService share
   * it.
   */
  private Provider<EnvironmentInfoProvider> provideEnvironmentInfoProvider;

  /**
   * Memoized. Each GetEnvironmentInfo use case built by getEnvironmentInfo() wraps this same
   * repository.
   */
  private Provider<EnvironmentInfoRepository> provideEnvironmentInfoRepositoryProvider;

  /**
   * Memoized. Its factory needs the ConfigurationRepository provider, so in initialize it is
   * assigned after that repository.
   */
  private Provider<ContactMethodRequests> provideContactsMethodRequestProvider;

  /**
   * Memoized local store for contact methods, built over the DB sip lines provider.
   */
  private Provider<LocalContactMethod> provideContactMethodLocalProvider;

  /**
   * Memoized. It joins the request object, the shared preferences and the local store.
   * CallCenterApiManager, MainPresenter, QaSettingsFragment and Authorize share it.
   */
  private Provider<ContactMethodRepository> provideContactMethodRepositoryProvider;

  /**
   * Memoized first-level CallBus. Its type matches the second-level bus, but each bus has its own
   * DoubleCheck wrapper and therefore its own object. CallHistoryManager and CallManager read this
   * one.
   */
  private Provider<CallBus> provideCallBusFirstLevelProvider;

  /**
   * Not memoized. The call manager, the record manager factory and callRecordManager() each obtain
   * the SIP call manager through a separate module call.
   */
  private Provider<ICallManager> provideSipCallManagerProvider;

  /**
   * Memoized audio manager built from Application. Audio routing, ringing and output-device
   * choices made by any consumer therefore act on one shared object.
   */
  private Provider<CallCenterAudioManager> provideCallCenterAudioManagerProvider;

  /**
   * Memoized second-level CallBus. CallHistoryManager and ActionManager receive it; CallManager
   * receives only the first-level bus.
   */
  private Provider<CallBus> provideCallBusSecondLevelProvider;

  /**
   * Not memoized. Each consumer factory, and each direct static call in the helpers and inject
   * routines, gets its own module result.
   */
  private Provider<DBCallManager> provideDBCallManagerProvider;

  /**
   * Memoized. It takes both call buses, the DB call manager and ContactsManager. CallManager,
   * CallMediator, DragConditions and ProximityManager all read it.
   */
  private Provider<CallHistoryManager> provideCallHistoryManagerProvider;

  /**
   * Memoized, with no inputs besides the module.
   */
  private Provider<DialingRewriteRuleLocal> provideDialingRewriteRuleLocalProvider;

  /**
   * Memoized. Only the CallManager factory reads it.
   */
  private Provider<DialingRewriteRuleRepository> provideDialingRewriteRuleRepositoryProvider;

  /**
   * Memoized file utility interface built from Context. It is distinct from the concrete FileUtils
   * that fileUtils() constructs for MainPresenter.
   */
  private Provider<IFileUtils> provideFileUtilsProvider;

  /**
   * Memoized. CallRecordManager and StatusBarPresenter share it, so recording events published
   * through it are visible to the status bar presenter.
   */
  private Provider<RecordingBus> provideRecordBusProvider;

  /**
   * Not memoized. In initialize only the CallManager factory consumes it, so the record manager
   * held by the memoized CallManager comes from that single construction.
   */
  private Provider<CallRecordManager> provideCallRecordManagerProvider;

  /**
   * Produces a record manager per call. It mixes memoized inputs (file utils, account manager,
   * record bus, sip lines) with fresh module calls for the DB call manager and SIP call manager.
   * The presenters that take it therefore get an object separate from the one inside CallManager,
   * while sharing its memoized parts.
   */
  private CallRecordManager callRecordManager() {
    return Corev2Module_ProvideCallRecordManagerFactory.provideCallRecordManager(corev2Module, provideFileUtilsProvider.get(), Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module), provideAccountManagerProvider.get(), Corev2Module_ProvideSipCallManagerFactory.provideSipCallManager(corev2Module), provideRecordBusProvider.get(), provideSipLinesManagerProvider.get());
  }

  /**
   * Memoized CallManager. Its factory takes nine providers: first-level bus, SIP call manager, sip
   * lines, accounts, audio, call history, dialing rewrite rules, contacts and the record manager.
   * All of them must be assigned before it in initialize.
   */
  private Provider<CallManager> provideCallManagerProvider;

  /**
   * Memoized mediator over six providers: accounts, call manager, call history, sip lines,
   * contacts and network util. It is shared by dialogs, fragments, presenters and the telecom
   * connection service.
   */
  private Provider<CallMediator> provideCallMediatorProvider;

  /**
   * Memoized facade over SipLinesManager, shared by every view and presenter that takes it.
   */
  private Provider<SipLineColorUIFacade> provideSipLineColorFacadeProvider;

  /**
   * Memoized, and its factory receives only the module. Its managers and use cases come through
   * injectCallCenterApiManager, whenever inject is called on it.
   */
  private Provider<CallCenterApiManager> provideCallCenterApiManagerProvider;

  /**
   * Memoized. It takes CallCenterPreferences, sip lines, audio and network util providers, and
   * SipService, BaseCallCenterApp and NetworkChangeReceiver share it.
   */
  private Provider<SipManager> provideSipManagerProvider;

  /**
   * Memoized receiver instance with no provider inputs. SipService and MainActivity get the same
   * object, and its own fields are filled through inject(NetworkChangeReceiver).
   */
  private Provider<NetworkChangeReceiver> provideNetworkChangeReceiverProvider;

  /**
   * Memoized receiver with no provider inputs. Its fields are filled through
   * inject(KeyguardStateReceiver).
   */
  private Provider<KeyguardStateReceiver> provideKeyguardStateReceiverProvider;

  /**
   * Memoized. It is built over the DB action manager provider and the second-level call bus.
   */
  private Provider<ActionManager> provideActionsManagerProvider;

  /**
   * Not memoized; only the ActionManager factory reads it, while dBActionManager() serves the
   * other uses.
   */
  private Provider<DBActionManager> provideDBActionManagerProvider;

  /**
   * Each call makes three module calls through dBContactManager(), for the phone number manager
   * and the contact manager, plus one for the DB call manager, and then one more for the action
   * manager itself.
   */
  private DBActionManager dBActionManager() {
    return Corev2Module_ProvideDBActionManagerFactory.provideDBActionManager(corev2Module, dBContactManager(), Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module));
  }

  /**
   * Memoized and built from the base URL and Context. ContactsAccountsFactory and WebSocketService
   * receive the same requests object.
   */
  private Provider<CompanyDirectoryRequests> provideCompanyDirectoryProvider;

  /**
   * Builds the company directory interactor through SharedAppModule on every call. It passes a
   * fresh DB contacts-accounts manager, the shared preferences and a fresh accounts factory. This
   * path is separate from companyDirectoryInteractorProvider, so ConfigurationRepository and the
   * consumers of this helper do not hold the same interactor.
   */
  private ICompanyDirectoryInteractor iCompanyDirectoryInteractor() {
    return SharedAppModule_ProvideCompanyDirectoryInteractorFactory.provideCompanyDirectoryInteractor(sharedAppModule, dBContactsAccountsManager(), provideRxSharedPreferencesProvider.get(), SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
  }

  /**
   * Memoized, built from call manager, sip lines, call history and network util.
   * ActionButtonsFragment, CallAreaFragment and ContactsFragment share one instance.
   */
  private Provider<DragConditions> provideDragConditionsProvider;

  /**
   * Memoized. SipService, the telecom connection service and CallCenterTelecomApi all reference
   * the same connections holder.
   */
  private Provider<TelecomApiConnectionsHolder> provideConnectionsHolderProvider;

  /**
   * Memoized and built from Context. SipService and MainPresenter get this instance, and its own
   * fields come from inject(CallCenterTelecomApi).
   */
  private Provider<CallCenterTelecomApi> provideCallCenterTelecomApiProvider;

  /**
   * Memoized system power manager from Context. It is read only while proximityManager() builds
   * its result.
   */
  private Provider<PowerManager> providePowerManagerProvider;

  /**
   * Memoized system sensor manager from Context. Like the power manager, it is read only by
   * proximityManager().
   */
  private Provider<SensorManager> provideSensorManagerProvider;

  /**
   * Memoized PublishBus of Unit. StatusBarPresenter and NetworkChangeReceiver share it, so a
   * publish from the receiver side reaches the presenter's subscription.
   */
  private Provider<PublishBus<Unit>> provideNetworkChangedBusProvider;

  /**
   * Memoized. DialpadFragment is its only consumer.
   */
  private Provider<SoundManager> provideSoundManagerProvider;

  /**
   * Each call asks Corev2Module for a Context and then for a new address book manager. Nothing is
   * reused between calls.
   */
  private AddressBookContactsManager addressBookContactsManager() {
    return Corev2Module_ProvideAdressBookContactsManagerFactory.provideAdressBookContactsManager(corev2Module, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Memoized remote built from base URL and Context. It is used only by the authorization
   * repository.
   */
  private Provider<AuthorizationRemote> provideAuthorizationRemoteProvider;

  /**
   * Memoized. It joins the authorization remote, the environment info provider and the shared
   * preferences. authorize() reads it on every call.
   */
  private Provider<AuthorizationRepository> provideAuthorizationRepositoryProvider;

  /**
   * Each call runs the module method with a Context freshly obtained from Corev2Module.
   * MainPresenter, systemContactsAccount() and ContactsAccountsFactory each get their own result.
   */
  private IContactsInteractor iContactsInteractor() {
    return SharedAppModule_ProvideContactsInteractorFactory.provideContactsInteractor(sharedAppModule, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Built the same way as iContactsInteractor(). Its only consumer is the ContactsAccountsFactory
   * injection.
   */
  private IWebSocketInteractor iWebSocketInteractor() {
    return SharedAppModule_ProvideWebSocketInteractorFactory.provideWebSocketInteractor(sharedAppModule, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Constructs FileUtils directly with its Context constructor, bypassing both modules.
   * MainPresenter receives this concrete object next to a PhotoUtil that wraps the memoized
   * IFileUtils.
   */
  private FileUtils fileUtils() {
    return new FileUtils(Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Read by the helper methods and inject routines after construction. The constructor assigns it
   * before initialize, so any later use sees the module passed to the builder.
   */
  private final SharedAppModule sharedAppModule;

  /**
   * Reached only from Builder.build. Both module fields are set before initialize so the helpers,
   * which read the fields rather than the parameters, never see a null module. initialize only
   * creates provider wrappers; no manager is built until its first get().
   */
  private DaggerTabletComponent(SharedAppModule sharedAppModule, Corev2Module corev2Module) {
    this.corev2Module = corev2Module;
    this.sharedAppModule = sharedAppModule;
    initialize(sharedAppModule, corev2Module);
  }

  /**
   * Returns a new GetConfiguration from SharedAppModule on each call, always over the one memoized
   * ConfigurationRepository. MainPresenter is its only consumer.
   */
  private GetConfiguration getConfiguration() {
    return SharedAppModule_ProvideGetConfigurationUseCaseFactory.provideGetConfigurationUseCase(sharedAppModule, provideConfigurationRepositoryProvider.get());
  }

  /**
   * Each call builds a use case over the memoized environment info repository.
   * CallCenterApiManager, AppInfoPresenter and CallAreaFragment therefore hold separate use case
   * objects that read the same repository.
   */
  private GetEnvironmentInfo getEnvironmentInfo() {
    return SharedAppModule_ProvideGetEnvironmentInfoUseCaseFactory.provideGetEnvironmentInfoUseCase(sharedAppModule, provideEnvironmentInfoRepositoryProvider.get());
  }

  /**
   * Built per call over the memoized DeviceRepository. The module method name is spelled this way
   * and is used as it stands.
   */
  private PatchDeviceOwner patchDeviceOwner() {
    return SharedAppModule_ProvidePathcDeviceOwnerFactory.providePathcDeviceOwner(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  /**
   * Built per call over the memoized DeviceRepository. CallCenterApiManager is its only consumer.
   */
  private SendAvatarToServer sendAvatarToServer() {
    return SharedAppModule_ProvideSendAvatarFactory.provideSendAvatar(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  /**
   * Each call builds a PhotoUtil around the memoized IFileUtils. MainPresenter and
   * CEContactPresenter each get their own PhotoUtil but share the file utils inside it.
   */
  private PhotoUtil photoUtil() {
    return SharedAppModule_ProvidePhotoUtilFactory.providePhotoUtil(sharedAppModule, provideFileUtilsProvider.get());
  }

  /**
   * Built per call over the memoized DeviceRepository.
   */
  private PatchDeviceSipAccount patchDeviceSipAccount() {
    return SharedAppModule_ProvidePatchDeviceSipAccountUseCaseFactory.providePatchDeviceSipAccountUseCase(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  /**
   * Also built over the DeviceRepository, not the ContactMethodRepository.
   */
  private PatchContactMethod patchContactMethod() {
    return SharedAppModule_ProvidePatchContactMethodUseCaseFactory.providePatchContactMethodUseCase(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  /**
   * Built per call over the memoized DeviceRepository.
   */
  private PatchDevice patchDevice() {
    return SharedAppModule_ProvidePatchDeviceUseCaseFactory.providePatchDeviceUseCase(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  /**
   * Needs both the ConfigurationRepository and the shared preferences. Each call returns the
   * module's result for those two memoized inputs.
   */
  private SyncConfiguration syncConfiguration() {
    return SharedAppModule_ProvideSyncConfigurationUseCaseFactory.provideSyncConfigurationUseCase(sharedAppModule, provideConfigurationRepositoryProvider.get(), provideRxSharedPreferencesProvider.get());
  }

  /**
   * Each call hands a freshly requested Context to the module. SipService,
   * FirebaseNotificationService, KeyguardStateReceiver and WebSocketService each get their own
   * ActivityTaskUtil.
   */
  private ActivityTaskUtil activityTaskUtil() {
    return Corev2Module_ProvideActivityTaskUtilFactory.provideActivityTaskUtil(corev2Module, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Constructed directly with a Context from Corev2Module. BaseCallCenterApp is its only consumer.
   */
  private NotificationChannelsManager notificationChannelsManager() {
    return new NotificationChannelsManager(Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Chains two module calls, DB notifications manager then notifications manager.
   * FirebaseNotificationService and BaseCallCenterApp each get their own result.
   */
  private NotificationsManager notificationsManager() {
    return Corev2Module_ProvideNotificationsManagerFactory.provideNotificationsManager(corev2Module, Corev2Module_ProvideDBNotificationsManagerFactory.provideDBNotificationsManager(corev2Module));
  }

  /**
   * Reading the power, sensor, call history and audio providers here creates any of them not yet
   * built. SipService and IncomingCallActivity each trigger a separate module call, so this
   * component keeps no shared ProximityManager.
   */
  private ProximityManager proximityManager() {
    return SharedAppModule_ProvideProximityManagerFactory.provideProximityManager(sharedAppModule, providePowerManagerProvider.get(), provideSensorManagerProvider.get(), provideCallHistoryManagerProvider.get(), provideCallCenterAudioManagerProvider.get());
  }

  /**
   * Chains a DB notes manager call and a notes manager call. The app, presenters, note dialogs and
   * fragments that take a NotesManager each get a separate module result.
   */
  private NotesManager notesManager() {
    return Corev2Module_ProvideNotesManagerFactory.provideNotesManager(corev2Module, Corev2Module_ProvideDBNotesManagerFactory.provideDBNotesManager(corev2Module));
  }

  /**
   * Assembles the system contacts account from five helper results. For one call the module's DB
   * contact manager method runs three times: directly, inside dBContactsAccountsManager() and
   * inside dBActionManager(). The DB phone number manager method also runs three times.
   */
  private SystemContactsAccount systemContactsAccount() {
    return Corev2Module_ProvideSystemContactsManagerFactory.provideSystemContactsManager(corev2Module, dBContactManager(), dBContactsAccountsManager(), addressBookContactsManager(), iContactsInteractor(), dBActionManager());
  }

  /**
   * Needs three memoized repositories: authorization, configuration and contact method. Its first
   * call can therefore create all three if nothing else has asked for them yet.
   */
  private Authorize authorize() {
    return SharedAppModule_ProvideAuthorizeUseCaseFactory.provideAuthorizeUseCase(sharedAppModule, provideAuthorizationRepositoryProvider.get(), provideConfigurationRepositoryProvider.get(), provideContactMethodRepositoryProvider.get());
  }

  /**
   * Built per call over the memoized ConfigurationRepository. AppInfoPresenter is its only
   * consumer.
   */
  private GetLatestVersionChangelog getLatestVersionChangelog() {
    return SharedAppModule_ProvideGetLatestChangelogUseCaseFactory.provideGetLatestChangelogUseCase(sharedAppModule, provideConfigurationRepositoryProvider.get());
  }

  /**
   * Assigns every provider field in dependency order. Each create call receives the current values
   * of earlier fields, so moving a line above one of its inputs would pass null to that factory.
   * DoubleCheck.provider only wraps a factory, so nothing is constructed here.
   */
  private void initialize(final SharedAppModule sharedAppModuleParam,
      final Corev2Module corev2ModuleParam) {
    // The event bus has no inputs, so its position only has to come before any inject call, which
    // the constructor guarantees.
    this.provideEventBusProvider = DoubleCheck.provider(SharedAppModule_ProvideEventBusFactory.create(sharedAppModuleParam));
    // Assigned early because the CallCenterPreferences, NetworkUtil and audio manager factories
    // all take this provider.
    this.provideApplicationProvider = Corev2Module_ProvideApplicationFactory.create(corev2ModuleParam);
    this.provideCallCenterPreferencesProvider = DoubleCheck.provider(Corev2Module_ProvideCallCenterPreferencesFactory.create(corev2ModuleParam, provideApplicationProvider));
    // Rx preferences depend on the CallCenterPreferences provider assigned on the line above;
    // swapping the two lines would give this factory a null provider.
    this.provideRxSharedPreferencesProvider = DoubleCheck.provider(SharedAppModule_ProvideRxSharedPreferencesFactory.create(sharedAppModuleParam, provideCallCenterPreferencesProvider));
    this.provideDBAccountManagerProvider = Corev2Module_ProvideDBAccountManagerFactory.create(corev2ModuleParam);
    // The DB account manager provider on the previous line must already be set, since this factory
    // stores it for the first get().
    this.provideAccountManagerProvider = DoubleCheck.provider(Corev2Module_ProvideAccountManagerFactory.create(corev2ModuleParam, provideDBAccountManagerProvider));
    this.provideSipLineFromRealmMapperProvider = SharedAppModule_ProvideSipLineFromRealmMapperFactory.create(sharedAppModuleParam);
    // Depends on the mapper provider assigned just above.
    this.provideDBSipLinesManagerProvider = Corev2Module_ProvideDBSipLinesManagerFactory.create(corev2ModuleParam, provideSipLineFromRealmMapperProvider);
    this.provideSipAccountManagerProvider = Corev2Module_ProvideSipAccountManagerFactory.create(corev2ModuleParam);
    // Memoizing the bus here is what lets SipLinesManager and the injected dialogs and services
    // share one bus.
    this.provideSipLineBusProvider = DoubleCheck.provider(Corev2Module_ProvideSipLineBusFactory.create(corev2ModuleParam));
    this.provideNetworkChangeBusProvider = Corev2Module_ProvideNetworkChangeBusFactory.create(corev2ModuleParam);
    this.provideNetworkUtilProvider = DoubleCheck.provider(Corev2Module_ProvideNetworkUtilFactory.create(corev2ModuleParam, provideApplicationProvider));
    // The Context provider is set here, after the Application-based factories and before the
    // network listener, which reads it on the next line.
    this.provideContextProvider = Corev2Module_ProvideContextFactory.create(corev2ModuleParam);
    this.provideNetworkListenerProvider = DoubleCheck.provider(Corev2Module_ProvideNetworkListenerFactory.create(corev2ModuleParam, provideContextProvider));
    this.provideSipLinesManagerProvider = DoubleCheck.provider(Corev2Module_ProvideSipLinesManagerFactory.create(corev2ModuleParam, provideDBSipLinesManagerProvider, provideSipAccountManagerProvider, provideSipLineBusProvider, provideNetworkChangeBusProvider, provideNetworkUtilProvider, provideNetworkListenerProvider));
    this.provideDBPhoneNumberManagerProvider = Corev2Module_ProvideDBPhoneNumberManagerFactory.create(corev2ModuleParam);
    this.provideDBContactManagerProvider = Corev2Module_ProvideDBContactManagerFactory.create(corev2ModuleParam, provideDBPhoneNumberManagerProvider);
    this.provideContactManagerProvider = DoubleCheck.provider(Corev2Module_ProvideContactManagerFactory.create(corev2ModuleParam, provideDBContactManagerProvider));
    this.provideBaseUrlProvider = SharedAppModule_ProvideBaseUrlFactory.create(sharedAppModuleParam, provideRxSharedPreferencesProvider);
    this.provideConfigurationRemoteProvider = DoubleCheck.provider(SharedAppModule_ProvideConfigurationRemoteFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideContextProvider));
    this.provideDeviceSipAccountToRealmSipLineMapperProvider = DoubleCheck.provider(Corev2Module_ProvideDeviceSipAccountToRealmSipLineMapperFactory.create(corev2ModuleParam));
    this.provideDialingRewriteRuleToRealmMapperProvider = DoubleCheck.provider(Corev2Module_ProvideDialingRewriteRuleToRealmMapperFactory.create(corev2ModuleParam));
    this.provideLoggerConfigurationToRealmMapperProvider = DoubleCheck.provider(Corev2Module_ProvideLoggerConfigurationToRealmMapperFactory.create(corev2ModuleParam));
    this.provideConfigurationToRealmMapperProvider = DoubleCheck.provider(Corev2Module_ProvideConfigurationToRealmMapperFactory.create(corev2ModuleParam, provideDeviceSipAccountToRealmSipLineMapperProvider, provideDialingRewriteRuleToRealmMapperProvider, provideLoggerConfigurationToRealmMapperProvider));
    this.provideConfigurationLocalProvider = DoubleCheck.provider(Corev2Module_ProvideConfigurationLocalFactory.create(corev2ModuleParam, provideConfigurationToRealmMapperProvider));
    this.provideDBContactsAccountsManagerProvider = Corev2Module_ProvideDBContactsAccountsManagerFactory.create(corev2ModuleParam, provideDBContactManagerProvider);
    this.provideAccountsFactoryProvider = SharedAppModule_ProvideAccountsFactoryFactory.create(sharedAppModuleParam);
    // Uses CompanyDirectoryInteractor's own constructor factory with three providers. This
    // instance reaches only the configuration repository on the next line.
    this.companyDirectoryInteractorProvider = CompanyDirectoryInteractor_Factory.create(provideDBContactsAccountsManagerProvider, provideRxSharedPreferencesProvider, provideAccountsFactoryProvider);
    // Needs remote, local, the constructor-built interactor and preferences, all assigned above.
    // The contact method requests factory below depends on this line.
    this.provideConfigurationRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideConfigurationRepositoryFactory.create(sharedAppModuleParam, provideConfigurationRemoteProvider, provideConfigurationLocalProvider, companyDirectoryInteractorProvider, provideRxSharedPreferencesProvider));
    this.provideApi3ServiceProvider = DoubleCheck.provider(SharedAppModule_ProvideApi3ServiceFactory.create(sharedAppModuleParam, provideContextProvider));
    this.provideDeviceRemoteProvider = DoubleCheck.provider(SharedAppModule_ProvideDeviceRemoteFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideApi3ServiceProvider));
    this.provideDeviceRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideDeviceRepositoryFactory.create(sharedAppModuleParam, provideDeviceRemoteProvider, provideRxSharedPreferencesProvider));
    this.provideEnvironmentInfoProvider = DoubleCheck.provider(SharedAppModule_ProvideEnvironmentInfoProviderFactory.create(sharedAppModuleParam, provideContextProvider));
    this.provideEnvironmentInfoRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideEnvironmentInfoRepositoryFactory.create(sharedAppModuleParam, provideEnvironmentInfoProvider));
    this.provideContactsMethodRequestProvider = DoubleCheck.provider(SharedAppModule_ProvideContactsMethodRequestFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideConfigurationRepositoryProvider, provideDBSipLinesManagerProvider, provideContextProvider));
    this.provideContactMethodLocalProvider = DoubleCheck.provider(Corev2Module_ProvideContactMethodLocalFactory.create(corev2ModuleParam, provideDBSipLinesManagerProvider));
    this.provideContactMethodRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideContactMethodRepositoryFactory.create(sharedAppModuleParam, provideContactsMethodRequestProvider, provideRxSharedPreferencesProvider, provideContactMethodLocalProvider));
    this.provideCallBusFirstLevelProvider = DoubleCheck.provider(Corev2Module_ProvideCallBusFirstLevelFactory.create(corev2ModuleParam));
    this.provideSipCallManagerProvider = Corev2Module_ProvideSipCallManagerFactory.create(corev2ModuleParam);
    this.provideCallCenterAudioManagerProvider = DoubleCheck.provider(Corev2Module_ProvideCallCenterAudioManagerFactory.create(corev2ModuleParam, provideApplicationProvider));
    this.provideCallBusSecondLevelProvider = DoubleCheck.provider(Corev2Module_ProvideCallBusSecondLevelFactory.create(corev2ModuleParam));
    this.provideDBCallManagerProvider = Corev2Module_ProvideDBCallManagerFactory.create(corev2ModuleParam);
    this.provideCallHistoryManagerProvider = DoubleCheck.provider(Corev2Module_ProvideCallHistoryManagerFactory.create(corev2ModuleParam, provideCallBusFirstLevelProvider, provideCallBusSecondLevelProvider, provideDBCallManagerProvider, provideContactManagerProvider));
    this.provideDialingRewriteRuleLocalProvider = DoubleCheck.provider(SharedAppModule_ProvideDialingRewriteRuleLocalFactory.create(sharedAppModuleParam));
    this.provideDialingRewriteRuleRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideDialingRewriteRuleRepositoryFactory.create(sharedAppModuleParam, provideDialingRewriteRuleLocalProvider));
    this.provideFileUtilsProvider = DoubleCheck.provider(SharedAppModule_ProvideFileUtilsFactory.create(sharedAppModuleParam, provideContextProvider));
    this.provideRecordBusProvider = DoubleCheck.provider(Corev2Module_ProvideRecordBusFactory.create(corev2ModuleParam));
    // The record manager must be assigned before CallManager on the next line, which takes it as
    // its last input.
    this.provideCallRecordManagerProvider = Corev2Module_ProvideCallRecordManagerFactory.create(corev2ModuleParam, provideFileUtilsProvider, provideDBCallManagerProvider, provideAccountManagerProvider, provideSipCallManagerProvider, provideRecordBusProvider, provideSipLinesManagerProvider);
    // Reads nine providers, all assigned above. This is the deepest point of the graph, and later
    // factories that take CallManager must follow it.
    this.provideCallManagerProvider = DoubleCheck.provider(Corev2Module_ProvideCallManagerFactory.create(corev2ModuleParam, provideCallBusFirstLevelProvider, provideSipCallManagerProvider, provideSipLinesManagerProvider, provideAccountManagerProvider, provideCallCenterAudioManagerProvider, provideCallHistoryManagerProvider, provideDialingRewriteRuleRepositoryProvider, provideContactManagerProvider, provideCallRecordManagerProvider));
    this.provideCallMediatorProvider = DoubleCheck.provider(SharedAppModule_ProvideCallMediatorFactory.create(sharedAppModuleParam, provideAccountManagerProvider, provideCallManagerProvider, provideCallHistoryManagerProvider, provideSipLinesManagerProvider, provideContactManagerProvider, provideNetworkUtilProvider));
    this.provideSipLineColorFacadeProvider = DoubleCheck.provider(SharedAppModule_ProvideSipLineColorFacadeFactory.create(sharedAppModuleParam, provideSipLinesManagerProvider));
    this.provideCallCenterApiManagerProvider = DoubleCheck.provider(SharedAppModule_ProvideCallCenterApiManagerFactory.create(sharedAppModuleParam));
    // Uses the plain CallCenterPreferences provider rather than the Rx preferences wrapper.
    this.provideSipManagerProvider = DoubleCheck.provider(Corev2Module_ProvideSipManagerFactory.create(corev2ModuleParam, provideCallCenterPreferencesProvider, provideSipLinesManagerProvider, provideCallCenterAudioManagerProvider, provideNetworkUtilProvider));
    this.provideNetworkChangeReceiverProvider = DoubleCheck.provider(SharedAppModule_ProvideNetworkChangeReceiverFactory.create(sharedAppModuleParam));
    this.provideKeyguardStateReceiverProvider = DoubleCheck.provider(SharedAppModule_ProvideKeyguardStateReceiverFactory.create(sharedAppModuleParam));
    this.provideConnectionsHolderProvider = DoubleCheck.provider(SharedAppModule_ProvideConnectionsHolderFactory.create(sharedAppModuleParam));
    this.provideCallCenterTelecomApiProvider = DoubleCheck.provider(SharedAppModule_ProvideCallCenterTelecomApiFactory.create(sharedAppModuleParam, provideContextProvider));
    this.providePowerManagerProvider = DoubleCheck.provider(SharedAppModule_ProvidePowerManagerFactory.create(sharedAppModuleParam, provideContextProvider));
    this.provideSensorManagerProvider = DoubleCheck.provider(SharedAppModule_ProvideSensorManagerFactory.create(sharedAppModuleParam, provideContextProvider));
    this.provideNetworkChangedBusProvider = DoubleCheck.provider(Corev2Module_ProvideNetworkChangedBusFactory.create(corev2ModuleParam));
    this.provideAuthorizationRemoteProvider = DoubleCheck.provider(SharedAppModule_ProvideAuthorizationRemoteFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideContextProvider));
    this.provideAuthorizationRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideAuthorizationRepositoryFactory.create(sharedAppModuleParam, provideAuthorizationRemoteProvider, provideEnvironmentInfoProvider, provideRxSharedPreferencesProvider));
    this.provideDBActionManagerProvider = Corev2Module_ProvideDBActionManagerFactory.create(corev2ModuleParam, provideDBContactManagerProvider, provideDBCallManagerProvider);
    this.provideActionsManagerProvider = DoubleCheck.provider(Corev2Module_ProvideActionsManagerFactory.create(corev2ModuleParam, provideDBActionManagerProvider, provideCallBusSecondLevelProvider));
    this.provideCompanyDirectoryProvider = DoubleCheck.provider(SharedAppModule_ProvideCompanyDirectoryFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideContextProvider));
    // Requires CallManager, sip lines, call history and network util, all assigned earlier.
    this.provideDragConditionsProvider = DoubleCheck.provider(SharedAppModule_ProvideDragConditionsFactory.create(sharedAppModuleParam, provideCallManagerProvider, provideSipLinesManagerProvider, provideCallHistoryManagerProvider, provideNetworkUtilProvider));
    // Sound manager has only the Context input and is the last field set. Once initialize returns,
    // every provider field is non-null.
    this.provideSoundManagerProvider = DoubleCheck.provider(Corev2Module_ProvideSoundManagerFactory.create(corev2ModuleParam, provideContextProvider));
  }

  /**
   * Each inject overload passes its target to a matching private routine; the routine's return
   * value is ignored.
   */
  @Override
  public void inject(final NoSipLinesDialog dialog) {
    injectNoSipLinesDialog(dialog);
  }

  /**
   * Accepts the activity and sets nothing on it, so calling this overload leaves
   * AuthorizationActivity unchanged.
   */
  @Override
  public void inject(final AuthorizationActivity authorizationActivity) {
  }

  /**
   * Accepts the activity and sets nothing on it.
   */
  @Override
  public void inject(final KeepDataActivity keepDataActivity) {
  }

  /**
   * Accepts the activity and sets nothing on it.
   */
  @Override
  public void inject(final NewKeepDataActivity newKeepDataActivity) {
  }

  /**
   * Accepts the activity and sets nothing on it.
   */
  @Override
  public void inject(final SuccessActivity successActivity) {
  }

  /**
   * The memoized provider also creates a CallCenterApiManager. Passing an instance here fills its
   * managers, repositories and use cases.
   */
  @Override
  public void inject(final CallCenterApiManager callCenterApiManager) {
    injectCallCenterApiManager(callCenterApiManager);
  }

  @Override
  public void inject(final SipLineChooseDialog sipLineChooseDialog) {
    injectSipLineChooseDialog(sipLineChooseDialog);
  }

  @Override
  public void inject(final SipLineStatusDialog sipLineStatusDialog) {
    injectSipLineStatusDialog(sipLineStatusDialog);
  }

  @Override
  public void inject(final SipSettingsDialog sipSettingsDialog) {
    injectSipSettingsDialog(sipSettingsDialog);
  }

  /**
   * Fills the SIP service with memoized managers plus freshly built ActivityTaskUtil and
   * ProximityManager objects.
   */
  @Override
  public void inject(final SipService sipService) {
    injectSipService(sipService);
  }

  @Override
  public void inject(final ContactsImportService contactsImportService) {
    injectContactsImportService(contactsImportService);
  }

  @Override
  public void inject(final StatusBarFragment statusBarFragment) {
    injectStatusBarFragment(statusBarFragment);
  }

  @Override
  public void inject(final CallHistorySectionFragment callHistorySectionFragment) {
    injectCallHistorySectionFragment(callHistorySectionFragment);
  }

  @Override
  public void inject(final FirebaseTokenService firebaseTokenService) {
    injectFirebaseTokenService(firebaseTokenService);
  }

  @Override
  public void inject(final FirebaseNotificationService firebaseNotificationService) {
    injectFirebaseNotificationService(firebaseNotificationService);
  }

  @Override
  public void inject(final RemoteControlReceiver remoteControlReceiver) {
    injectRemoteControlReceiver(remoteControlReceiver);
  }

  @Override
  public void inject(final StatusBarPresenter statusBarPresenter) {
    injectStatusBarPresenter(statusBarPresenter);
  }

  @Override
  public void inject(final ContactsPresenter contactsPresenter) {
    injectContactsPresenter(contactsPresenter);
  }

  @Override
  public void inject(final BacklogCallsPresenter backlogCallsPresenter) {
    injectBacklogCallsPresenter(backlogCallsPresenter);
  }

  @Override
  public void inject(final ActiveCallsPresenter activeCallsPresenter) {
    injectActiveCallsPresenter(activeCallsPresenter);
  }

  @Override
  public void inject(final ActionButtonsPresenter actionButtonsPresenter) {
    injectActionButtonsPresenter(actionButtonsPresenter);
  }

  @Override
  public void inject(final AccountPresenter accountPresenter) {
    injectAccountPresenter(accountPresenter);
  }

  @Override
  public void inject(final InCallPresenter inCallPresenter) {
    injectInCallPresenter(inCallPresenter);
  }

  @Override
  public void inject(final AuthorizationInteractor authorizationInteractor) {
    injectAuthorizationInteractor(authorizationInteractor);
  }

  @Override
  public void inject(final AuthorizationPresenter authorizationPresenter) {
    injectAuthorizationPresenter(authorizationPresenter);
  }

  @Override
  public void inject(final KeepDataPresenter keepDataPresenter) {
    injectKeepDataPresenter(keepDataPresenter);
  }

  @Override
  public void inject(final SuccessPresenter successPresenter) {
    injectSuccessPresenter(successPresenter);
  }

  @Override
  public void inject(final NotesPresenter notesPresenter) {
    injectNotesPresenter(notesPresenter);
  }

  @Override
  public void inject(final RecentCallsPresenter recentCallsPresenter) {
    injectRecentCallsPresenter(recentCallsPresenter);
  }

  @Override
  public void inject(final EditNotePresenter editNotePresenter) {
    injectEditNotePresenter(editNotePresenter);
  }

  @Override
  public void inject(final ContactInfoPresenter contactInfoPresenter) {
    injectContactInfoPresenter(contactInfoPresenter);
  }

  @Override
  public void inject(final SipLinesPresenter sipLinesPresenter) {
    injectSipLinesPresenter(sipLinesPresenter);
  }

  @Override
  public void inject(final ActiveBacklogCallsPresenter activeBacklogCallsPresenter) {
    injectActiveBacklogCallsPresenter(activeBacklogCallsPresenter);
  }

  @Override
  public void inject(final MainPresenter mainPresenter) {
    injectMainPresenter(mainPresenter);
  }

  @Override
  public void inject(final MainInteractor mainInteractor) {
    injectMainInteractor(mainInteractor);
  }

  /**
   * Injecting the application pulls many memoized managers at once, so any of them not yet
   * requested are created during this call.
   */
  @Override
  public void inject(final BaseCallCenterApp app) {
    injectBaseCallCenterApp(app);
  }

  @Override
  public void inject(final QaSettingsFragment qaSettingsFragment) {
    injectQaSettingsFragment(qaSettingsFragment);
  }

  @Override
  public void inject(final AppInfoPresenter appInfoPresenter) {
    injectAppInfoPresenter(appInfoPresenter);
  }

  @Override
  public void inject(final IntentActivity intentActivity) {
    injectIntentActivity(intentActivity);
  }

  @Override
  public void inject(final OverscreenNotificationView overscreenNotificationView) {
    injectOverscreenNotificationView(overscreenNotificationView);
  }

  @Override
  public void inject(final IncomingCallActivity incomingCallActivity) {
    injectIncomingCallActivity(incomingCallActivity);
  }

  @Override
  public void inject(final IncomingCallPresenter incomingCallPresenter) {
    injectIncomingCallPresenter(incomingCallPresenter);
  }

  @Override
  public void inject(final NewKeepDataPresenter newKeepDataPresenter) {
    injectNewKeepDataPresenter(newKeepDataPresenter);
  }

  @Override
  public void inject(final GeneralSectionFragment generalSectionFragment) {
    injectGeneralSectionFragment(generalSectionFragment);
  }

  @Override
  public void inject(final CreateContactFragment createContactFragment) {
    injectCreateContactFragment(createContactFragment);
  }

  @Override
  public void inject(final CEContactPresenter ceContactPresenter) {
    injectCEContactPresenter(ceContactPresenter);
  }

  @Override
  public void inject(final ActiveContactView activeContactView) {
    injectActiveContactView(activeContactView);
  }

  /**
   * Fills an already created accounts factory. The factory objects returned by the static module
   * method are separate objects that this component does not inject by itself.
   */
  @Override
  public void inject(final ContactsAccountsFactory contactsAccountsFactory) {
    injectContactsAccountsFactory(contactsAccountsFactory);
  }

  @Override
  public void inject(final KeyguardStateReceiver keyguardStateReceiver) {
    injectKeyguardStateReceiver(keyguardStateReceiver);
  }

  @Override
  public void inject(final PickOutputDevice pickOutputDevice) {
    injectPickOutputDevice(pickOutputDevice);
  }

  @Override
  public void inject(final RecentContextDialogPresenter recentContextDialogPresenter) {
    injectRecentContextDialogPresenter(recentContextDialogPresenter);
  }

  @Override
  public void inject(final CallCenterTelecomApiConnectionService callCenterTelecomApiConnectionService) {
    injectCallCenterTelecomApiConnectionService(callCenterTelecomApiConnectionService);
  }

  @Override
  public void inject(final CallCenterTelecomApi callCenterTelecomApi) {
    injectCallCenterTelecomApi(callCenterTelecomApi);
  }

  @Override
  public void inject(final WebSocketService webSocketService) {
    injectWebSocketService(webSocketService);
  }

  @Override
  public void inject(final AvatarEditorPresenter avatarEditorPresenter) {
    injectAvatarEditorPresenter(avatarEditorPresenter);
  }

  @Override
  public void inject(final IntegrationsSectionFragment integrationsSectionFragment) {
    injectIntegrationsSectionFragment(integrationsSectionFragment);
  }

  /**
   * Accepts the fragment and sets nothing on it.
   */
  @Override
  public void inject(final AccountDetailsFragment accountDetailsFragment) {
  }

  @Override
  public void inject(final ConnectionDialogUtil dialogUtil) {
    injectConnectionDialogUtil(dialogUtil);
  }

  @Override
  public void inject(final GrandStreamHookEventReceiver receiver) {
    injectGrandStreamHookEventReceiver(receiver);
  }

  @Override
  public void inject(final NetworkChangeReceiver networkChangeReceiver) {
    injectNetworkChangeReceiver(networkChangeReceiver);
  }

  @Override
  public void inject(final MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(final AccountRecentsFragment accountRecentsFragment) {
    injectAccountRecentsFragment(accountRecentsFragment);
  }

  @Override
  public void inject(final ContactRecentsFragment contactRecentsFragment) {
    injectContactRecentsFragment(contactRecentsFragment);
  }

  @Override
  public void inject(final ActionButtonsFragment actionButtonsFragment) {
    injectActionButtonsFragment(actionButtonsFragment);
  }

  @Override
  public void inject(final DialpadFragment dialpadFragment) {
    injectDialpadFragment(dialpadFragment);
  }

  @Override
  public void inject(final ContactInfoFragment contactInfoFragment) {
    injectContactInfoFragment(contactInfoFragment);
  }

  @Override
  public void inject(final CallAreaFragment callAreaFragment) {
    injectCallAreaFragment(callAreaFragment);
  }

  @Override
  public void inject(final ContactsFragment contactsFragment) {
    injectContactsFragment(contactsFragment);
  }

  @Override
  public void inject(final AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(final AccountInfoFragment accountInfoFragment) {
    injectAccountInfoFragment(accountInfoFragment);
  }

  @Override
  public void inject(final InCallFragment inCallFragment) {
    injectInCallFragment(inCallFragment);
  }

  @Override
  public void inject(final ContactDetailsFragment contactDetailsFragment) {
    injectContactDetailsFragment(contactDetailsFragment);
  }

  @Override
  public void inject(final NotesListFragment notesListFragment) {
    injectNotesListFragment(notesListFragment);
  }

  @Override
  public void inject(final CreateNoteDialog createNoteDialog) {
    injectCreateNoteDialog(createNoteDialog);
  }

  @Override
  public void inject(final EditNoteDialog editNoteDialog) {
    injectEditNoteDialog(editNoteDialog);
  }

  @Override
  public void inject(final PickOutputAudioSourceMenuAdapter adapter) {
    injectPickOutputAudioSourceMenuAdapter(adapter);
  }

  @Override
  public void inject(final RecentContextPopupDialog recentContextPopupDialog) {
    injectRecentContextPopupDialog(recentContextPopupDialog);
  }

  @Override
  public void inject(final CrmSectionTabletFragment crmSectionTabletFragment) {
    injectCrmSectionTabletFragment(crmSectionTabletFragment);
  }

  /**
   * Injects only the shared EventBus.
   */
  private NoSipLinesDialog injectNoSipLinesDialog(final NoSipLinesDialog instance) {
    NoSipLinesDialog_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Fills the API manager with memoized managers and repositories and with use cases freshly built
   * by the helpers. The Context comes from a direct Corev2Module call rather than the provider
   * field.
   */
  private CallCenterApiManager injectCallCenterApiManager(final CallCenterApiManager instance) {
    CallCenterApiManager_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    CallCenterApiManager_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    CallCenterApiManager_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    CallCenterApiManager_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    CallCenterApiManager_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    CallCenterApiManager_MembersInjector.injectSipLineBus(instance, provideSipLineBusProvider.get());
    CallCenterApiManager_MembersInjector.injectSyncConfiguration(instance, syncConfiguration());
    CallCenterApiManager_MembersInjector.injectPatchDevice(instance, patchDevice());
    CallCenterApiManager_MembersInjector.injectPatchCallCenterContactMethod(instance, patchContactMethod());
    CallCenterApiManager_MembersInjector.injectPatchDeviceSipAccount(instance, patchDeviceSipAccount());
    CallCenterApiManager_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    CallCenterApiManager_MembersInjector.injectSendAvatarToServer(instance, sendAvatarToServer());
    CallCenterApiManager_MembersInjector.injectPatchDeviceOwner(instance, patchDeviceOwner());
    CallCenterApiManager_MembersInjector.injectContactMethodRepository(instance, provideContactMethodRepositoryProvider.get());
    CallCenterApiManager_MembersInjector.injectConfigurationRepository(instance, provideConfigurationRepositoryProvider.get());
    // This interactor comes from the module path in iCompanyDirectoryInteractor(). It is not the
    // constructor-built one held by the ConfigurationRepository injected on the line above.
    CallCenterApiManager_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    // A fresh module call, so this accounts factory is not the one inside the company directory
    // interactor built on the line above.
    CallCenterApiManager_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Gives the dialog the shared sip lines, contacts, mediator, color facade, event bus and network
   * util.
   */
  private SipLineChooseDialog injectSipLineChooseDialog(final SipLineChooseDialog instance) {
    SipLineChooseDialog_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    SipLineChooseDialog_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    SipLineChooseDialog_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    SipLineChooseDialog_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    SipLineChooseDialog_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SipLineChooseDialog_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    return instance;
  }

  /**
   * Adds the memoized CallCenterApiManager to the shared sip line and account managers.
   */
  private SipLineStatusDialog injectSipLineStatusDialog(final SipLineStatusDialog instance) {
    SipLineStatusDialog_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    SipLineStatusDialog_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    SipLineStatusDialog_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    SipLineStatusDialog_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    SipLineStatusDialog_MembersInjector.injectCallCenterApiManager(instance, provideCallCenterApiManagerProvider.get());
    return instance;
  }

  /**
   * Receives the plain CallCenterPreferences rather than the Rx preferences wrapper.
   */
  private SipSettingsDialog injectSipSettingsDialog(final SipSettingsDialog instance) {
    SipSettingsDialog_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    return instance;
  }

  /**
   * Mostly memoized inputs, so the service shares managers with the UI layer. ActivityTaskUtil and
   * ProximityManager are built fresh for this injection.
   */
  private SipService injectSipService(final SipService instance) {
    SipService_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    SipService_MembersInjector.injectSipManager(instance, provideSipManagerProvider.get());
    SipService_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    SipService_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    SipService_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    SipService_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    SipService_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    // New ActivityTaskUtil per injection.
    SipService_MembersInjector.injectActivityTaskUtil(instance, activityTaskUtil());
    // Same memoized receiver objects that MainActivity and the inject overloads for the receivers
    // work with.
    SipService_MembersInjector.injectNetworkChangeReceiver(instance, provideNetworkChangeReceiverProvider.get());
    SipService_MembersInjector.injectKeyguardStateReceiver(instance, provideKeyguardStateReceiverProvider.get());
    SipService_MembersInjector.injectEnvironmentInfoProvider(instance, provideEnvironmentInfoProvider.get());
    SipService_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    // Same connections holder the telecom connection service and CallCenterTelecomApi receive.
    SipService_MembersInjector.injectConnectionHolderTelecomApi(instance, provideConnectionsHolderProvider.get());
    SipService_MembersInjector.injectCallCenterTelecomApi(instance, provideCallCenterTelecomApiProvider.get());
    // Building the proximity manager here also creates the power and sensor managers on their
    // first request.
    SipService_MembersInjector.injectProximityManager(instance, proximityManager());
    return instance;
  }

  /**
   * Combines shared managers with a system contacts account freshly assembled by
   * systemContactsAccount().
   */
  private ContactsImportService injectContactsImportService(final ContactsImportService instance) {
    ContactsImportService_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    // One call here runs the DB contact manager module method three times; see
    // systemContactsAccount().
    ContactsImportService_MembersInjector.injectSystemAccountManager(instance, systemContactsAccount());
    // Receives CallCenterPreferences, not the Rx wrapper.
    ContactsImportService_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    ContactsImportService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Three memoized inputs: color facade, network util and sip lines.
   */
  private StatusBarFragment injectStatusBarFragment(final StatusBarFragment instance) {
    StatusBarFragment_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    StatusBarFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    StatusBarFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  private CallHistorySectionFragment injectCallHistorySectionFragment(
      final CallHistorySectionFragment instance) {
    CallHistorySectionFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * Shares the API manager and event bus with the rest of the app.
   */
  private FirebaseTokenService injectFirebaseTokenService(final FirebaseTokenService instance) {
    FirebaseTokenService_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    FirebaseTokenService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Mixes memoized managers with a fresh NotificationsManager and ActivityTaskUtil.
   */
  private FirebaseNotificationService injectFirebaseNotificationService(
      final FirebaseNotificationService instance) {
    FirebaseNotificationService_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    FirebaseNotificationService_MembersInjector.injectNotificationsManager(instance, notificationsManager());
    FirebaseNotificationService_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectCallCenterApiManager(instance, provideCallCenterApiManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectActivityTaskUtil(instance, activityTaskUtil());
    FirebaseNotificationService_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the memoized CallManager.
   */
  private RemoteControlReceiver injectRemoteControlReceiver(final RemoteControlReceiver instance) {
    RemoteControlReceiver_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    return instance;
  }

  /**
   * The recording bus and the PublishBus of Unit are the same objects CallRecordManager and
   * NetworkChangeReceiver hold.
   */
  private StatusBarPresenter injectStatusBarPresenter(final StatusBarPresenter instance) {
    StatusBarPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    StatusBarPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    StatusBarPresenter_MembersInjector.injectRecordingBus(instance, provideRecordBusProvider.get());
    StatusBarPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    StatusBarPresenter_MembersInjector.injectNetworkChangedBus(instance, provideNetworkChangedBusProvider.get());
    return instance;
  }

  private ContactsPresenter injectContactsPresenter(final ContactsPresenter instance) {
    ContactsPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ContactsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ContactsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    ContactsPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    ContactsPresenter_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    ContactsPresenter_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    ContactsPresenter_MembersInjector.injectNotesManager(instance, notesManager());
    ContactsPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * All three inputs are memoized.
   */
  private BacklogCallsPresenter injectBacklogCallsPresenter(final BacklogCallsPresenter instance) {
    BacklogCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    BacklogCallsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    BacklogCallsPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Two memoized inputs: call history and contacts.
   */
  private ActiveCallsPresenter injectActiveCallsPresenter(final ActiveCallsPresenter instance) {
    ActiveCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ActiveCallsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    return instance;
  }

  /**
   * All eight inputs are memoized.
   */
  private ActionButtonsPresenter injectActionButtonsPresenter(
      final ActionButtonsPresenter instance) {
    ActionButtonsPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ActionButtonsPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    ActionButtonsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ActionButtonsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    ActionButtonsPresenter_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    ActionButtonsPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    ActionButtonsPresenter_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    ActionButtonsPresenter_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Two memoized inputs: accounts and sip lines.
   */
  private AccountPresenter injectAccountPresenter(final AccountPresenter instance) {
    AccountPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    AccountPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * The preferences here are the plain CallCenterPreferences.
   */
  private InCallPresenter injectInCallPresenter(final InCallPresenter instance) {
    InCallPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    InCallPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    InCallPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    InCallPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    InCallPresenter_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    InCallPresenter_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  /**
   * The Context comes straight from Corev2Module; network util and sip lines are the shared
   * objects.
   */
  private AuthorizationInteractor injectAuthorizationInteractor(
      final AuthorizationInteractor instance) {
    AuthorizationInteractor_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    AuthorizationInteractor_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    AuthorizationInteractor_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * The interactor comes from a SharedAppModule call, separate from any instance filled through
   * inject(AuthorizationInteractor).
   */
  private AuthorizationPresenter injectAuthorizationPresenter(
      final AuthorizationPresenter instance) {
    AuthorizationPresenter_MembersInjector.injectInteractor(instance, SharedAppModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(sharedAppModule));
    // authorize() may create the authorization, configuration and contact method repositories on
    // this first use.
    AuthorizationPresenter_MembersInjector.injectAuthorizeUseCase(instance, authorize());
    AuthorizationPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    AuthorizationPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    AuthorizationPresenter_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    return instance;
  }

  /**
   * Two memoized inputs: sip lines and accounts.
   */
  private KeepDataPresenter injectKeepDataPresenter(final KeepDataPresenter instance) {
    KeepDataPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    KeepDataPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared AccountManager.
   */
  private SuccessPresenter injectSuccessPresenter(final SuccessPresenter instance) {
    SuccessPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Fresh notes manager and accounts factory, shared ContactsManager.
   */
  private NotesPresenter injectNotesPresenter(final NotesPresenter instance) {
    NotesPresenter_MembersInjector.injectNotesManager(instance, notesManager());
    NotesPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    NotesPresenter_MembersInjector.injectAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  private RecentCallsPresenter injectRecentCallsPresenter(final RecentCallsPresenter instance) {
    RecentCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    RecentCallsPresenter_MembersInjector.injectCallRecordManager(instance, callRecordManager());
    RecentCallsPresenter_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    RecentCallsPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    RecentCallsPresenter_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    return instance;
  }

  /**
   * Same input set as NotesPresenter, in a different order.
   */
  private EditNotePresenter injectEditNotePresenter(final EditNotePresenter instance) {
    EditNotePresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    EditNotePresenter_MembersInjector.injectNotesManager(instance, notesManager());
    EditNotePresenter_MembersInjector.injectAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Phone number manager and record manager are built fresh for this injection, while mediator,
   * contacts and call history are shared.
   */
  private ContactInfoPresenter injectContactInfoPresenter(final ContactInfoPresenter instance) {
    ContactInfoPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ContactInfoPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    ContactInfoPresenter_MembersInjector.injectPhoneNumberManager(instance, phoneNumberManager());
    ContactInfoPresenter_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    ContactInfoPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ContactInfoPresenter_MembersInjector.injectRecordManager(instance, callRecordManager());
    ContactInfoPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Receives only the shared SipLinesManager.
   */
  private SipLinesPresenter injectSipLinesPresenter(final SipLinesPresenter instance) {
    SipLinesPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Two memoized inputs: call history and contacts.
   */
  private ActiveBacklogCallsPresenter injectActiveBacklogCallsPresenter(
      final ActiveBacklogCallsPresenter instance) {
    ActiveBacklogCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ActiveBacklogCallsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    return instance;
  }

  /**
   * The widest presenter injection. It mixes memoized managers with per-injection helpers:
   * interactors, GetConfiguration, FileUtils, PhotoUtil, the system contacts account and an
   * accounts factory.
   */
  private MainPresenter injectMainPresenter(final MainPresenter instance) {
    MainPresenter_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    MainPresenter_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    MainPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    // A SharedAppModule call, not an object filled through inject(MainInteractor).
    MainPresenter_MembersInjector.injectInteractor(instance, SharedAppModule_ProvideMainInteractorFactory.provideMainInteractor(sharedAppModule));
    MainPresenter_MembersInjector.injectContactsInteractor(instance, iContactsInteractor());
    MainPresenter_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    MainPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    MainPresenter_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    MainPresenter_MembersInjector.injectGetConfiguration(instance, getConfiguration());
    MainPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    MainPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    // Concrete FileUtils from fileUtils(), distinct from the memoized IFileUtils inside the
    // PhotoUtil on the next line.
    MainPresenter_MembersInjector.injectFileUtils(instance, fileUtils());
    MainPresenter_MembersInjector.injectPhotoUtil(instance, photoUtil());
    MainPresenter_MembersInjector.injectTelecomApiManager(instance, provideCallCenterTelecomApiProvider.get());
    MainPresenter_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    // Assembling this account runs several DB module calls; see systemContactsAccount().
    MainPresenter_MembersInjector.injectSystemContactsAccount(instance, systemContactsAccount());
    MainPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    MainPresenter_MembersInjector.injectContactMethodRepository(instance, provideContactMethodRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives both preference objects: CallCenterPreferences as preferences and the Rx wrapper as
   * base prefs.
   */
  private MainInteractor injectMainInteractor(final MainInteractor instance) {
    MainInteractor_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    MainInteractor_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    MainInteractor_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    MainInteractor_MembersInjector.injectBasePrefs(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Each memoized get() here creates its object if nothing has asked for it before. The call
   * manager, history manager and their whole input chain may therefore be built during this
   * routine.
   */
  private BaseCallCenterApp injectBaseCallCenterApp(final BaseCallCenterApp instance) {
    BaseCallCenterApp_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectActionManager(instance, provideActionsManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectNotesManager(instance, notesManager());
    BaseCallCenterApp_MembersInjector.injectNotificationsManager(instance, notificationsManager());
    BaseCallCenterApp_MembersInjector.injectSipLineBus(instance, provideSipLineBusProvider.get());
    BaseCallCenterApp_MembersInjector.injectSipManager(instance, provideSipManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    // A new NotificationChannelsManager for this injection, constructed with the module's Context.
    BaseCallCenterApp_MembersInjector.injectNotificationChannelsManager(instance, notificationChannelsManager());
    BaseCallCenterApp_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    // Built through the module path, so not the interactor held by ConfigurationRepository.
    BaseCallCenterApp_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    return instance;
  }

  /**
   * Combines shared preferences, repository, sip lines and API manager with a fresh company
   * directory interactor.
   */
  private QaSettingsFragment injectQaSettingsFragment(final QaSettingsFragment instance) {
    QaSettingsFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    QaSettingsFragment_MembersInjector.injectContactMethodRepository(instance, provideContactMethodRepositoryProvider.get());
    QaSettingsFragment_MembersInjector.injectSipLineManager(instance, provideSipLinesManagerProvider.get());
    QaSettingsFragment_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    QaSettingsFragment_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    return instance;
  }

  /**
   * Both use cases are built per injection over memoized repositories.
   */
  private AppInfoPresenter injectAppInfoPresenter(final AppInfoPresenter instance) {
    AppInfoPresenter_MembersInjector.injectGetLatestChangelog(instance, getLatestVersionChangelog());
    AppInfoPresenter_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    return instance;
  }

  private IntentActivity injectIntentActivity(final IntentActivity instance) {
    IntentActivity_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    IntentActivity_MembersInjector.injectMainInteractor(instance, SharedAppModule_ProvideMainInteractorFactory.provideMainInteractor(sharedAppModule));
    IntentActivity_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    IntentActivity_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    // A new ParseUri per injection, created with its no-argument constructor.
    IntentActivity_MembersInjector.injectParseUri(instance, new ParseUri());
    IntentActivity_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    IntentActivity_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * All four inputs are memoized, so the overlay view shares call and audio state with the rest of
   * the app.
   */
  private OverscreenNotificationView injectOverscreenNotificationView(
      final OverscreenNotificationView instance) {
    OverscreenNotificationView_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    OverscreenNotificationView_MembersInjector.injectSipLines(instance, provideSipLinesManagerProvider.get());
    OverscreenNotificationView_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    OverscreenNotificationView_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    return instance;
  }

  /**
   * Only the proximity manager is built per injection; see proximityManager().
   */
  private IncomingCallActivity injectIncomingCallActivity(final IncomingCallActivity instance) {
    IncomingCallActivity_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    IncomingCallActivity_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    IncomingCallActivity_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    IncomingCallActivity_MembersInjector.injectProximityManager(instance, proximityManager());
    return instance;
  }

  /**
   * All five inputs are memoized.
   */
  private IncomingCallPresenter injectIncomingCallPresenter(final IncomingCallPresenter instance) {
    IncomingCallPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    IncomingCallPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    IncomingCallPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    IncomingCallPresenter_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    IncomingCallPresenter_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared SipLinesManager.
   */
  private NewKeepDataPresenter injectNewKeepDataPresenter(final NewKeepDataPresenter instance) {
    NewKeepDataPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the Rx preferences.
   */
  private IntegrationsSectionFragment injectIntegrationsSectionFragment(
      final IntegrationsSectionFragment instance) {
    IntegrationsSectionFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Receives only the Rx preferences.
   */
  private GeneralSectionFragment injectGeneralSectionFragment(final GeneralSectionFragment instance) {
    GeneralSectionFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Receives the memoized ContactsManager.
   */
  private CreateContactFragment injectCreateContactFragment(final CreateContactFragment instance) {
    CreateContactFragment_MembersInjector.injectContactManager(instance, provideContactManagerProvider.get());
    return instance;
  }

  /**
   * Gets the DB-level contact manager from dBContactManager() and a DB call manager straight from
   * the module, plus a fresh PhotoUtil and accounts factory. None of these is memoized here.
   */
  private CEContactPresenter injectCEContactPresenter(final CEContactPresenter instance) {
    CEContactPresenter_MembersInjector.injectContactManager(instance, dBContactManager());
    CEContactPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    CEContactPresenter_MembersInjector.injectDbCallManager(instance, Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module));
    CEContactPresenter_MembersInjector.injectPhotoUtil(instance, photoUtil());
    return instance;
  }

  /**
   * Two memoized inputs: color facade and sip lines.
   */
  private ActiveContactView injectActiveContactView(final ActiveContactView instance) {
    ActiveContactView_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    ActiveContactView_MembersInjector.injectSipLineManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Fills an accounts factory mostly from per-call helpers. In one injection the DB contact
   * manager module method runs three times: directly, inside dBContactsAccountsManager() and
   * inside dBActionManager().
   */
  private ContactsAccountsFactory injectContactsAccountsFactory(
      final ContactsAccountsFactory instance) {
    ContactsAccountsFactory_MembersInjector.injectDbContactsAccountsManager(instance, dBContactsAccountsManager());
    ContactsAccountsFactory_MembersInjector.injectDbContactManager(instance, dBContactManager());
    ContactsAccountsFactory_MembersInjector.injectAddressBookContactsManager(instance, addressBookContactsManager());
    ContactsAccountsFactory_MembersInjector.injectContactInteractor(instance, iContactsInteractor());
    ContactsAccountsFactory_MembersInjector.injectWebSocketInteractor(instance, iWebSocketInteractor());
    ContactsAccountsFactory_MembersInjector.injectDbActionManager(instance, dBActionManager());
    ContactsAccountsFactory_MembersInjector.injectAppContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    // File utils, preferences and company directory requests are the shared memoized objects.
    ContactsAccountsFactory_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    ContactsAccountsFactory_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    ContactsAccountsFactory_MembersInjector.injectCompanyDirectoryRequests(instance, provideCompanyDirectoryProvider.get());
    // A fresh module call on each injection.
    ContactsAccountsFactory_MembersInjector.injectCacheInteractor(instance, SharedAppModule_ProvideCacheInteractorFactory.provideCacheInteractor(sharedAppModule));
    return instance;
  }

  /**
   * ActivityTaskUtil is built fresh; the audio manager and event bus are shared.
   */
  private KeyguardStateReceiver injectKeyguardStateReceiver(final KeyguardStateReceiver instance) {
    KeyguardStateReceiver_MembersInjector.injectActivityTaskUtil(instance, activityTaskUtil());
    KeyguardStateReceiver_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    KeyguardStateReceiver_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Receives only the shared audio manager.
   */
  private PickOutputDevice injectPickOutputDevice(final PickOutputDevice instance) {
    PickOutputDevice_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * Record manager and DB call manager are per-injection module results; mediator, event bus,
   * contacts and sip lines are shared.
   */
  private RecentContextDialogPresenter injectRecentContextDialogPresenter(
      final RecentContextDialogPresenter instance) {
    RecentContextDialogPresenter_MembersInjector.injectCallRecordManager(instance, callRecordManager());
    RecentContextDialogPresenter_MembersInjector.injectDbCallManager(instance, Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module));
    RecentContextDialogPresenter_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    RecentContextDialogPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    RecentContextDialogPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    RecentContextDialogPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * The connections holder is the memoized one that SipService and CallCenterTelecomApi also
   * receive.
   */
  private CallCenterTelecomApiConnectionService injectCallCenterTelecomApiConnectionService(
      final CallCenterTelecomApiConnectionService instance) {
    CallCenterTelecomApiConnectionService_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectConnectionHolderTelecomApi(instance, provideConnectionsHolderProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * Completes the memoized telecom API object with shared call history, preferences, audio,
   * connections holder and call manager.
   */
  private CallCenterTelecomApi injectCallCenterTelecomApi(final CallCenterTelecomApi instance) {
    CallCenterTelecomApi_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    CallCenterTelecomApi_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    CallCenterTelecomApi_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    CallCenterTelecomApi_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    CallCenterTelecomApi_MembersInjector.injectTelecomApiConnectionsHolder(instance, provideConnectionsHolderProvider.get());
    CallCenterTelecomApi_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    return instance;
  }

  /**
   * Receives the DB-level contact manager from dBContactManager() in its contacts slot, and
   * several per-injection objects.
   */
  private WebSocketService injectWebSocketService(final WebSocketService instance) {
    WebSocketService_MembersInjector.injectCompanyDirectoryRequests(instance, provideCompanyDirectoryProvider.get());
    WebSocketService_MembersInjector.injectContactsManager(instance, dBContactManager());
    WebSocketService_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    WebSocketService_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    WebSocketService_MembersInjector.injectCacheInteractor(instance, SharedAppModule_ProvideCacheInteractorFactory.provideCacheInteractor(sharedAppModule));
    WebSocketService_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    // Calls the static factory directly rather than provideNetworkChangeBusProvider. The bus
    // therefore comes from its own module call.
    WebSocketService_MembersInjector.injectNetworkChangeBus(instance, Corev2Module_ProvideNetworkChangeBusFactory.provideNetworkChangeBus(corev2Module));
    WebSocketService_MembersInjector.injectAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    WebSocketService_MembersInjector.injectActivityTaskUtil(instance, activityTaskUtil());
    return instance;
  }

  /**
   * Receives only the memoized IFileUtils.
   */
  private AvatarEditorPresenter injectAvatarEditorPresenter(final AvatarEditorPresenter instance) {
    AvatarEditorPresenter_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    return instance;
  }

  /**
   * Bus, sip lines, network util and network listener are all the memoized instances
   * SipLinesManager also holds.
   */
  private ConnectionDialogUtil injectConnectionDialogUtil(final ConnectionDialogUtil instance) {
    ConnectionDialogUtil_MembersInjector.injectSipLineBus(instance, provideSipLineBusProvider.get());
    ConnectionDialogUtil_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    ConnectionDialogUtil_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    ConnectionDialogUtil_MembersInjector.injectNetworkListener(instance, provideNetworkListenerProvider.get());
    return instance;
  }

  /**
   * Receives the shared call and audio managers.
   */
  private GrandStreamHookEventReceiver injectGrandStreamHookEventReceiver(
      final GrandStreamHookEventReceiver instance) {
    GrandStreamHookEventReceiver_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    GrandStreamHookEventReceiver_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * Sip manager and the PublishBus of Unit are the same objects SipService and StatusBarPresenter
   * hold.
   */
  private NetworkChangeReceiver injectNetworkChangeReceiver(final NetworkChangeReceiver instance) {
    NetworkChangeReceiver_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    NetworkChangeReceiver_MembersInjector.injectSipManager(instance, provideSipManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectNetworkChangedBus(instance, provideNetworkChangedBusProvider.get());
    return instance;
  }

  /**
   * The receiver here is the memoized one that SipService also receives.
   */
  private MainActivity injectMainActivity(final MainActivity instance) {
    MainActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    MainActivity_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    MainActivity_MembersInjector.injectNetworkChangeReceiver(instance, provideNetworkChangeReceiverProvider.get());
    MainActivity_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    MainActivity_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Same three memoized inputs as ContactRecentsFragment.
   */
  private AccountRecentsFragment injectAccountRecentsFragment(final AccountRecentsFragment instance) {
    AccountRecentsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    AccountRecentsFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    AccountRecentsFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * Same three memoized inputs as AccountRecentsFragment.
   */
  private ContactRecentsFragment injectContactRecentsFragment(
      final ContactRecentsFragment instance) {
    ContactRecentsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    ContactRecentsFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    ContactRecentsFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * DragConditions is shared with CallAreaFragment and ContactsFragment.
   */
  private ActionButtonsFragment injectActionButtonsFragment(final ActionButtonsFragment instance) {
    ActionButtonsFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    ActionButtonsFragment_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  private DialpadFragment injectDialpadFragment(final DialpadFragment instance) {
    DialpadFragment_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    DialpadFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    DialpadFragment_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    DialpadFragment_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    DialpadFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    DialpadFragment_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    DialpadFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    DialpadFragment_MembersInjector.injectSoundManager(instance, provideSoundManagerProvider.get());
    DialpadFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    DialpadFragment_MembersInjector.injectContactsAccFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Only the notes manager is built per injection.
   */
  private ContactInfoFragment injectContactInfoFragment(final ContactInfoFragment instance) {
    ContactInfoFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    ContactInfoFragment_MembersInjector.injectActionManager(instance, provideActionsManagerProvider.get());
    ContactInfoFragment_MembersInjector.injectNotesManager(instance, notesManager());
    return instance;
  }

  /**
   * GetEnvironmentInfo is built fresh; all other inputs are memoized.
   */
  private CallAreaFragment injectCallAreaFragment(final CallAreaFragment instance) {
    CallAreaFragment_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    CallAreaFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    CallAreaFragment_MembersInjector.injectActionManager(instance, provideActionsManagerProvider.get());
    CallAreaFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    CallAreaFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    CallAreaFragment_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    CallAreaFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    CallAreaFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    CallAreaFragment_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    return instance;
  }

  /**
   * Shares DragConditions and the color facade.
   */
  private ContactsFragment injectContactsFragment(final ContactsFragment instance) {
    ContactsFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    ContactsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  /**
   * The action manager is injected into a setter named for circle actions.
   */
  private AccountFragment injectAccountFragment(final AccountFragment instance) {
    AccountFragment_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    AccountFragment_MembersInjector.injectCircleActionsManager(instance, provideActionsManagerProvider.get());
    AccountFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * Two memoized inputs: mediator and accounts.
   */
  private AccountInfoFragment injectAccountInfoFragment(final AccountInfoFragment instance) {
    AccountInfoFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    AccountInfoFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Receives CallCenterPreferences rather than the Rx wrapper.
   */
  private InCallFragment injectInCallFragment(final InCallFragment instance) {
    InCallFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    InCallFragment_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    return instance;
  }

  /**
   * Phone number manager and accounts factory are built per injection.
   */
  private ContactDetailsFragment injectContactDetailsFragment(
      final ContactDetailsFragment instance) {
    ContactDetailsFragment_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    ContactDetailsFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    ContactDetailsFragment_MembersInjector.injectPhoneNumberManager(instance, phoneNumberManager());
    ContactDetailsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    ContactDetailsFragment_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Fresh notes manager per injection.
   */
  private NotesListFragment injectNotesListFragment(final NotesListFragment instance) {
    NotesListFragment_MembersInjector.injectNotesManager(instance, notesManager());
    return instance;
  }

  /**
   * Fresh notes manager plus the shared AccountManager.
   */
  private CreateNoteDialog injectCreateNoteDialog(final CreateNoteDialog instance) {
    CreateNoteDialog_MembersInjector.injectNotesManager(instance, notesManager());
    CreateNoteDialog_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Fresh notes manager per injection.
   */
  private EditNoteDialog injectEditNoteDialog(final EditNoteDialog instance) {
    EditNoteDialog_MembersInjector.injectNotesManager(instance, notesManager());
    return instance;
  }

  /**
   * Receives the shared audio manager in its audio manager setter.
   */
  private PickOutputAudioSourceMenuAdapter injectPickOutputAudioSourceMenuAdapter(
      final PickOutputAudioSourceMenuAdapter instance) {
    PickOutputAudioSourceMenuAdapter_MembersInjector.injectAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared mediator.
   */
  private RecentContextPopupDialog injectRecentContextPopupDialog(
      final RecentContextPopupDialog instance) {
    RecentContextPopupDialog_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    return instance;
  }

  /**
   * Fresh accounts factory with shared preferences and call history.
   */
  private CrmSectionTabletFragment injectCrmSectionTabletFragment(
      final CrmSectionTabletFragment instance) {
    CrmSectionTabletFragment_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    CrmSectionTabletFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    CrmSectionTabletFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * The only way to obtain a component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules; they are read once in build() and the builder keeps no other state.
   */
  public static final class Builder {
    private Corev2Module corev2Module;

    private SharedAppModule sharedAppModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * is rejected here rather than later.
     */
    public Builder corev2Module(Corev2Module corev2Module) {
      this.corev2Module = Preconditions.checkNotNull(corev2Module);
      return this;
    }

    /**
     * Optional; a null argument throws at once, while skipping the call lets build() supply a
     * default.
     */
    public Builder sharedAppModule(SharedAppModule sharedAppModule) {
      this.sharedAppModule = Preconditions.checkNotNull(sharedAppModule);
      return this;
    }

    /**
     * Checks the module rules and constructs the component, which immediately runs initialize.
     */
    public TabletComponent build() {
      // A missing SharedAppModule is replaced with one made by its no-argument constructor.
      if (sharedAppModule == null) {
        this.sharedAppModule = new SharedAppModule();
      }
      // Throws IllegalStateException if corev2Module was never set, since no default exists for
      // it.
      Preconditions.checkBuilderRequirement(corev2Module, Corev2Module.class);
      return new DaggerTabletComponent(sharedAppModule, corev2Module);
    }
  }
}
