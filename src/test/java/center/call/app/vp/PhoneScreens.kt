/*
 * Starts the program once per instance, keeps its MainActivity, and settles the main looper so
 * startup work has run. settle advances the Robolectric main looper while sleeping briefly, so
 * work on other threads can progress between steps. waitFor and click build on settle. view,
 * texts, fragments and shown look up views and fragments and fail with messages that name what is
 * missing. The companion functions write an account, calls and contacts straight to storage, and
 * the tests call them before building PhoneScreens.
 */
package center.call.app.vp

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import center.call.app.StartProgram
import center.call.app.vp.main.MainActivity
import center.call.corev2.injection.Corev2Module
import center.call.domain.entity.Configuration
import center.call.domain.entity.Device
import center.call.domain.entity.DeviceOwner
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.VersionStatus
import org.robolectric.RuntimeEnvironment
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.dbv2.manager.call.DBCallManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The phone main screen as the program opens it, and what a user sees and touches on it. */
class PhoneScreens {
    val controller = StartProgram.start()
    /**
     * The cast throws if the started activity is not a MainActivity.
     */
    val activity = controller.get() as MainActivity

    init {
        // Settling here lets posted startup work run before a test touches any view.
        settle()
    }

    /** Runs the main looper (its delayed posts too) while background threads finish their work. */
    fun settle(millis: Long = 1_000) {
        // With the default 1000 ms, there are five steps of 200 ms of looper time, each followed
        // by 20 ms of real sleep, or about 100 ms of real time in all. settle(200) uses steps of
        // 40 ms.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 5))
            Thread.sleep(20)
        }
        // A final idle runs whatever is due now without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the shown text views under [root]. */
    fun texts(root: View = activity.window.decorView): List<String> = when {
        // A hidden view hides its whole subtree, so a hidden root gives an empty list.
        !root.isShown -> emptyList()
        root is android.widget.TextView -> listOf(root.text.toString())
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Settles until [done] holds: work of the SIP engine and the database comes from other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is 20 seconds of real time. Each loop advances the looper by 200 ms, then
        // checks done() again.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            // The message carries the caller's description, such as "timed out: the line
            // registers".
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            settle(200)
        }
    }

    fun click(view: View) {
        // performClick returns true only if a click listener ran, so a click on a view without a
        // listener fails here instead of passing silently.
        check(view.isShown) { "${name(view)} is not shown" }
        check(view.performClick()) { "${name(view)} has no click listener" }
        settle()
    }

    /**
     * If the view is missing, the error names the id's resource entry rather than its number.
     */
    fun <T : View> view(id: Int, from: View = activity.window.decorView): T =
        from.findViewById<T>(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}")

    /** Every fragment now added, depth first. */
    fun fragments(fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * singleOrNull fails both when no fragment of that type is visible and when two are. The error
     * lists every visible fragment's class, and reified T supplies the class name.
     */
    inline fun <reified T : Fragment> shown(): T =
        fragments().filterIsInstance<T>().singleOrNull { it.isVisible }
            ?: throw AssertionError("${T::class.simpleName} not shown; shown: ${fragments().filter { it.isVisible }.map { it.javaClass.simpleName }}")

    /**
     * Views without a resource id make getResourceEntryName throw, so the name falls back to the
     * view's toString.
     */
    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())

    companion object {
        /** The own account and one SIP line, as activation saves the service's configuration. */
        fun saveAccount(vararg lines: Pair<Int, String> = arrayOf(21 to "Office")) {
            // The module's providers are called by hand to build the local configuration store and
            // its mappers.
            val m = Corev2Module(RuntimeEnvironment.getApplication(), false)
            // Each pair gives a line's sipAccountId and name. Line i gets id 11+i, username "100"
            // followed by i+1, and priority i+1. The default (21, "Office") gives id 11, username
            // 1001, instanceId i21 and priority 1, and blockingAwait returns only once the
            // configuration is saved.
            m.provideConfigurationLocal(m.provideConfigurationToRealmMapper(m.provideDeviceSipAccountToRealmSipLineMapper(),
                m.provideDialingRewriteRuleToRealmMapper(), m.provideLoggerConfigurationToRealmMapper()))
                .saveConfiguration(Configuration(timestamp = 1, lastAppVersion = "1.16",
                    device = Device("Desk phone", false, VersionStatus.UpToDate, "uuid-1", true),
                    deviceOwner = DeviceOwner(7, "Ann Operator", null, 1),
                    deviceSipAccounts = lines.mapIndexed { i, (sipAccountId, name) ->
                        DeviceSipAccount(id = 11L + i, host = "127.0.0.1", port = "5060", username = "100${i + 1}",
                            password = "pw", protocol = "UDP", instanceId = "i$sipAccountId", sipAccountId = sipAccountId,
                            enabled = true, priority = i + 1, proxyEnabled = false, name = name, keepData = false,
                            fromUsername = null, fromDisplayName = null, sipProxyAddress = null)
                    },
                    dialingRewriteRules = emptyList(), logConfig = emptyList())).blockingAwait()
        }

        /** A finished call of the own account (id 7) on the line [sipAccountId]. */
        fun saveCall(number: String, callType: Int, sipAccountId: Int = 21, startTime: Long = 1_000) =
            DBCallManager().saveCallAsBlocking(Call(number = number, callType = callType, state = 5, sipAccountId = sipAccountId,
                accountId = 7, startTime = startTime, duration = 10, isViewed = true))

        /** A contact of the local address book; returns its id. */
        fun saveContact(name: String, vararg numbers: String): Int {
            // The base contacts accounts are created first so that getLocalRealmContactsAccount
            // has an account to return. The contact is saved under it with outer id "l-" plus the
            // name, then looked up by that outer id to return its stored id.
            val accounts = DBContactsAccountsManager(DBContactManager(DBPhoneNumberManager(), IntArray(10) { it }))
            accounts.createBaseContactsAccounts()
            val contacts = DBContactManager(DBPhoneNumberManager(), IntArray(10) { it })
            contacts.saveContactList(listOf(Contact(name = name, outerId = "l-$name", phoneNumbers = numbers.map { PhoneNumber(number = it) })),
                accounts.getLocalRealmContactsAccount()!!.id)
            return contacts.getContactByOuterId("l-$name")!!.id
        }
    }
}
