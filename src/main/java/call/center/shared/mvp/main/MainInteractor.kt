/*
 * Supplies the main screen's interactor, which takes its dependencies from the shared Injector
 * component and writes a fixed set of default settings into CallCenterPreferences.
 */
package call.center.shared.mvp.main

import android.content.Context
import call.center.shared.di.Injector
import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.repository.Preferences
import javax.inject.Inject

class MainInteractor : MainContract.Interactor {

    init {
        // Injection runs during construction, so the lateinit fields are set before any method
        // uses them.
        Injector.component.inject(this)
    }

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var basePrefs: Preferences
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    @Inject
    lateinit var preferences: CallCenterPreferences

    override fun initDefaultPreferences() {
        // Each call writes the same six constants; the value type is fixed per key, with
        // CLOCK_RATE stored as Int and the rest as Long or Boolean.
        preferences.saveLong("TAIL_LEN", 30)
        preferences.saveLong("EC_OPTION", 3)
        preferences.saveInt("CLOCK_RATE", 16000)
        preferences.saveBoolean("USE_CW_ECHO", false)
        preferences.saveBoolean("USE_NOISE_SUPPRESSION", false)
        preferences.saveLong("ECHO_AGGRESIVENESS", 0)
    }
}
