/*
 * Declares inject methods, one overload per receiving class, for classes across the application:
 * an API manager, presenters, interactors, activities, fragments, dialogs, services, receivers and
 * views. Callers reach an implementation through Injector.component and pass one of these objects.
 * Which overload runs is fixed at compile time by the argument's declared type. The interface
 * holds no state and sets no call order of its own.
 */
package call.center.shared.di

import call.center.shared.BaseCallCenterApp
import call.center.shared.CallCenterApiManager
import call.center.shared.mvp.about.QaSettingsFragment
import call.center.shared.mvp.about.app_info.AppInfoPresenter
import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter
import call.center.shared.mvp.action_buttons.PickOutputDevice
import call.center.shared.mvp.active_calls.ActiveCallsPresenter
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.authorization.AuthorizationInteractor
import call.center.shared.mvp.authorization.AuthorizationPresenter
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.authorization.keep_data.KeepDataPresenter
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataPresenter
import call.center.shared.mvp.authorization.success.SuccessActivity
import call.center.shared.mvp.authorization.success.SuccessPresenter
import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter
import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter
import call.center.shared.mvp.backlog_calls.BacklogCallsPresenter
import call.center.shared.mvp.call_intent.IntentActivity
import call.center.shared.mvp.contact_info.ContactInfoPresenter
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.mvp.contact_settings.GeneralSectionFragment
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment
import call.center.shared.mvp.contacts.ContactsPresenter
import call.center.shared.mvp.in_call.InCallPresenter
import call.center.shared.mvp.incoming_call.IncomingCallActivity
import call.center.shared.mvp.incoming_call.IncomingCallPresenter
import call.center.shared.mvp.main.MainInteractor
import call.center.shared.mvp.main.MainPresenter
import call.center.shared.mvp.notes.NotesPresenter
import call.center.shared.mvp.notes.add_note.EditNotePresenter
import call.center.shared.mvp.recent_calls.RecentCallsPresenter
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter
import call.center.shared.mvp.sip_lines.SipLinesPresenter
import call.center.shared.mvp.status_bar.StatusBarFragment
import call.center.shared.mvp.status_bar.StatusBarPresenter
import call.center.shared.receiver.RemoteControlReceiver
import call.center.shared.service.ContactsImportService
import call.center.shared.service.FirebaseNotificationService
import call.center.shared.service.FirebaseTokenService
import call.center.shared.service.SipService
import call.center.shared.service.WebSocketService
import call.center.shared.telecom.CallCenterTelecomApi
import call.center.shared.telecom.CallCenterTelecomApiConnectionService
import call.center.shared.ui.dialog.NoSipLinesDialog
import call.center.shared.ui.dialog.SipLineChooseDialog
import call.center.shared.ui.dialog.SipLineStatusDialog
import call.center.shared.ui.dialog.SipSettingsDialog
import call.center.shared.utils.ConnectionDialogUtil
import call.center.shared.utils.KeyguardStateReceiver
import call.center.shared.utils.NetworkChangeReceiver
import call.center.shared.view.ActiveContactView
import call.center.shared.view.OverscreenNotificationView

/**
 * Any class implementing this interface must supply a body for each overload, so adding a receiver
 * type here means adding it to each implementation as well. Only parameter types, never parameter
 * names, decide which overload is chosen.
 */
interface SharedComponent {

    /**
     * A subtype of a listed class binds to the most specific listed supertype's overload. If an
     * argument's type matched two listed types and neither was more specific, the call would not
     * compile because it is ambiguous.
     */
    fun inject(baseCallCenterApp: BaseCallCenterApp)

    fun inject(manager: CallCenterApiManager)

    fun inject(qaSettingsFragment: QaSettingsFragment)

    fun inject(appInfoPresenter: AppInfoPresenter)

    fun inject(accountPresenter: AccountPresenter)

    fun inject(actionButtonsPresenter: ActionButtonsPresenter)

    fun inject(pickOutputDevice: PickOutputDevice)

    fun inject(activeCallsPresenter: ActiveCallsPresenter)

    fun inject(authorizationActivity: AuthorizationActivity)

