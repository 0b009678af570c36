/*
 * Builds and holds the app's object graph from two modules and fills the injectable members of the
 * activities, fragments, presenters, services, receivers, views and helpers that are handed to it.
 * The private constructor keeps both modules and runs initialize, which links one Provider per
 * binding in dependency order; bindings wrapped in DoubleCheck yield one shared instance, and the
 * rest run their module method again on each get(). Most public inject(...) methods forward to a
 * private injectX method that pulls values from those providers, or from private helper methods
 * that call module methods directly, and passes each value to the target's MembersInjector setter.
 * Nothing is constructed until a provider's get() or a helper is first called, so the first
 * injection of a heavy target also builds the shared objects it needs. Builder is the only route
 * to a component, and the shared instances last exactly as long as the component object that built
 * them.
 */
package center.call.app.di;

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
import center.call.app.CallCenterApp;
import center.call.app.CallCenterApp_MembersInjector;
import center.call.app.SplashActivity;
import center.call.app.SplashActivity_MembersInjector;
import center.call.app.receiver.GrandStreamHookEventReceiver;
import center.call.app.receiver.GrandStreamHookEventReceiver_MembersInjector;
import center.call.app.ui.adapter.PickOutputAudioSourceMenuAdapter;
import center.call.app.ui.adapter.PickOutputAudioSourceMenuAdapter_MembersInjector;
import center.call.app.ui.fragment.accountinfo.AccountDetailsFragment;
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment;
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment_MembersInjector;
import center.call.app.ui.fragment.accountinfo.AccountRecentsFragment;
import center.call.app.ui.fragment.accountinfo.AccountRecentsFragment_MembersInjector;
import center.call.app.ui.fragment.actionarea.InCallFragment;
import center.call.app.ui.fragment.actionarea.InCallFragment_MembersInjector;
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment;
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment_MembersInjector;
import center.call.app.ui.fragment.contactinfo.ContactRecentsFragment;
import center.call.app.ui.fragment.contactinfo.ContactRecentsFragment_MembersInjector;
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
import center.call.app.view.ActiveContactElementSmall;
import center.call.app.view.ActiveContactElementSmall_MembersInjector;
import center.call.app.vp.call_area.CallAreaFragment;
import center.call.app.vp.call_area.CallAreaFragment_MembersInjector;
import center.call.app.vp.call_area.CallAreaPresenter;
import center.call.app.vp.call_area.CallAreaPresenter_MembersInjector;
import center.call.app.vp.call_area.account.AccountFragment;
import center.call.app.vp.call_area.account.AccountFragment_MembersInjector;
import center.call.app.vp.contact_settings.CrmSectionFragment;
import center.call.app.vp.contact_settings.CrmSectionFragment_MembersInjector;
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsPresenter;
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsPresenter_MembersInjector;
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountPresenter;
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountPresenter_MembersInjector;
import center.call.app.vp.contacts.ContactsFragment;
import center.call.app.vp.contacts.ContactsFragment_MembersInjector;
import center.call.app.vp.main.MainActivity;
import center.call.app.vp.main.MainActivity_MembersInjector;
import center.call.app.vp.main.action_buttons.ActionButtonsFragment;
import center.call.app.vp.main.action_buttons.ActionButtonsFragment_MembersInjector;
import center.call.app.vp.main.dialpad.DialpadFragment;
import center.call.app.vp.main.dialpad.DialpadFragment_MembersInjector;
import center.call.app.vp.main.dialpad.DialpadPresenter;
import center.call.app.vp.main.dialpad.DialpadPresenter_MembersInjector;
import center.call.app.vp.person_info.BasePersonInfoContainerFragment;
import center.call.app.vp.person_info.BasePersonInfoContainerFragment_MembersInjector;
import center.call.app.vp.person_info.account_info.AccountInfoContainerFragment;
import center.call.app.vp.person_info.account_info.AccountInfoContainerFragment_MembersInjector;
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetPresenter;
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetPresenter_MembersInjector;
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsWidgetPresenter;
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsWidgetPresenter_MembersInjector;
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsDetailsWidgetPresenter;
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsDetailsWidgetPresenter_MembersInjector;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactDetailsPresenter;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactDetailsPresenter_MembersInjector;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment_MembersInjector;
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog;
import center.call.app.vp.recents.RecentsListFragment;
import center.call.app.vp.recents.RecentsListFragment_MembersInjector;
import center.call.app.vp.setting.ContactDetailsFragment;
import center.call.app.vp.setting.ContactDetailsFragment_MembersInjector;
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
import center.call.data.ConfigurationDataRepository;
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
 * Members-injection component: targets are constructed outside it and passed in, and it only
 * assigns their fields. State shared between injections lives in the DoubleCheck-wrapped provider
 * fields, so two components built through Builder would each hold their own copy of every shared
 * object, and a target injected by one would not see the instances held by the other.
 */
