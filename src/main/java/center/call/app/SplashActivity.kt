/*
 * Splash screen that writes default audio preferences, makes sure the base contacts accounts exist
 * and starts the contacts import service. After one second it opens the main activity for the
 * device's form factor and finishes itself. The delay runs in a coroutine scope that belongs to
 * this activity and is cancelled in onDestroy.
 */
package center.call.app

import android.content.Intent
import android.os.Bundle

import call.center.shared.mvp.base.BaseActivity
import call.center.shared.service.ContactsImportService

import center.call.app.databinding.ActivitySplashBinding
import center.call.corev2.data.CallCenterPreferences
import center.call.dbv2.manager.contact.DBContactsAccountsManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var dbContactsAccountsManager: DBContactsAccountsManager
    @Inject
    lateinit var preferences: CallCenterPreferences

    private val splashDuration = 1000L

    /**
     * Uses Dispatchers.Default rather than the main thread, so the delayed start runs on a
     * background thread.
     */
    private val splashScope = CoroutineScope(Dispatchers.Default)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before preferences and dbContactsAccountsManager are used below.
        CallCenterApp.appComponent().inject(this)

        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Default audio processing settings
        preferences.saveLong("TAIL_LEN", 30)
        // These keys are rewritten each time the splash is created, replacing any values stored
        // for them earlier.
        preferences.saveLong("EC_OPTION", 3)
        preferences.saveInt("CLOCK_RATE", 16000)
        preferences.saveBoolean("USE_CW_ECHO", false)
        preferences.saveBoolean("USE_NOISE_SUPPRESSION", false)
        preferences.saveLong("ECHO_AGGRESIVENESS", 0)

        // Runs before the import service is started.
        dbContactsAccountsManager.createBaseContactsAccounts()

        startContactsImportService()
        delayedStartMainActivity()
    }

    override fun onDestroy() {
        splashScope.cancel()
        super.onDestroy()
    }

    private fun delayedStartMainActivity() {
        // The scope is cancelled when this activity is destroyed, so the main activity starts
        // after 1000 ms only from a live splash.
        splashScope.launch {
            delay(splashDuration)
            startMainActivity()
        }
    }

    private fun startContactsImportService(){
        val intent = Intent(this, ContactsImportService::class.java)
        startService(intent)
    }

    private fun startMainActivity(){
        // The app resolves this class to the tablet or phone main activity.
        val intent = Intent(this, CallCenterApp.instance().mainActivityClass)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the main activity does
        // not return here.
        finish()
    }

}