    /**
     * Authorization has separate overloads for its activity, interactor and presenter; a caller
     * holding one of them reaches only the overload for that type.
     */
    fun inject(authorizationInteractor: AuthorizationInteractor)

    fun inject(authorizationPresenter: AuthorizationPresenter)

    fun inject(keepDataActivity: KeepDataActivity)

    fun inject(keepDataPresenter: KeepDataPresenter)

    fun inject(newKeepDataActivity: NewKeepDataActivity)

    fun inject(newKeepDataPresenter: NewKeepDataPresenter)

    fun inject(successActivity: SuccessActivity)

    fun inject(successPresenter: SuccessPresenter)

    fun inject(avatarEditorPresenter: AvatarEditorPresenter)

    fun inject(activeBacklogCallsPresenter: ActiveBacklogCallsPresenter)

    fun inject(backlogCallsPresenter: BacklogCallsPresenter)

    fun inject(intentActivity: IntentActivity)

    fun inject(contactInfoPresenter: ContactInfoPresenter)

    fun inject(callHistoryFragment: CallHistorySectionFragment)

    fun inject(contactsAccountsFactory: ContactsAccountsFactory)

    fun inject(generalSectionFragment: GeneralSectionFragment)

    /**
     * The parameter keeps its name intSecFr; renaming it affects only calls that use named
     * arguments, not which overload is picked.
     */
    fun inject(intSecFr: IntegrationsSectionFragment)

    fun inject(ceContactView: CEContactPresenter)

    fun inject(createContactFragment: CreateContactFragment)

    fun inject(contactsPresenter: ContactsPresenter)

    fun inject(inCallPresenter: InCallPresenter)

    fun inject(incomingCallActivity: IncomingCallActivity)

    fun inject(incomingCallPresenter: IncomingCallPresenter)

    /**
     * MainInteractor and MainPresenter have distinct overloads, so each must be passed as its own
     * type.
     */
    fun inject(mainInteractor: MainInteractor)

    fun inject(mainPresenter: MainPresenter)

    fun inject(notesPresenter: NotesPresenter)

    fun inject(addNotePresenter: EditNotePresenter)

    fun inject(recentCallsPresenter: RecentCallsPresenter)

    fun inject(recentContextDialogPresenter: RecentContextDialogPresenter)

    fun inject(sipLinesPresenter: SipLinesPresenter)

    fun inject(statusBarFragment: StatusBarFragment)

    fun inject(statusBarPresenter: StatusBarPresenter)

    fun inject(remoteControlReceiver: RemoteControlReceiver)

    /**
     * Service types appear here alongside UI types. Code that reaches this interface through
     * Injector.component reads the same lateinit field whether it runs in an activity or a
     * service, so that field must already be assigned.
     */
    fun inject(contactsImportService: ContactsImportService)
    fun inject(firebaseNotificationService: FirebaseNotificationService)
    fun inject(firebaseTokenService: FirebaseTokenService)
    fun inject(sipService: SipService)
    fun inject(service: WebSocketService)

    fun inject(callCenterTelecomApi: CallCenterTelecomApi)
    fun inject(callCenterConnectionService: CallCenterTelecomApiConnectionService)

    /**
     * Each dialog class has its own overload, so a new dialog type needs a new method here unless
     * it subclasses one of these four.
     */
    fun inject(noSipLinesDialog: NoSipLinesDialog)
    fun inject(sipLineChooseDialog: SipLineChooseDialog)
    fun inject(sipLineStatusDialog: SipLineStatusDialog)
    fun inject(sipSettingsDialog: SipSettingsDialog)

    fun inject(companion: ConnectionDialogUtil)

    /**
     * These receivers are declared apart from RemoteControlReceiver above; adding another receiver
     * follows the same rule of one overload per type the caller passes.
     */
    fun inject(keyguardStateReceiver: KeyguardStateReceiver)
    fun inject(networkChangeReceiver: NetworkChangeReceiver)

    /**
     * Views sit at the end of the list; the order of declarations has no effect on overload choice
     * or on implementations.
     */
    fun inject(activeContactView: ActiveContactView)
    fun inject(overscreenNotificationView: OverscreenNotificationView)


}
