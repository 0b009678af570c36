package call.center.shared.event

import call.center.shared.ui.ScreenState

/**
 * EventBus events posted between the screens, presenters and services.
 */
class CallInitiatedEvent

class ContactSearchEvent(val query: String)

class DialogClosedEvent

class DialpadNumberChangedEvent(val number: String)

class InitLastDialedPhoneNumberEvent(val number: String)

class KeyguardLockedEvent

class ScreenStateEvent(val screenState: ScreenState)

class SyncConfigurationFinishedEvent