@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the injectX and helper methods that call Corev2Module's static provide methods
   * directly instead of going through a provider field; each such call runs the module method
   * again.
   */
  private final Corev2Module corev2Module;

  /**
   * Never null once the constructor runs, because Builder.build substitutes a default
   * SharedAppModule when none was given; the static SharedAppModule provide calls in the helpers
   * rely on that.
   */
  private final SharedAppModule sharedAppModule;

  private final DaggerAppComponent appComponent = this;

  /**
   * One EventBus for the component, because the wrapped provider caches its first result; the
   * presenters, fragments, dialogs and services given it therefore post to and register on that
   * same bus instance.
   */
  private Provider<EventBus> provideEventBusProvider;

  /**
   * Shared preference store built from the Application; also the input from which the Preferences
   * binding below is made.
   */
  private Provider<CallCenterPreferences> provideCallCenterPreferencesProvider;

  /**
   * The second preferences type: built once from the shared CallCenterPreferences and handed to
   * most targets that need settings, while a smaller group (SipSettingsDialog, ContactsPresenter,
   * InCallPresenter, AccountFragment and others) receives CallCenterPreferences itself.
   */
  private Provider<Preferences> provideRxSharedPreferencesProvider;

  /**
   * Unscoped, so each get() calls the module again; used as the input for preferences, NetworkUtil
   * and the audio manager.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * One AccountManager per component; its DB-level manager is read from the unscoped provider only
   * once, when the AccountManager is first built.
   */
  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<DBAccountManager> provideDBAccountManagerProvider;

  /**
   * Unscoped SIP account manager; its only consumer among the providers is SipLinesManager, which
   * takes one value from it at construction.
   */
  private Provider<IAccountManager> provideSipAccountManagerProvider;

  private Provider<SipLineFromRealmMapper> provideSipLineFromRealmMapperProvider;

  /**
   * Unscoped DB manager for SIP lines, built on the unscoped mapper above; SipLinesManager,
   * ContactMethodRequests and LocalContactMethod each take their own get() result from it.
   */
  private Provider<SipLineDBManager> provideDBSipLinesManagerProvider;

  /**
   * Shared line-event bus, handed both to SipLinesManager at its construction and directly to the
   * app, ConnectionDialogUtil and CallCenterApiManager, so these hold one bus instance.
   */
  private Provider<SipLineBus> provideSipLineBusProvider;

  /**
   * Unscoped NetworkChangedBus: each get() runs the module method again. Not to be confused with
   * the PublishBus<Unit> binding further down, which is a separate shared object.
   */
  private Provider<NetworkChangedBus> provideNetworkChangeBusProvider;

  /**
   * Shared NetworkUtil built from the Application; it feeds SipLinesManager, CallMediator,
   * SipManager and DragConditions and is injected into many views and presenters.
   */
  private Provider<NetworkUtil> provideNetworkUtilProvider;

  /**
   * Unscoped Context provider for the factories; injectX methods instead call the module's static
   * provideContext directly.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Shared network listener built from the Context; SipLinesManager and ConnectionDialogUtil
   * receive the same instance.
   */
  private Provider<INetworkListener> provideNetworkListenerProvider;

  /**
   * Hub of line state: one SipLinesManager built from six inputs (DB manager, SIP account manager,
   * line bus, network-change bus, NetworkUtil and network listener) and handed to dozens of
   * targets plus CallRecordManager, CallManager, CallMediator, SipManager, the color facade and
   * DragConditions.
   */
  private Provider<SipLinesManager> provideSipLinesManagerProvider;

  /**
   * One ContactsManager built over an unscoped DB contact manager; CallHistoryManager, CallManager
   * and CallMediator receive this same instance.
   */
  private Provider<ContactsManager> provideContactManagerProvider;

  /**
   * Unscoped, built from the unscoped phone-number DB manager below; it also feeds
   * DBContactsAccountsManager and DBActionManager.
   */
  private Provider<DBContactManager> provideDBContactManagerProvider;

  private Provider<DBPhoneNumberManager> provideDBPhoneNumberManagerProvider;

  /**
   * Base URL string derived by the module from Preferences; unscoped, so every get() runs that
   * derivation again. ConfigurationRemote, DeviceRemote, ContactMethodRequests,
   * AuthorizationRemote and CompanyDirectoryRequests are built from it.
   */
  private Provider<String> provideBaseUrlProvider;

  private Provider<ConfigurationRemote> provideConfigurationRemoteProvider;

  private Provider<DeviceSipAccountToRealmSipLineMapper> provideDeviceSipAccountToRealmSipLineMapperProvider;

  private Provider<DialingRewriteRuleToRealmMapper> provideDialingRewriteRuleToRealmMapperProvider;

  private Provider<LoggerConfigurationToRealmMapper> provideLoggerConfigurationToRealmMapperProvider;

  /**
   * Configuration mapper composed from the three single-purpose mappers above it; those three are
   * shared, so ConfigurationLocal ends up holding the one set.
   */
  private Provider<ConfigurationToRealmMapper> provideConfigurationToRealmMapperProvider;

  private Provider<ConfigurationLocal> provideConfigurationLocalProvider;

  /**
   * Unscoped; the company-directory interactor provider below reads it, while injectX methods use
   * the dBContactsAccountsManager() helper instead.
   */
  private Provider<DBContactsAccountsManager> provideDBContactsAccountsManagerProvider;

  /**
   * Unscoped provider whose only consumer is companyDirectoryInteractorProvider; the injectX
   * methods call the module's static provideAccountsFactory directly, so they do not go through
   * this field.
   */
  private Provider<ContactsAccountsFactory> provideAccountsFactoryProvider;

  /**
   * Built through the class's own factory rather than a module method and left unscoped; it is
   * only an input to ConfigurationRepository. Targets that ask for ICompanyDirectoryInteractor get
   * a module-built object from the iCompanyDirectoryInteractor() helper instead.
   */
  private Provider<CompanyDirectoryInteractor> companyDirectoryInteractorProvider;

  /**
   * One repository combining remote and local configuration with the company-directory interactor
   * and Preferences; the configuration use cases in the helpers all wrap this same instance.
   */
  private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

  private Provider<Api3Service> provideApi3ServiceProvider;

  /**
   * Shared remote device API built from the base URL and the Api3Service; the DeviceRepository
   * below is its only consumer here.
   */
  private Provider<DeviceRemote> provideDeviceRemoteProvider;

  /**
   * One device repository; five use cases built by helpers (patch device, patch contact method,
   * patch SIP account, send avatar, patch owner) wrap it.
   */
  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<EnvironmentInfoProvider> provideEnvironmentInfoProvider;

  private Provider<EnvironmentInfoRepository> provideEnvironmentInfoRepositoryProvider;

  private Provider<ContactMethodRequests> provideContactsMethodRequestProvider;

  private Provider<LocalContactMethod> provideContactMethodLocalProvider;

  private Provider<ContactMethodRepository> provideContactMethodRepositoryProvider;

  /**
   * First of two distinct CallBus singletons of the same type, kept apart only by separate module
   * methods; CallManager gets this one, ActionManager gets the second, and CallHistoryManager
   * receives both.
   */
  private Provider<CallBus> provideCallBusFirstLevelProvider;

  /**
   * Unscoped SIP-layer call manager; CallManager and CallRecordManager each read their own value,
   * and the callRecordManager() helper calls the module directly instead.
   */
  private Provider<ICallManager> provideSipCallManagerProvider;

  /**
   * Shared audio manager built from the Application; injected into the app, services, receivers,
   * presenters and the proximity helper, so they all act on one audio state.
   */
  private Provider<CallCenterAudioManager> provideCallCenterAudioManagerProvider;

  private Provider<CallBus> provideCallBusSecondLevelProvider;

  private Provider<DBCallManager> provideDBCallManagerProvider;

  /**
   * One call history built from both CallBus levels, the DB call manager and ContactsManager;
   * CallManager, CallMediator, DragConditions and ProximityManager read this same instance.
   */
  private Provider<CallHistoryManager> provideCallHistoryManagerProvider;

  private Provider<DialingRewriteRuleLocal> provideDialingRewriteRuleLocalProvider;

  private Provider<DialingRewriteRuleRepository> provideDialingRewriteRuleRepositoryProvider;

  /**
   * Shared file utilities built from the Context; note that MainPresenter instead receives a
   * FileUtils built with new by the fileUtils() helper.
   */
  private Provider<IFileUtils> provideFileUtilsProvider;

  /**
   * Shared recording bus: CallRecordManager instances and StatusBarPresenter receive the same one.
   */
  private Provider<RecordingBus> provideRecordBusProvider;

  /**
   * Unscoped; its only provider consumer is CallManager, which is shared, so this runs once
   * through this path. Presenters that need a CallRecordManager get a separate one from the
   * callRecordManager() helper.
   */
  private Provider<CallRecordManager> provideCallRecordManagerProvider;

  /**
   * Central call controller built from nine inputs; wrapped so that the app, services, receivers
   * and every UI target given a CallManager share it.
   */
  private Provider<CallManager> provideCallManagerProvider;

  /**
   * Shared mediator over accounts, calls, history, lines, contacts and NetworkUtil; the many
   * dialing entry points injected with it use that one object.
   */
  private Provider<CallMediator> provideCallMediatorProvider;

  private Provider<SipLineColorUIFacade> provideSipLineColorFacadeProvider;

  /**
   * Shared API manager created by the module with no inputs; its fields are set only when some
   * code passes it to inject(CallCenterApiManager).
   */
  private Provider<CallCenterApiManager> provideCallCenterApiManagerProvider;

  private Provider<SipManager> provideSipManagerProvider;

  private Provider<NetworkChangeReceiver> provideNetworkChangeReceiverProvider;

  private Provider<KeyguardStateReceiver> provideKeyguardStateReceiverProvider;

  /**
   * Shared holder of telecom connections: SipService, the connection service and
   * CallCenterTelecomApi receive the same instance, which is how they see each other's
   * connections.
   */
  private Provider<TelecomApiConnectionsHolder> provideConnectionsHolderProvider;

  /**
   * Shared telecom API built from the Context; its own fields are filled only when
   * inject(CallCenterTelecomApi) is called on it.
   */
  private Provider<CallCenterTelecomApi> provideCallCenterTelecomApiProvider;

  /**
   * Shared system service handles; the proximityManager() helper is their only reader.
   */
  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<SensorManager> provideSensorManagerProvider;

  /**
   * Shared PublishBus<Unit>, separate from the unscoped NetworkChangedBus; NetworkChangeReceiver
   * and StatusBarPresenter both receive this single instance.
   */
  private Provider<PublishBus<Unit>> provideNetworkChangedBusProvider;

  private Provider<DBActionManager> provideDBActionManagerProvider;

  /**
   * One ActionManager built over an unscoped DB action manager and the second-level CallBus.
   */
  private Provider<ActionManager> provideActionsManagerProvider;

  private Provider<CompanyDirectoryRequests> provideCompanyDirectoryProvider;

  private Provider<SoundManager> provideSoundManagerProvider;

  private Provider<AuthorizationRemote> provideAuthorizationRemoteProvider;

  private Provider<AuthorizationRepository> provideAuthorizationRepositoryProvider;

  /**
   * Shared drag rules built from CallManager, SipLinesManager, CallHistoryManager and NetworkUtil;
   * every fragment that supports dragging receives the same object.
   */
  private Provider<DragConditions> provideDragConditionsProvider;

  /**
   * Private so that only Builder can create the component. It stores the modules first because the
   * injectX methods and helpers read the fields, then links all providers; no app object is built
   * here since every provider is lazy.
   */
  private DaggerAppComponent(SharedAppModule sharedAppModuleParam,
      Corev2Module corev2ModuleParam) {
    this.corev2Module = corev2ModuleParam;
    this.sharedAppModule = sharedAppModuleParam;

    initialize(sharedAppModuleParam, corev2ModuleParam);
  }

  /**
   * Entry point for building a component; see Builder for which modules are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each provider only after every provider it takes as input, because create(...)
   * captures the current field value: moving a line above the assignment of one of its inputs
   * would capture null and throw NullPointerException on the first get(). DoubleCheck.provider
   * caches the first result and returns it from every later get(), using double-checked locking so
   * that concurrent first calls still produce one instance; bare factories call their module
   * method on each get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SharedAppModule sharedAppModuleParam,
      final Corev2Module corev2ModuleParam) {
    // Has no inputs, so its position is free; the same holds for the other single-module bindings
    // below.
    this.provideEventBusProvider = DoubleCheck.provider(SharedAppModule_ProvideEventBusFactory.create(sharedAppModuleParam));
    this.provideApplicationProvider = Corev2Module_ProvideApplicationFactory.create(corev2ModuleParam);
    this.provideCallCenterPreferencesProvider = DoubleCheck.provider(Corev2Module_ProvideCallCenterPreferencesFactory.create(corev2ModuleParam, provideApplicationProvider));
    // Needs the preference provider assigned on the previous line; Preferences is in turn an input
    // to the base URL, repositories and CompanyDirectoryInteractor below.
    this.provideRxSharedPreferencesProvider = DoubleCheck.provider(SharedAppModule_ProvideRxSharedPreferencesFactory.create(sharedAppModuleParam, provideCallCenterPreferencesProvider));
    this.provideDBAccountManagerProvider = Corev2Module_ProvideDBAccountManagerFactory.create(corev2ModuleParam);
    // Reads provideDBAccountManagerProvider assigned on the line above; one DB manager is pulled
    // when the AccountManager is first built.
    this.provideAccountManagerProvider = DoubleCheck.provider(Corev2Module_ProvideAccountManagerFactory.create(corev2ModuleParam, provideDBAccountManagerProvider));
    this.provideSipAccountManagerProvider = Corev2Module_ProvideSipAccountManagerFactory.create(corev2ModuleParam);
    this.provideSipLineFromRealmMapperProvider = SharedAppModule_ProvideSipLineFromRealmMapperFactory.create(sharedAppModuleParam);
    // Uses the mapper assigned on the previous line; being unscoped, each consumer's get() yields
    // whatever the module returns on that call.
    this.provideDBSipLinesManagerProvider = Corev2Module_ProvideDBSipLinesManagerFactory.create(corev2ModuleParam, provideSipLineFromRealmMapperProvider);
    this.provideSipLineBusProvider = DoubleCheck.provider(Corev2Module_ProvideSipLineBusFactory.create(corev2ModuleParam));
    this.provideNetworkChangeBusProvider = Corev2Module_ProvideNetworkChangeBusFactory.create(corev2ModuleParam);
    this.provideNetworkUtilProvider = DoubleCheck.provider(Corev2Module_ProvideNetworkUtilFactory.create(corev2ModuleParam, provideApplicationProvider));
    this.provideContextProvider = Corev2Module_ProvideContextFactory.create(corev2ModuleParam);
    this.provideNetworkListenerProvider = DoubleCheck.provider(Corev2Module_ProvideNetworkListenerFactory.create(corev2ModuleParam, provideContextProvider));
    this.provideSipLinesManagerProvider = DoubleCheck.provider(Corev2Module_ProvideSipLinesManagerFactory.create(corev2ModuleParam, provideDBSipLinesManagerProvider, provideSipAccountManagerProvider, provideSipLineBusProvider, provideNetworkChangeBusProvider, provideNetworkUtilProvider, provideNetworkListenerProvider));
    this.provideDBPhoneNumberManagerProvider = Corev2Module_ProvideDBPhoneNumberManagerFactory.create(corev2ModuleParam);
    // The DB contact manager is built over the phone-number DB manager from the line above; both
    // are unscoped.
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
    this.companyDirectoryInteractorProvider = CompanyDirectoryInteractor_Factory.create(provideDBContactsAccountsManagerProvider, provideRxSharedPreferencesProvider, provideAccountsFactoryProvider);
    this.provideConfigurationRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideConfigurationRepositoryFactory.create(sharedAppModuleParam, provideConfigurationRemoteProvider, provideConfigurationLocalProvider, companyDirectoryInteractorProvider, provideRxSharedPreferencesProvider));
    this.provideApi3ServiceProvider = DoubleCheck.provider(SharedAppModule_ProvideApi3ServiceFactory.create(sharedAppModuleParam, provideContextProvider));
    // Needs both the base URL and the Api3Service assigned on the previous line.
    this.provideDeviceRemoteProvider = DoubleCheck.provider(SharedAppModule_ProvideDeviceRemoteFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideApi3ServiceProvider));
    this.provideDeviceRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideDeviceRepositoryFactory.create(sharedAppModuleParam, provideDeviceRemoteProvider, provideRxSharedPreferencesProvider));
    this.provideEnvironmentInfoProvider = DoubleCheck.provider(SharedAppModule_ProvideEnvironmentInfoProviderFactory.create(sharedAppModuleParam, provideContextProvider));
    this.provideEnvironmentInfoRepositoryProvider = DoubleCheck.provider(SharedAppModule_ProvideEnvironmentInfoRepositoryFactory.create(sharedAppModuleParam, provideEnvironmentInfoProvider));
    // Takes the configuration repository, the SIP-line DB manager and the Context in addition to
    // the base URL.
    this.provideContactsMethodRequestProvider = DoubleCheck.provider(SharedAppModule_ProvideContactsMethodRequestFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideConfigurationRepositoryProvider, provideDBSipLinesManagerProvider, provideContextProvider));
    this.provideContactMethodLocalProvider = DoubleCheck.provider(Corev2Module_ProvideContactMethodLocalFactory.create(corev2ModuleParam, provideDBSipLinesManagerProvider));
    // The repository is built from the remote requests, Preferences and the local store assigned
    // on the two previous lines.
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
    // CallRecordManager takes six inputs, among them SipLinesManager and AccountManager; unscoped,
    // so each get() makes the module build again.
    this.provideCallRecordManagerProvider = Corev2Module_ProvideCallRecordManagerFactory.create(corev2ModuleParam, provideFileUtilsProvider, provideDBCallManagerProvider, provideAccountManagerProvider, provideSipCallManagerProvider, provideRecordBusProvider, provideSipLinesManagerProvider);
    this.provideCallManagerProvider = DoubleCheck.provider(Corev2Module_ProvideCallManagerFactory.create(corev2ModuleParam, provideCallBusFirstLevelProvider, provideSipCallManagerProvider, provideSipLinesManagerProvider, provideAccountManagerProvider, provideCallCenterAudioManagerProvider, provideCallHistoryManagerProvider, provideDialingRewriteRuleRepositoryProvider, provideContactManagerProvider, provideCallRecordManagerProvider));
    this.provideCallMediatorProvider = DoubleCheck.provider(SharedAppModule_ProvideCallMediatorFactory.create(sharedAppModuleParam, provideAccountManagerProvider, provideCallManagerProvider, provideCallHistoryManagerProvider, provideSipLinesManagerProvider, provideContactManagerProvider, provideNetworkUtilProvider));
    this.provideSipLineColorFacadeProvider = DoubleCheck.provider(SharedAppModule_ProvideSipLineColorFacadeFactory.create(sharedAppModuleParam, provideSipLinesManagerProvider));
    this.provideCallCenterApiManagerProvider = DoubleCheck.provider(SharedAppModule_ProvideCallCenterApiManagerFactory.create(sharedAppModuleParam));
    // SipManager is built from CallCenterPreferences rather than the Preferences wrapper, plus
    // lines, audio and NetworkUtil.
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
    // Unscoped DB action manager built from the DB contact and DB call managers.
    this.provideDBActionManagerProvider = Corev2Module_ProvideDBActionManagerFactory.create(corev2ModuleParam, provideDBContactManagerProvider, provideDBCallManagerProvider);
    // ActionManager receives the second-level CallBus, not the first-level one that CallManager
    // gets.
    this.provideActionsManagerProvider = DoubleCheck.provider(Corev2Module_ProvideActionsManagerFactory.create(corev2ModuleParam, provideDBActionManagerProvider, provideCallBusSecondLevelProvider));
    this.provideCompanyDirectoryProvider = DoubleCheck.provider(SharedAppModule_ProvideCompanyDirectoryFactory.create(sharedAppModuleParam, provideBaseUrlProvider, provideContextProvider));
    this.provideSoundManagerProvider = DoubleCheck.provider(Corev2Module_ProvideSoundManagerFactory.create(corev2ModuleParam, provideContextProvider));
    // Last because it depends on CallManager, assigned near the end of the chain.
    this.provideDragConditionsProvider = DoubleCheck.provider(SharedAppModule_ProvideDragConditionsFactory.create(sharedAppModuleParam, provideCallManagerProvider, provideSipLinesManagerProvider, provideCallHistoryManagerProvider, provideNetworkUtilProvider));
  }

  @Override
  public void inject(BaseCallCenterApp target) {
    injectBaseCallCenterApp(target);
  }

  @Override
  public void inject(CallCenterApiManager target) {
    injectCallCenterApiManager(target);
  }

  @Override
  public void inject(SipLineChooseDialog target) {
    injectSipLineChooseDialog(target);
  }

  @Override
  public void inject(SipLineStatusDialog target) {
    injectSipLineStatusDialog(target);
  }

  @Override
  public void inject(SipSettingsDialog target) {
    injectSipSettingsDialog(target);
  }

  @Override
  public void inject(SipService target) {
    injectSipService(target);
  }

  @Override
  public void inject(ContactsImportService target) {
    injectContactsImportService(target);
  }

  @Override
  public void inject(StatusBarFragment target) {
    injectStatusBarFragment(target);
  }

  @Override
  public void inject(CallHistorySectionFragment target) {
    injectCallHistorySectionFragment(target);
  }

  @Override
  public void inject(FirebaseTokenService target) {
    injectFirebaseTokenService(target);
  }

  @Override
  public void inject(FirebaseNotificationService target) {
    injectFirebaseNotificationService(target);
  }

  @Override
  public void inject(RemoteControlReceiver target) {
    injectRemoteControlReceiver(target);
  }

  @Override
  public void inject(StatusBarPresenter target) {
    injectStatusBarPresenter(target);
  }

  @Override
  public void inject(ContactsPresenter target) {
    injectContactsPresenter(target);
  }

  @Override
  public void inject(BacklogCallsPresenter target) {
    injectBacklogCallsPresenter(target);
  }

  @Override
  public void inject(ActiveCallsPresenter target) {
    injectActiveCallsPresenter(target);
  }

  @Override
  public void inject(ActionButtonsPresenter target) {
    injectActionButtonsPresenter(target);
  }

  @Override
  public void inject(AccountPresenter target) {
    injectAccountPresenter(target);
  }

  @Override
  public void inject(InCallPresenter target) {
    injectInCallPresenter(target);
  }

  @Override
  public void inject(AuthorizationInteractor target) {
    injectAuthorizationInteractor(target);
  }

  @Override
  public void inject(AuthorizationPresenter target) {
    injectAuthorizationPresenter(target);
  }

  @Override
  public void inject(KeepDataPresenter target) {
    injectKeepDataPresenter(target);
  }

  @Override
  public void inject(SuccessPresenter target) {
    injectSuccessPresenter(target);
  }

  @Override
  public void inject(NotesPresenter target) {
    injectNotesPresenter(target);
  }

  @Override
  public void inject(RecentCallsPresenter target) {
    injectRecentCallsPresenter(target);
  }

  @Override
  public void inject(EditNotePresenter target) {
    injectEditNotePresenter(target);
  }

  @Override
  public void inject(ContactInfoPresenter target) {
    injectContactInfoPresenter(target);
  }

  @Override
  public void inject(SipLinesPresenter target) {
    injectSipLinesPresenter(target);
  }

  @Override
  public void inject(ActiveBacklogCallsPresenter target) {
    injectActiveBacklogCallsPresenter(target);
  }

  @Override
  public void inject(MainPresenter target) {
    injectMainPresenter(target);
  }

  @Override
  public void inject(MainInteractor target) {
    injectMainInteractor(target);
  }

  @Override
  public void inject(QaSettingsFragment target) {
    injectQaSettingsFragment(target);
  }

  @Override
  public void inject(NoSipLinesDialog target) {
    injectNoSipLinesDialog(target);
  }

  @Override
  public void inject(IntentActivity target) {
    injectIntentActivity(target);
  }

  @Override
  public void inject(AppInfoPresenter target) {
    injectAppInfoPresenter(target);
  }

  @Override
  public void inject(OverscreenNotificationView target) {
    injectOverscreenNotificationView(target);
  }

  @Override
  public void inject(IncomingCallActivity target) {
    injectIncomingCallActivity(target);
  }

  @Override
  public void inject(IncomingCallPresenter target) {
    injectIncomingCallPresenter(target);
  }

  @Override
  public void inject(NewKeepDataPresenter target) {
    injectNewKeepDataPresenter(target);
  }

  @Override
  public void inject(GeneralSectionFragment target) {
    injectGeneralSectionFragment(target);
  }

  @Override
  public void inject(CreateContactFragment target) {
    injectCreateContactFragment(target);
  }

  @Override
  public void inject(CEContactPresenter target) {
    injectCEContactPresenter(target);
  }

  @Override
  public void inject(ActiveContactView target) {
    injectActiveContactView(target);
  }

  @Override
  public void inject(ContactsAccountsFactory target) {
    injectContactsAccountsFactory(target);
  }

  @Override
  public void inject(KeyguardStateReceiver target) {
    injectKeyguardStateReceiver(target);
  }

  @Override
  public void inject(PickOutputDevice target) {
    injectPickOutputDevice(target);
  }

  @Override
  public void inject(RecentContextDialogPresenter target) {
    injectRecentContextDialogPresenter(target);
  }

  @Override
  public void inject(CallCenterTelecomApiConnectionService target) {
    injectCallCenterTelecomApiConnectionService(target);
  }

  @Override
  public void inject(CallCenterTelecomApi target) {
    injectCallCenterTelecomApi(target);
  }

  @Override
  public void inject(WebSocketService target) {
    injectWebSocketService(target);
  }

  @Override
  public void inject(AvatarEditorPresenter target) {
    injectAvatarEditorPresenter(target);
  }

  @Override
  public void inject(IntegrationsSectionFragment target) {
    injectIntegrationsSectionFragment(target);
  }

  @Override
  public void inject(ConnectionDialogUtil target) {
    injectConnectionDialogUtil(target);
  }

  @Override
  public void inject(DialpadPresenter target) {
    injectDialpadPresenter(target);
  }

  @Override
  public void inject(ActionButtonsFragment target) {
    injectActionButtonsFragment(target);
  }

  @Override
  public void inject(CallAreaPresenter target) {
    injectCallAreaPresenter(target);
  }

  @Override
  public void inject(AccountFragment target) {
    injectAccountFragment(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(CallAreaFragment target) {
    injectCallAreaFragment(target);
  }

  @Override
  public void inject(ContactsFragment target) {
    injectContactsFragment(target);
  }

  /**
   * AccountDetailsFragment has no injected members, so this method assigns nothing.
   */
  @Override
  public void inject(AccountDetailsFragment target) {
  }

  @Override
  public void inject(AccountInfoContainerFragment target) {
    injectAccountInfoContainerFragment(target);
  }

  /**
   * Separate entry for the base type; AccountInfoContainerFragment, a subtype, goes through its
   * own method, which sets this base field as well.
   */
  @Override
  public void inject(BasePersonInfoContainerFragment target) {
    injectBasePersonInfoContainerFragment(target);
  }

  @Override
  public void inject(ActiveContactElementSmall target) {
    injectActiveContactElementSmall(target);
  }

  @Override
  public void inject(RecentsListFragment target) {
    injectRecentsListFragment(target);
  }

  @Override
  public void inject(ContactDetailsFragment target) {
    injectContactDetailsFragment(target);
  }

  @Override
  public void inject(ContactsDetailWidgetFragment target) {
    injectContactsDetailWidgetFragment(target);
  }

  @Override
  public void inject(ContactDetailsPresenter target) {
    injectContactDetailsPresenter(target);
  }

  @Override
  public void inject(RecentsWidgetPresenter target) {
    injectRecentsWidgetPresenter(target);
  }

  @Override
  public void inject(NotesWidgetPresenter target) {
    injectNotesWidgetPresenter(target);
  }

  @Override
  public void inject(SettingsDetailsWidgetPresenter target) {
    injectSettingsDetailsWidgetPresenter(target);
  }

  @Override
  public void inject(CreateContactsAccountPresenter target) {
    injectCreateContactsAccountPresenter(target);
  }

  @Override
  public void inject(ContactsAccountSettingsPresenter target) {
    injectContactsAccountSettingsPresenter(target);
  }

  @Override
  public void inject(CrmSectionFragment target) {
    injectCrmSectionFragment(target);
  }

  @Override
  public void inject(DialpadFragment target) {
    injectDialpadFragment(target);
  }

  @Override
  public void inject(GrandStreamHookEventReceiver target) {
    injectGrandStreamHookEventReceiver(target);
  }

  @Override
  public void inject(NetworkChangeReceiver target) {
    injectNetworkChangeReceiver(target);
  }

  /**
   * Second MainActivity type from another package; handled by injectMainActivity2, which sets a
   * different set of fields from the first.
   */
  @Override
  public void inject(center.call.app.ui.activity.MainActivity target) {
    injectMainActivity2(target);
  }

  /**
   * RecentContextBottomDialog receives nothing here; only RecentContextPopupDialog is given a
   * CallMediator.
   */
  @Override
  public void inject(RecentContextBottomDialog target) {
  }

  @Override
  public void inject(AccountRecentsFragment target) {
    injectAccountRecentsFragment(target);
  }

  @Override
  public void inject(ContactRecentsFragment target) {
    injectContactRecentsFragment(target);
  }

  /**
   * Another ActionButtonsFragment type from another package, routed to
   * injectActionButtonsFragment2.
   */
  @Override
  public void inject(center.call.app.ui.fragment.ActionButtonsFragment target) {
    injectActionButtonsFragment2(target);
  }

  @Override
  public void inject(center.call.app.ui.fragment.DialpadFragment target) {
    injectDialpadFragment2(target);
  }

  @Override
  public void inject(ContactInfoFragment target) {
    injectContactInfoFragment(target);
  }

  @Override
  public void inject(center.call.app.ui.fragment.actionarea.CallAreaFragment target) {
    injectCallAreaFragment2(target);
  }

  /**
   * The four authorization activities below receive no members; their presenters are injected
   * separately through their own inject methods.
   */
  @Override
  public void inject(AuthorizationActivity target) {
  }

  @Override
  public void inject(KeepDataActivity target) {
  }

  @Override
  public void inject(NewKeepDataActivity target) {
  }

  @Override
  public void inject(SuccessActivity target) {
  }

  @Override
  public void inject(center.call.app.vp.call_area.in_call.InCallFragment target) {
  }

  @Override
  public void inject(center.call.app.ui.fragment.contacts.ContactsFragment target) {
    injectContactsFragment2(target);
  }

  @Override
  public void inject(center.call.app.ui.fragment.actionarea.AccountFragment target) {
    injectAccountFragment2(target);
  }

  @Override
  public void inject(AccountInfoFragment target) {
    injectAccountInfoFragment(target);
  }

  @Override
  public void inject(InCallFragment target) {
    injectInCallFragment(target);
  }

  @Override
  public void inject(center.call.app.ui.fragment.contactinfo.ContactDetailsFragment target) {
    injectContactDetailsFragment2(target);
  }

  @Override
  public void inject(NotesListFragment target) {
    injectNotesListFragment(target);
  }

  @Override
  public void inject(CreateNoteDialog target) {
    injectCreateNoteDialog(target);
  }

  @Override
  public void inject(EditNoteDialog target) {
    injectEditNoteDialog(target);
  }

  @Override
  public void inject(PickOutputAudioSourceMenuAdapter target) {
    injectPickOutputAudioSourceMenuAdapter(target);
  }

  @Override
  public void inject(RecentContextPopupDialog target) {
    injectRecentContextPopupDialog(target);
  }

  @Override
  public void inject(CrmSectionTabletFragment target) {
    injectCrmSectionTabletFragment(target);
  }

  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  @Override
  public void inject(CallCenterApp target) {
    injectCallCenterApp(target);
  }

  /**
   * Fills the application base class. Each shared provider's get() builds its graph on first use,
   * so injecting the app first causes CallManager, CallHistoryManager, SipLinesManager, SipManager
   * and their inputs to be constructed here. The returned instance is unused by inject(...).
   */
  private BaseCallCenterApp injectBaseCallCenterApp(BaseCallCenterApp instance) {
    BaseCallCenterApp_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectActionManager(instance, provideActionsManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    // NotesManager and NotificationsManager come from helpers, so the app holds its own instances,
    // distinct from those given to presenters that request the same types.
    BaseCallCenterApp_MembersInjector.injectNotesManager(instance, notesManager());
    BaseCallCenterApp_MembersInjector.injectNotificationsManager(instance, notificationsManager());
    BaseCallCenterApp_MembersInjector.injectSipLineBus(instance, provideSipLineBusProvider.get());
    BaseCallCenterApp_MembersInjector.injectSipManager(instance, provideSipManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    BaseCallCenterApp_MembersInjector.injectNotificationChannelsManager(instance, notificationChannelsManager());
    BaseCallCenterApp_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    // A fresh company-directory interactor built by the module, not the class-built one inside
    // ConfigurationRepository.
    BaseCallCenterApp_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    return instance;
  }

  /**
   * Completes a CallCenterApiManager; the shared instance from the provider field gets these
   * members only when passed to this method.
   */
  private CallCenterApiManager injectCallCenterApiManager(CallCenterApiManager instance) {
    // Context is taken from the static module method each time, not from provideContextProvider.
    CallCenterApiManager_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    CallCenterApiManager_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    CallCenterApiManager_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    CallCenterApiManager_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    CallCenterApiManager_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    CallCenterApiManager_MembersInjector.injectSipLineBus(instance, provideSipLineBusProvider.get());
    // The seven use cases on this and the next lines are built fresh by helpers; five wrap the
    // shared DeviceRepository, SyncConfiguration wraps ConfigurationRepository and Preferences,
    // and GetEnvironmentInfo wraps EnvironmentInfoRepository.
    CallCenterApiManager_MembersInjector.injectSyncConfiguration(instance, syncConfiguration());
    CallCenterApiManager_MembersInjector.injectPatchDevice(instance, patchDevice());
    CallCenterApiManager_MembersInjector.injectPatchCallCenterContactMethod(instance, patchContactMethod());
    CallCenterApiManager_MembersInjector.injectPatchDeviceSipAccount(instance, patchDeviceSipAccount());
    CallCenterApiManager_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    CallCenterApiManager_MembersInjector.injectSendAvatarToServer(instance, sendAvatarToServer());
    CallCenterApiManager_MembersInjector.injectPatchDeviceOwner(instance, patchDeviceOwner());
    CallCenterApiManager_MembersInjector.injectContactMethodRepository(instance, provideContactMethodRepositoryProvider.get());
    CallCenterApiManager_MembersInjector.injectConfigurationRepository(instance, provideConfigurationRepositoryProvider.get());
    CallCenterApiManager_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    CallCenterApiManager_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Every value here is shared, so the dialog reads the same line state, call mediator and bus as
   * the rest of the app.
   */
  private SipLineChooseDialog injectSipLineChooseDialog(SipLineChooseDialog instance) {
    SipLineChooseDialog_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    SipLineChooseDialog_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    SipLineChooseDialog_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    SipLineChooseDialog_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    SipLineChooseDialog_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SipLineChooseDialog_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    return instance;
  }

  private SipLineStatusDialog injectSipLineStatusDialog(SipLineStatusDialog instance) {
    SipLineStatusDialog_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    SipLineStatusDialog_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    SipLineStatusDialog_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    SipLineStatusDialog_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    // The shared API manager, which has its fields only if inject(CallCenterApiManager) has
    // already been called with it.
    SipLineStatusDialog_MembersInjector.injectCallCenterApiManager(instance, provideCallCenterApiManagerProvider.get());
    return instance;
  }

  private SipSettingsDialog injectSipSettingsDialog(SipSettingsDialog instance) {
    SipSettingsDialog_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    return instance;
  }

  /**
   * Fifteen members; everything except ActivityTaskUtil and ProximityManager is shared. The
   * connection holder and telecom API are the same objects the connection service and
   * CallCenterTelecomApi use.
   */
  private SipService injectSipService(SipService instance) {
    SipService_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    SipService_MembersInjector.injectSipManager(instance, provideSipManagerProvider.get());
    SipService_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    SipService_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    SipService_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    SipService_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    SipService_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    SipService_MembersInjector.injectActivityTaskUtil(instance, activityTaskUtil());
    SipService_MembersInjector.injectNetworkChangeReceiver(instance, provideNetworkChangeReceiverProvider.get());
    SipService_MembersInjector.injectKeyguardStateReceiver(instance, provideKeyguardStateReceiverProvider.get());
    SipService_MembersInjector.injectEnvironmentInfoProvider(instance, provideEnvironmentInfoProvider.get());
    SipService_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    SipService_MembersInjector.injectConnectionHolderTelecomApi(instance, provideConnectionsHolderProvider.get());
    SipService_MembersInjector.injectCallCenterTelecomApi(instance, provideCallCenterTelecomApiProvider.get());
    // A new ProximityManager per injection, built over shared power, sensor, call-history and
    // audio objects; IncomingCallActivity and MainActivity each receive their own.
    SipService_MembersInjector.injectProximityManager(instance, proximityManager());
    return instance;
  }

  private ContactsImportService injectContactsImportService(ContactsImportService instance) {
    ContactsImportService_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    // The system contacts account helper builds five fresh collaborators (DB contact,
    // contacts-accounts and action managers, address book manager and contacts interactor) for
    // this service alone.
    ContactsImportService_MembersInjector.injectSystemAccountManager(instance, systemContactsAccount());
    ContactsImportService_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    ContactsImportService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Only shared objects: the color facade, NetworkUtil and SipLinesManager.
   */
  private StatusBarFragment injectStatusBarFragment(StatusBarFragment instance) {
    StatusBarFragment_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    StatusBarFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    StatusBarFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  private CallHistorySectionFragment injectCallHistorySectionFragment(
      CallHistorySectionFragment instance) {
    CallHistorySectionFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * The API manager here is the shared instance, so token updates go through the same object
   * SipService and MainPresenter use.
   */
  private FirebaseTokenService injectFirebaseTokenService(FirebaseTokenService instance) {
    FirebaseTokenService_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    FirebaseTokenService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * The NotificationsManager is fresh from its helper; the other six values are shared.
   */
  private FirebaseNotificationService injectFirebaseNotificationService(
      FirebaseNotificationService instance) {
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
   * Receives only the shared CallManager.
   */
  private RemoteControlReceiver injectRemoteControlReceiver(RemoteControlReceiver instance) {
    RemoteControlReceiver_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    return instance;
  }

  /**
   * The PublishBus<Unit> is the instance NetworkChangeReceiver also receives, and the RecordingBus
   * is the one CallRecordManager instances get, so the presenter shares both buses with them.
   */
  private StatusBarPresenter injectStatusBarPresenter(StatusBarPresenter instance) {
    StatusBarPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    StatusBarPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    StatusBarPresenter_MembersInjector.injectRecordingBus(instance, provideRecordBusProvider.get());
    StatusBarPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    StatusBarPresenter_MembersInjector.injectNetworkChangedBus(instance, provideNetworkChangedBusProvider.get());
    return instance;
  }

  /**
   * NotesManager and the accounts factory are built fresh for this presenter; the other six values
   * are shared.
   */
  private ContactsPresenter injectContactsPresenter(ContactsPresenter instance) {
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
   * History, contacts and the event bus are all shared.
   */
  private BacklogCallsPresenter injectBacklogCallsPresenter(BacklogCallsPresenter instance) {
    BacklogCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    BacklogCallsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    BacklogCallsPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private ActiveCallsPresenter injectActiveCallsPresenter(ActiveCallsPresenter instance) {
    ActiveCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ActiveCallsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    return instance;
  }

  /**
   * Eight shared values, including both CallMediator and CallManager.
   */
  private ActionButtonsPresenter injectActionButtonsPresenter(ActionButtonsPresenter instance) {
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

  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    AccountPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    AccountPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Gets CallCenterPreferences rather than the Preferences wrapper.
   */
  private InCallPresenter injectInCallPresenter(InCallPresenter instance) {
    InCallPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    InCallPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    InCallPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    InCallPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    InCallPresenter_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    InCallPresenter_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  private AuthorizationInteractor injectAuthorizationInteractor(
      AuthorizationInteractor instance) {
    AuthorizationInteractor_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    AuthorizationInteractor_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    AuthorizationInteractor_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  private AuthorizationPresenter injectAuthorizationPresenter(AuthorizationPresenter instance) {
    AuthorizationPresenter_MembersInjector.injectInteractor(instance, SharedAppModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(sharedAppModule));
    // authorize() builds a new Authorize over the shared authorization, configuration and
    // contact-method repositories.
    AuthorizationPresenter_MembersInjector.injectAuthorizeUseCase(instance, authorize());
    AuthorizationPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    AuthorizationPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    AuthorizationPresenter_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    return instance;
  }

  /**
   * Only SipLinesManager and AccountManager are set.
   */
  private KeepDataPresenter injectKeepDataPresenter(KeepDataPresenter instance) {
    KeepDataPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    KeepDataPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  private SuccessPresenter injectSuccessPresenter(SuccessPresenter instance) {
    SuccessPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * NotesManager and the accounts factory are fresh objects for this presenter.
   */
  private NotesPresenter injectNotesPresenter(NotesPresenter instance) {
    NotesPresenter_MembersInjector.injectNotesManager(instance, notesManager());
    NotesPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    NotesPresenter_MembersInjector.injectAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  private RecentCallsPresenter injectRecentCallsPresenter(RecentCallsPresenter instance) {
    RecentCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    // A fresh CallRecordManager from the helper, distinct from the one held inside CallManager,
    // though both share the recording bus, file utilities, lines and account manager.
    RecentCallsPresenter_MembersInjector.injectCallRecordManager(instance, callRecordManager());
    RecentCallsPresenter_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    RecentCallsPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    RecentCallsPresenter_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    return instance;
  }

  private EditNotePresenter injectEditNotePresenter(EditNotePresenter instance) {
    EditNotePresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    EditNotePresenter_MembersInjector.injectNotesManager(instance, notesManager());
    EditNotePresenter_MembersInjector.injectAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * PhoneNumberManager and CallRecordManager come from helpers and are new for this presenter; the
   * rest are shared.
   */
  private ContactInfoPresenter injectContactInfoPresenter(ContactInfoPresenter instance) {
    ContactInfoPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ContactInfoPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    ContactInfoPresenter_MembersInjector.injectPhoneNumberManager(instance, phoneNumberManager());
    ContactInfoPresenter_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    ContactInfoPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ContactInfoPresenter_MembersInjector.injectRecordManager(instance, callRecordManager());
    ContactInfoPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  private SipLinesPresenter injectSipLinesPresenter(SipLinesPresenter instance) {
    SipLinesPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  private ActiveBacklogCallsPresenter injectActiveBacklogCallsPresenter(
      ActiveBacklogCallsPresenter instance) {
    ActiveBacklogCallsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    ActiveBacklogCallsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    return instance;
  }

  /**
   * Eighteen members. The main interactor, contacts interactor, configuration use case, FileUtils,
   * PhotoUtil, system contacts account and accounts factory are built fresh; the rest, including
   * the telecom API and contact-method repository, are shared.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    MainPresenter_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    MainPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    MainPresenter_MembersInjector.injectInteractor(instance, SharedAppModule_ProvideMainInteractorFactory.provideMainInteractor(sharedAppModule));
    MainPresenter_MembersInjector.injectContactsInteractor(instance, iContactsInteractor());
    MainPresenter_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    MainPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    MainPresenter_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    MainPresenter_MembersInjector.injectGetConfiguration(instance, getConfiguration());
    MainPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    MainPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    // fileUtils() builds a concrete FileUtils with new, separate from the shared IFileUtils given
    // to other targets.
    MainPresenter_MembersInjector.injectFileUtils(instance, fileUtils());
    MainPresenter_MembersInjector.injectPhotoUtil(instance, photoUtil());
    MainPresenter_MembersInjector.injectTelecomApiManager(instance, provideCallCenterTelecomApiProvider.get());
    MainPresenter_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    MainPresenter_MembersInjector.injectSystemContactsAccount(instance, systemContactsAccount());
    MainPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    MainPresenter_MembersInjector.injectContactMethodRepository(instance, provideContactMethodRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives both preference types: CallCenterPreferences as preferences and Preferences as
   * basePrefs.
   */
  private MainInteractor injectMainInteractor(MainInteractor instance) {
    MainInteractor_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    MainInteractor_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    MainInteractor_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    MainInteractor_MembersInjector.injectBasePrefs(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  private IntentActivity injectIntentActivity(IntentActivity instance) {
    IntentActivity_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    // The main interactor comes straight from the module, not from a provider, so this activity's
    // copy is its own.
    IntentActivity_MembersInjector.injectMainInteractor(instance, SharedAppModule_ProvideMainInteractorFactory.provideMainInteractor(sharedAppModule));
    IntentActivity_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    IntentActivity_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    // A new ParseUri is created for each injection.
    IntentActivity_MembersInjector.injectParseUri(instance, new ParseUri());
    IntentActivity_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    IntentActivity_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Five members, of which only the company-directory interactor is freshly built.
   */
  private QaSettingsFragment injectQaSettingsFragment(QaSettingsFragment instance) {
    QaSettingsFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    QaSettingsFragment_MembersInjector.injectContactMethodRepository(instance, provideContactMethodRepositoryProvider.get());
    QaSettingsFragment_MembersInjector.injectSipLineManager(instance, provideSipLinesManagerProvider.get());
    QaSettingsFragment_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    QaSettingsFragment_MembersInjector.injectApiManager(instance, provideCallCenterApiManagerProvider.get());
    return instance;
  }

  /**
   * Only the shared EventBus is needed.
   */
  private NoSipLinesDialog injectNoSipLinesDialog(NoSipLinesDialog instance) {
    NoSipLinesDialog_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Both use cases are new per injection; the changelog one reads the shared
   * ConfigurationRepository.
   */
  private AppInfoPresenter injectAppInfoPresenter(AppInfoPresenter instance) {
    AppInfoPresenter_MembersInjector.injectGetLatestChangelog(instance, getLatestVersionChangelog());
    AppInfoPresenter_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    return instance;
  }

  /**
   * All four values are shared.
   */
  private OverscreenNotificationView injectOverscreenNotificationView(
      OverscreenNotificationView instance) {
    OverscreenNotificationView_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    OverscreenNotificationView_MembersInjector.injectSipLines(instance, provideSipLinesManagerProvider.get());
    OverscreenNotificationView_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    OverscreenNotificationView_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    return instance;
  }

  private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
    IncomingCallActivity_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    IncomingCallActivity_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    IncomingCallActivity_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    IncomingCallActivity_MembersInjector.injectProximityManager(instance, proximityManager());
    return instance;
  }

  /**
   * All five values are shared.
   */
  private IncomingCallPresenter injectIncomingCallPresenter(IncomingCallPresenter instance) {
    IncomingCallPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    IncomingCallPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    IncomingCallPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    IncomingCallPresenter_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    IncomingCallPresenter_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  private NewKeepDataPresenter injectNewKeepDataPresenter(NewKeepDataPresenter instance) {
    NewKeepDataPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Only the Preferences wrapper.
   */
  private GeneralSectionFragment injectGeneralSectionFragment(GeneralSectionFragment instance) {
    GeneralSectionFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  private CreateContactFragment injectCreateContactFragment(CreateContactFragment instance) {
    CreateContactFragment_MembersInjector.injectContactManager(instance, provideContactManagerProvider.get());
    return instance;
  }

  /**
   * Works at the DB level: gets a fresh DB contact manager and DB call manager from the module
   * rather than the shared ContactsManager.
   */
  private CEContactPresenter injectCEContactPresenter(CEContactPresenter instance) {
    CEContactPresenter_MembersInjector.injectContactManager(instance, dBContactManager());
    CEContactPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    CEContactPresenter_MembersInjector.injectDbCallManager(instance, Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module));
    CEContactPresenter_MembersInjector.injectPhotoUtil(instance, photoUtil());
    return instance;
  }

  /**
   * Both values are shared.
   */
  private ActiveContactView injectActiveContactView(ActiveContactView instance) {
    ActiveContactView_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    ActiveContactView_MembersInjector.injectSipLineManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Fills the accounts factory's own members; factories made by provideAccountsFactory get these
   * only if passed here. Eleven members; the DB managers, address book manager, both interactors
   * and the cache interactor are fresh, while file utilities, Preferences and the directory
   * requests are shared.
   */
  private ContactsAccountsFactory injectContactsAccountsFactory(ContactsAccountsFactory instance) {
    ContactsAccountsFactory_MembersInjector.injectDbContactsAccountsManager(instance, dBContactsAccountsManager());
    ContactsAccountsFactory_MembersInjector.injectDbContactManager(instance, dBContactManager());
    ContactsAccountsFactory_MembersInjector.injectAddressBookContactsManager(instance, addressBookContactsManager());
    ContactsAccountsFactory_MembersInjector.injectContactInteractor(instance, iContactsInteractor());
    ContactsAccountsFactory_MembersInjector.injectWebSocketInteractor(instance, iWebSocketInteractor());
    ContactsAccountsFactory_MembersInjector.injectDbActionManager(instance, dBActionManager());
    ContactsAccountsFactory_MembersInjector.injectAppContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    ContactsAccountsFactory_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    ContactsAccountsFactory_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    ContactsAccountsFactory_MembersInjector.injectCompanyDirectoryRequests(instance, provideCompanyDirectoryProvider.get());
    ContactsAccountsFactory_MembersInjector.injectCacheInteractor(instance, SharedAppModule_ProvideCacheInteractorFactory.provideCacheInteractor(sharedAppModule));
    return instance;
  }

  /**
   * ActivityTaskUtil is built new; audio manager and EventBus are shared.
   */
  private KeyguardStateReceiver injectKeyguardStateReceiver(KeyguardStateReceiver instance) {
    KeyguardStateReceiver_MembersInjector.injectActivityTaskUtil(instance, activityTaskUtil());
    KeyguardStateReceiver_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    KeyguardStateReceiver_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Only the shared audio manager.
   */
  private PickOutputDevice injectPickOutputDevice(PickOutputDevice instance) {
    PickOutputDevice_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * CallRecordManager and the DB call manager are fresh; mediator, bus, contacts and lines are
   * shared.
   */
  private RecentContextDialogPresenter injectRecentContextDialogPresenter(
      RecentContextDialogPresenter instance) {
    RecentContextDialogPresenter_MembersInjector.injectCallRecordManager(instance, callRecordManager());
    RecentContextDialogPresenter_MembersInjector.injectDbCallManager(instance, Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module));
    RecentContextDialogPresenter_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    RecentContextDialogPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    RecentContextDialogPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    RecentContextDialogPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * All five values are shared; the connection holder is the one SipService and
   * CallCenterTelecomApi also hold.
   */
  private CallCenterTelecomApiConnectionService injectCallCenterTelecomApiConnectionService(
      CallCenterTelecomApiConnectionService instance) {
    CallCenterTelecomApiConnectionService_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectConnectionHolderTelecomApi(instance, provideConnectionsHolderProvider.get());
    CallCenterTelecomApiConnectionService_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * Fills the telecom API's own members; the shared instance from the provider field has them only
   * after this runs on it.
   */
  private CallCenterTelecomApi injectCallCenterTelecomApi(CallCenterTelecomApi instance) {
    CallCenterTelecomApi_MembersInjector.injectContext(instance, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
    CallCenterTelecomApi_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    CallCenterTelecomApi_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    CallCenterTelecomApi_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    CallCenterTelecomApi_MembersInjector.injectTelecomApiConnectionsHolder(instance, provideConnectionsHolderProvider.get());
    CallCenterTelecomApi_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    return instance;
  }

  /**
   * Nine members. The DB contact manager, cache interactor, accounts factory and ActivityTaskUtil
   * are fresh, and the NetworkChangedBus is taken from the static module method, not from the
   * provider SipLinesManager was built with, so whether they share one bus depends on what that
   * module method returns.
   */
  private WebSocketService injectWebSocketService(WebSocketService instance) {
    WebSocketService_MembersInjector.injectCompanyDirectoryRequests(instance, provideCompanyDirectoryProvider.get());
    WebSocketService_MembersInjector.injectContactsManager(instance, dBContactManager());
    WebSocketService_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    WebSocketService_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    WebSocketService_MembersInjector.injectCacheInteractor(instance, SharedAppModule_ProvideCacheInteractorFactory.provideCacheInteractor(sharedAppModule));
    WebSocketService_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    WebSocketService_MembersInjector.injectNetworkChangeBus(instance, Corev2Module_ProvideNetworkChangeBusFactory.provideNetworkChangeBus(corev2Module));
    WebSocketService_MembersInjector.injectAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    WebSocketService_MembersInjector.injectActivityTaskUtil(instance, activityTaskUtil());
    return instance;
  }

  /**
   * Only the shared file utilities.
   */
  private AvatarEditorPresenter injectAvatarEditorPresenter(AvatarEditorPresenter instance) {
    AvatarEditorPresenter_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    return instance;
  }

  private IntegrationsSectionFragment injectIntegrationsSectionFragment(
      IntegrationsSectionFragment instance) {
    IntegrationsSectionFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * All shared, including the network listener that SipLinesManager also holds.
   */
  private ConnectionDialogUtil injectConnectionDialogUtil(ConnectionDialogUtil instance) {
    ConnectionDialogUtil_MembersInjector.injectSipLineBus(instance, provideSipLineBusProvider.get());
    ConnectionDialogUtil_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    ConnectionDialogUtil_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
    ConnectionDialogUtil_MembersInjector.injectNetworkListener(instance, provideNetworkListenerProvider.get());
    return instance;
  }

  /**
   * The accounts factory is fresh; the other five values, including SoundManager, are shared.
   */
  private DialpadPresenter injectDialpadPresenter(DialpadPresenter instance) {
    DialpadPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    DialpadPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    DialpadPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    DialpadPresenter_MembersInjector.injectSoundManager(instance, provideSoundManagerProvider.get());
    DialpadPresenter_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    DialpadPresenter_MembersInjector.injectContactsAccFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Shared color facade and drag rules.
   */
  private ActionButtonsFragment injectActionButtonsFragment(ActionButtonsFragment instance) {
    ActionButtonsFragment_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    ActionButtonsFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    return instance;
  }

  /**
   * All four values are shared.
   */
  private CallAreaPresenter injectCallAreaPresenter(CallAreaPresenter instance) {
    CallAreaPresenter_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    CallAreaPresenter_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    CallAreaPresenter_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    CallAreaPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  private AccountFragment injectAccountFragment(AccountFragment instance) {
    AccountFragment_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    return instance;
  }

  /**
   * ProximityManager and the accounts factory are new per injection; the rest are shared.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    MainActivity_MembersInjector.injectProximityManager(instance, proximityManager());
    MainActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    MainActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    MainActivity_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    MainActivity_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * GetEnvironmentInfo is built new for each injection.
   */
  private CallAreaFragment injectCallAreaFragment(CallAreaFragment instance) {
    CallAreaFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    CallAreaFragment_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    return instance;
  }

  private ContactsFragment injectContactsFragment(ContactsFragment instance) {
    ContactsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    ContactsFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    return instance;
  }

  /**
   * Sets the base-class field through the base type's injector first, then this type's own;
   * dropping the first line would leave the inherited color facade unset.
   */
  private AccountInfoContainerFragment injectAccountInfoContainerFragment(
      AccountInfoContainerFragment instance) {
    BasePersonInfoContainerFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    AccountInfoContainerFragment_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the inherited color facade.
   */
  private BasePersonInfoContainerFragment injectBasePersonInfoContainerFragment(
      BasePersonInfoContainerFragment instance) {
    BasePersonInfoContainerFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  private ActiveContactElementSmall injectActiveContactElementSmall(
      ActiveContactElementSmall instance) {
    ActiveContactElementSmall_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  /**
   * Shared color facade and lines.
   */
  private RecentsListFragment injectRecentsListFragment(RecentsListFragment instance) {
    RecentsListFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    RecentsListFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  private ContactDetailsFragment injectContactDetailsFragment(ContactDetailsFragment instance) {
    ContactDetailsFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    ContactDetailsFragment_MembersInjector.injectColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  private ContactsDetailWidgetFragment injectContactsDetailWidgetFragment(
      ContactsDetailWidgetFragment instance) {
    ContactsDetailWidgetFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    ContactsDetailWidgetFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Both values are shared.
   */
  private ContactDetailsPresenter injectContactDetailsPresenter(ContactDetailsPresenter instance) {
    ContactDetailsPresenter_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    ContactDetailsPresenter_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * Shared call history and color facade.
   */
  private RecentsWidgetPresenter injectRecentsWidgetPresenter(RecentsWidgetPresenter instance) {
    RecentsWidgetPresenter_MembersInjector.injectHistoryManager(instance, provideCallHistoryManagerProvider.get());
    RecentsWidgetPresenter_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  /**
   * A fresh NotesManager from the helper.
   */
  private NotesWidgetPresenter injectNotesWidgetPresenter(NotesWidgetPresenter instance) {
    NotesWidgetPresenter_MembersInjector.injectNotesManager(instance, notesManager());
    return instance;
  }

  /**
   * Only the shared AccountManager.
   */
  private SettingsDetailsWidgetPresenter injectSettingsDetailsWidgetPresenter(
      SettingsDetailsWidgetPresenter instance) {
    SettingsDetailsWidgetPresenter_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * A fresh accounts factory from the module.
   */
  private CreateContactsAccountPresenter injectCreateContactsAccountPresenter(
      CreateContactsAccountPresenter instance) {
    CreateContactsAccountPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Fresh accounts factory plus the shared call history.
   */
  private ContactsAccountSettingsPresenter injectContactsAccountSettingsPresenter(
      ContactsAccountSettingsPresenter instance) {
    ContactsAccountSettingsPresenter_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    ContactsAccountSettingsPresenter_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * Fresh accounts factory and shared Preferences.
   */
  private CrmSectionFragment injectCrmSectionFragment(CrmSectionFragment instance) {
    CrmSectionFragment_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    CrmSectionFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  private DialpadFragment injectDialpadFragment(DialpadFragment instance) {
    DialpadFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Shared CallManager and audio manager, the same ones the app and services hold.
   */
  private GrandStreamHookEventReceiver injectGrandStreamHookEventReceiver(
      GrandStreamHookEventReceiver instance) {
    GrandStreamHookEventReceiver_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    GrandStreamHookEventReceiver_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * The PublishBus<Unit> here is the same shared instance given to StatusBarPresenter, and the
   * SipManager is the one SipService holds.
   */
  private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
    NetworkChangeReceiver_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
    NetworkChangeReceiver_MembersInjector.injectSipManager(instance, provideSipManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectNetworkChangedBus(instance, provideNetworkChangedBusProvider.get());
    return instance;
  }

  /**
   * Six shared values, including the NetworkChangeReceiver instance that SipService also receives.
   */
  private center.call.app.ui.activity.MainActivity injectMainActivity2(
      center.call.app.ui.activity.MainActivity instance) {
    center.call.app.ui.activity.MainActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    center.call.app.ui.activity.MainActivity_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    center.call.app.ui.activity.MainActivity_MembersInjector.injectNetworkChangeReceiver(instance, provideNetworkChangeReceiverProvider.get());
    center.call.app.ui.activity.MainActivity_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    center.call.app.ui.activity.MainActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    center.call.app.ui.activity.MainActivity_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    return instance;
  }

  /**
   * All three values are shared.
   */
  private AccountRecentsFragment injectAccountRecentsFragment(AccountRecentsFragment instance) {
    AccountRecentsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    AccountRecentsFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    AccountRecentsFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * Same three shared values as AccountRecentsFragment.
   */
  private ContactRecentsFragment injectContactRecentsFragment(ContactRecentsFragment instance) {
    ContactRecentsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    ContactRecentsFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    ContactRecentsFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * Shared drag rules and color facade.
   */
  private center.call.app.ui.fragment.ActionButtonsFragment injectActionButtonsFragment2(
      center.call.app.ui.fragment.ActionButtonsFragment instance) {
    center.call.app.ui.fragment.ActionButtonsFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    center.call.app.ui.fragment.ActionButtonsFragment_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  /**
   * Ten members; only the accounts factory is fresh.
   */
  private center.call.app.ui.fragment.DialpadFragment injectDialpadFragment2(
      center.call.app.ui.fragment.DialpadFragment instance) {
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectCallCenterAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectSipLineColorFacade(instance, provideSipLineColorFacadeProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectSoundManager(instance, provideSoundManagerProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    center.call.app.ui.fragment.DialpadFragment_MembersInjector.injectContactsAccFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * NotesManager is fresh; mediator and action manager are shared.
   */
  private ContactInfoFragment injectContactInfoFragment(ContactInfoFragment instance) {
    ContactInfoFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    ContactInfoFragment_MembersInjector.injectActionManager(instance, provideActionsManagerProvider.get());
    ContactInfoFragment_MembersInjector.injectNotesManager(instance, notesManager());
    return instance;
  }

  /**
   * Nine members; only GetEnvironmentInfo is new per injection.
   */
  private center.call.app.ui.fragment.actionarea.CallAreaFragment injectCallAreaFragment2(
      center.call.app.ui.fragment.actionarea.CallAreaFragment instance) {
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectCallManager(instance, provideCallManagerProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectActionManager(instance, provideActionsManagerProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    center.call.app.ui.fragment.actionarea.CallAreaFragment_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    return instance;
  }

  /**
   * Shared drag rules and color facade.
   */
  private center.call.app.ui.fragment.contacts.ContactsFragment injectContactsFragment2(
      center.call.app.ui.fragment.contacts.ContactsFragment instance) {
    center.call.app.ui.fragment.contacts.ContactsFragment_MembersInjector.injectDragConditions(instance, provideDragConditionsProvider.get());
    center.call.app.ui.fragment.contacts.ContactsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    return instance;
  }

  /**
   * The shared ActionManager is assigned to the member named circleActionsManager.
   */
  private center.call.app.ui.fragment.actionarea.AccountFragment injectAccountFragment2(
      center.call.app.ui.fragment.actionarea.AccountFragment instance) {
    center.call.app.ui.fragment.actionarea.AccountFragment_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    center.call.app.ui.fragment.actionarea.AccountFragment_MembersInjector.injectCircleActionsManager(instance, provideActionsManagerProvider.get());
    center.call.app.ui.fragment.actionarea.AccountFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * Shared mediator and AccountManager.
   */
  private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
    AccountInfoFragment_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    AccountInfoFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * AccountManager and CallCenterPreferences, both shared.
   */
  private InCallFragment injectInCallFragment(InCallFragment instance) {
    InCallFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    InCallFragment_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    return instance;
  }

  /**
   * PhoneNumberManager and the accounts factory are fresh; contacts, lines and the color facade
   * are shared.
   */
  private center.call.app.ui.fragment.contactinfo.ContactDetailsFragment injectContactDetailsFragment2(
      center.call.app.ui.fragment.contactinfo.ContactDetailsFragment instance) {
    center.call.app.ui.fragment.contactinfo.ContactDetailsFragment_MembersInjector.injectContactsManager(instance, provideContactManagerProvider.get());
    center.call.app.ui.fragment.contactinfo.ContactDetailsFragment_MembersInjector.injectSipLinesManager(instance, provideSipLinesManagerProvider.get());
    center.call.app.ui.fragment.contactinfo.ContactDetailsFragment_MembersInjector.injectPhoneNumberManager(instance, phoneNumberManager());
    center.call.app.ui.fragment.contactinfo.ContactDetailsFragment_MembersInjector.injectSipLineColorUIFacade(instance, provideSipLineColorFacadeProvider.get());
    center.call.app.ui.fragment.contactinfo.ContactDetailsFragment_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    return instance;
  }

  /**
   * Each of the three note targets starting here gets its own NotesManager from the helper.
   */
  private NotesListFragment injectNotesListFragment(NotesListFragment instance) {
    NotesListFragment_MembersInjector.injectNotesManager(instance, notesManager());
    return instance;
  }

  private CreateNoteDialog injectCreateNoteDialog(CreateNoteDialog instance) {
    CreateNoteDialog_MembersInjector.injectNotesManager(instance, notesManager());
    CreateNoteDialog_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  private EditNoteDialog injectEditNoteDialog(EditNoteDialog instance) {
    EditNoteDialog_MembersInjector.injectNotesManager(instance, notesManager());
    return instance;
  }

  /**
   * Only the shared audio manager.
   */
  private PickOutputAudioSourceMenuAdapter injectPickOutputAudioSourceMenuAdapter(
      PickOutputAudioSourceMenuAdapter instance) {
    PickOutputAudioSourceMenuAdapter_MembersInjector.injectAudioManager(instance, provideCallCenterAudioManagerProvider.get());
    return instance;
  }

  /**
   * Only the shared CallMediator.
   */
  private RecentContextPopupDialog injectRecentContextPopupDialog(RecentContextPopupDialog instance) {
    RecentContextPopupDialog_MembersInjector.injectCallMediator(instance, provideCallMediatorProvider.get());
    return instance;
  }

  /**
   * Fresh accounts factory; shared Preferences and call history.
   */
  private CrmSectionTabletFragment injectCrmSectionTabletFragment(
      CrmSectionTabletFragment instance) {
    CrmSectionTabletFragment_MembersInjector.injectContactsAccountsFactory(instance, SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
    CrmSectionTabletFragment_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    CrmSectionTabletFragment_MembersInjector.injectCallHistoryManager(instance, provideCallHistoryManagerProvider.get());
    return instance;
  }

  /**
   * The DB contacts-accounts manager is built fresh; preferences are the shared
   * CallCenterPreferences.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPreferences(instance, provideCallCenterPreferencesProvider.get());
    SplashActivity_MembersInjector.injectDbContactsAccountsManager(instance, dBContactsAccountsManager());
    return instance;
  }

  /**
   * Repeats every base-class assignment of injectBaseCallCenterApp, then sets the two members of
   * the subclass; the base part is duplicated rather than calling that method, so a change to one
   * list must be mirrored in the other.
   */
  private CallCenterApp injectCallCenterApp(CallCenterApp instance) {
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
    BaseCallCenterApp_MembersInjector.injectNotificationChannelsManager(instance, notificationChannelsManager());
    BaseCallCenterApp_MembersInjector.injectPreferences(instance, provideRxSharedPreferencesProvider.get());
    BaseCallCenterApp_MembersInjector.injectCompanyDirectoryInteractor(instance, iCompanyDirectoryInteractor());
    CallCenterApp_MembersInjector.injectGetEnvironmentInfo(instance, getEnvironmentInfo());
    // A ConfigurationDataRepository built with new over shared remote and local config and a fresh
    // directory interactor, separate from the shared ConfigurationRepository.
    CallCenterApp_MembersInjector.injectConfiguration(instance, configurationDataRepository());
    return instance;
  }

  /**
   * Builds a new DB contact manager over a new DB phone-number manager on every call, bypassing
   * the unscoped provider fields.
   */
  private DBContactManager dBContactManager() {
    return Corev2Module_ProvideDBContactManagerFactory.provideDBContactManager(corev2Module, Corev2Module_ProvideDBPhoneNumberManagerFactory.provideDBPhoneNumberManager(corev2Module));
  }

  /**
   * Each call also builds a new DBContactManager through the helper above, so one call yields two
   * new objects.
   */
  private DBContactsAccountsManager dBContactsAccountsManager() {
    return Corev2Module_ProvideDBContactsAccountsManagerFactory.provideDBContactsAccountsManager(corev2Module, dBContactManager());
  }

  /**
   * A new address book manager from the module on each call, given the application Context.
   */
  private AddressBookContactsManager addressBookContactsManager() {
    return Corev2Module_ProvideAdressBookContactsManagerFactory.provideAdressBookContactsManager(corev2Module, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Each call builds a new DB contact manager and DB call manager beneath it.
   */
  private DBActionManager dBActionManager() {
    return Corev2Module_ProvideDBActionManagerFactory.provideDBActionManager(corev2Module, dBContactManager(), Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module));
  }

  /**
   * A fresh contacts interactor from SharedAppModule, given only the Context.
   */
  private IContactsInteractor iContactsInteractor() {
    return SharedAppModule_ProvideContactsInteractorFactory.provideContactsInteractor(sharedAppModule, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  private IWebSocketInteractor iWebSocketInteractor() {
    return SharedAppModule_ProvideWebSocketInteractorFactory.provideWebSocketInteractor(sharedAppModule, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * Differs from companyDirectoryInteractorProvider: this goes through the module's provide method
   * with a fresh DB contacts-accounts manager and a fresh accounts factory, while sharing
   * Preferences.
   */
  private ICompanyDirectoryInteractor iCompanyDirectoryInteractor() {
    return SharedAppModule_ProvideCompanyDirectoryInteractorFactory.provideCompanyDirectoryInteractor(sharedAppModule, dBContactsAccountsManager(), provideRxSharedPreferencesProvider.get(), SharedAppModule_ProvideAccountsFactoryFactory.provideAccountsFactory(sharedAppModule));
  }

  private CallRecordManager callRecordManager() {
    return Corev2Module_ProvideCallRecordManagerFactory.provideCallRecordManager(corev2Module, provideFileUtilsProvider.get(), Corev2Module_ProvideDBCallManagerFactory.provideDBCallManager(corev2Module), provideAccountManagerProvider.get(), Corev2Module_ProvideSipCallManagerFactory.provideSipCallManager(corev2Module), provideRecordBusProvider.get(), provideSipLinesManagerProvider.get());
  }

  /**
   * Constructed with new on each call; two of its four inputs are shared providers and the
   * directory interactor is fresh.
   */
  private ConfigurationDataRepository configurationDataRepository() {
    return new ConfigurationDataRepository(provideConfigurationRemoteProvider.get(), provideConfigurationLocalProvider.get(), iCompanyDirectoryInteractor(), provideRxSharedPreferencesProvider.get());
  }

  /**
   * Built from the Context on each call, so each target that needs it gets its own.
   */
  private ActivityTaskUtil activityTaskUtil() {
    return Corev2Module_ProvideActivityTaskUtilFactory.provideActivityTaskUtil(corev2Module, Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * A new NotesManager over a new DB notes manager on each call; the app, presenters and note
   * dialogs therefore do not share one instance through this component.
   */
  private NotesManager notesManager() {
    return Corev2Module_ProvideNotesManagerFactory.provideNotesManager(corev2Module, Corev2Module_ProvideDBNotesManagerFactory.provideDBNotesManager(corev2Module));
  }

  /**
   * Same pattern as notesManager(): a new NotificationsManager over a new DB manager per call.
   */
  private NotificationsManager notificationsManager() {
    return Corev2Module_ProvideNotificationsManagerFactory.provideNotificationsManager(corev2Module, Corev2Module_ProvideDBNotificationsManagerFactory.provideDBNotificationsManager(corev2Module));
  }

  /**
   * A new PhoneNumberManager per call, each with its own DB phone-number manager.
   */
  private PhoneNumberManager phoneNumberManager() {
    return Corev2Module_ProvidePhoneNumberManagerFactory.providePhoneNumberManager(corev2Module, Corev2Module_ProvideDBPhoneNumberManagerFactory.provideDBPhoneNumberManager(corev2Module));
  }

  /**
   * Wraps the shared ConfigurationRepository in a new use case on each call.
   */
  private GetConfiguration getConfiguration() {
    return SharedAppModule_ProvideGetConfigurationUseCaseFactory.provideGetConfigurationUseCase(sharedAppModule, provideConfigurationRepositoryProvider.get());
  }

  private FileUtils fileUtils() {
    return new FileUtils(Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  /**
   * The PhotoUtil is new per call but shares the IFileUtils singleton.
   */
  private PhotoUtil photoUtil() {
    return SharedAppModule_ProvidePhotoUtilFactory.providePhotoUtil(sharedAppModule, provideFileUtilsProvider.get());
  }

  /**
   * Constructed with new from the Context on each call.
   */
  private NotificationChannelsManager notificationChannelsManager() {
    return new NotificationChannelsManager(Corev2Module_ProvideContextFactory.provideContext(corev2Module));
  }

  private GetLatestVersionChangelog getLatestVersionChangelog() {
    return SharedAppModule_ProvideGetLatestChangelogUseCaseFactory.provideGetLatestChangelogUseCase(sharedAppModule, provideConfigurationRepositoryProvider.get());
  }

  /**
   * New use case per call over the shared EnvironmentInfoRepository; callers include the app,
   * CallCenterApiManager, AppInfoPresenter and two CallAreaFragment types.
   */
  private GetEnvironmentInfo getEnvironmentInfo() {
    return SharedAppModule_ProvideGetEnvironmentInfoUseCaseFactory.provideGetEnvironmentInfoUseCase(sharedAppModule, provideEnvironmentInfoRepositoryProvider.get());
  }

  /**
   * Four shared inputs, one new ProximityManager per call; the three targets that request it
   * (SipService, IncomingCallActivity, MainActivity) each get their own.
   */
  private ProximityManager proximityManager() {
    return SharedAppModule_ProvideProximityManagerFactory.provideProximityManager(sharedAppModule, providePowerManagerProvider.get(), provideSensorManagerProvider.get(), provideCallHistoryManagerProvider.get(), provideCallCenterAudioManagerProvider.get());
  }

  /**
   * Builds a new system contacts account from five fresh collaborators: DB contact, DB
   * contacts-accounts, address book, contacts interactor and DB action managers.
   */
  private SystemContactsAccount systemContactsAccount() {
    return Corev2Module_ProvideSystemContactsManagerFactory.provideSystemContactsManager(corev2Module, dBContactManager(), dBContactsAccountsManager(), addressBookContactsManager(), iContactsInteractor(), dBActionManager());
  }

  /**
   * New Authorize use case over the shared authorization, configuration and contact-method
   * repositories.
   */
  private Authorize authorize() {
    return SharedAppModule_ProvideAuthorizeUseCaseFactory.provideAuthorizeUseCase(sharedAppModule, provideAuthorizationRepositoryProvider.get(), provideConfigurationRepositoryProvider.get(), provideContactMethodRepositoryProvider.get());
  }

  /**
   * New use case per call over the shared DeviceRepository; the next four helpers follow the same
   * pattern.
   */
  private PatchDevice patchDevice() {
    return SharedAppModule_ProvidePatchDeviceUseCaseFactory.providePatchDeviceUseCase(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  private PatchContactMethod patchContactMethod() {
    // Note that the contact-method patch use case is built from the DeviceRepository, not from
    // ContactMethodRepository.
    return SharedAppModule_ProvidePatchContactMethodUseCaseFactory.providePatchContactMethodUseCase(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  private PatchDeviceSipAccount patchDeviceSipAccount() {
    return SharedAppModule_ProvidePatchDeviceSipAccountUseCaseFactory.providePatchDeviceSipAccountUseCase(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  private SendAvatarToServer sendAvatarToServer() {
    return SharedAppModule_ProvideSendAvatarFactory.provideSendAvatar(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  private PatchDeviceOwner patchDeviceOwner() {
    return SharedAppModule_ProvidePathcDeviceOwnerFactory.providePathcDeviceOwner(sharedAppModule, provideDeviceRepositoryProvider.get());
  }

  private SyncConfiguration syncConfiguration() {
    // New sync use case over the shared ConfigurationRepository and Preferences.
    return SharedAppModule_ProvideSyncConfigurationUseCaseFactory.provideSyncConfigurationUseCase(sharedAppModule, provideConfigurationRepositoryProvider.get(), provideRxSharedPreferencesProvider.get());
  }

  /**
   * Collects the two modules before build(). SharedAppModule is optional and Corev2Module is
   * required.
   */
  public static final class Builder {
    private SharedAppModule sharedAppModule;

    private Corev2Module corev2Module;

    /**
     * Private; Builder instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    public Builder sharedAppModule(SharedAppModule sharedAppModule) {
      // checkNotNull throws NullPointerException on a null argument, so passing null here fails at
      // once rather than at build time.
      this.sharedAppModule = Preconditions.checkNotNull(sharedAppModule);
      return this;
    }

    public Builder corev2Module(Corev2Module corev2Module) {
      // Same null check as above; calling this is the only way to satisfy the requirement in
      // build().
      this.corev2Module = Preconditions.checkNotNull(corev2Module);
      return this;
    }

    public AppComponent build() {
      // No SharedAppModule given: a default one is created with its no-argument constructor.
      if (sharedAppModule == null) {
        this.sharedAppModule = new SharedAppModule();
      }
      // Throws IllegalStateException when corev2Module was never set; there is no default for this
      // module.
      Preconditions.checkBuilderRequirement(corev2Module, Corev2Module.class);
      // Each build() call returns a new component with its own set of shared instances.
      return new DaggerAppComponent(sharedAppModule, corev2Module);
    }
  }
}
