/*
 * Holds the shared harness of the tablet UI tests. It writes the device configuration, contacts
 * and call history straight into the app's databases, starts the program through StartProgram, and
 * keeps the main activity and its controller. Configuration must be saved before start so the
 * first screen reads it, and main is set only by start, so the helpers that touch it need start
 * first. await, the fragment search and withText walk the live trees and return the first match;
 * await fails after 20 seconds, listing the fragments when main is set.
 */
package center.call.app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import center.call.app.StartProgram
import center.call.app.tablet.R
import center.call.app.ui.activity.MainActivity
import center.call.corev2.injection.Corev2Module
import center.call.domain.entity.Configuration
import center.call.domain.entity.Device
import center.call.domain.entity.DeviceOwner
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.VersionStatus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import center.call.app.ui.activity.lines
import call.center.shared.service.SipService
import center.call.domain.entity.SipAccountStatus
import center.call.dbv2.manager.call.DBCallManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Android resource qualifiers: smallest width 800dp, 1280 by 800dp in landscape; the portrait
 * constant swaps width and height.
 */
const val TABLET_LAND = "sw800dp-w1280dp-h800dp-land"
const val TABLET_PORT = "sw800dp-w800dp-h1280dp-port"

/**
 * The default single line; tests look it up by its id 11 through getSipLineById to see whether it
 * registered.
 */
val LINE = DeviceSipAccount(id = 11, host = "127.0.0.1", port = "5060", username = "1001", password = "pw",
    protocol = "UDP", instanceId = "i11", sipAccountId = 21, enabled = true, priority = 1, proxyEnabled = false,
    name = "Office", keepData = false, fromUsername = null, fromDisplayName = null, sipProxyAddress = null)

/** The tablet program as a user meets it: started from the launcher, with an account and contacts in its database. */
class TabletHost {
    private val contacts = DBContactManager(DBPhoneNumberManager(), IntArray(10) { it })
    private val contactsAccounts = DBContactsAccountsManager(contacts)
    lateinit var main: MainActivity

    /** The configuration as the activation saves it (device owner and SIP line); before the start, so the tile shows the owner. */
    fun saveConfiguration(vararg lines: DeviceSipAccount = arrayOf(LINE)) {
        // Builds the configuration store from the module's own provider methods, then blocks until
        // the write completes so a later start reads it.
        val m = Corev2Module(RuntimeEnvironment.getApplication(), true)
        m.provideConfigurationLocal(m.provideConfigurationToRealmMapper(m.provideDeviceSipAccountToRealmSipLineMapper(),
            m.provideDialingRewriteRuleToRealmMapper(), m.provideLoggerConfigurationToRealmMapper()))
            .saveConfiguration(Configuration(timestamp = 1, lastAppVersion = "1.16",
                device = Device("Desk phone", true, VersionStatus.UpToDate, "uuid-1", true),
                deviceOwner = DeviceOwner(7, "Ann Operator", null, 1),
                deviceSipAccounts = lines.toList(), dialingRewriteRules = emptyList(), logConfig = emptyList()))
            .blockingAwait()
    }

    lateinit var controller: ActivityController<out Activity>

    fun start(): MainActivity {
        // The controller is typed for any activity, so main is a cast; a start that ends on
        // another activity throws here.
        controller = StartProgram.start()
        main = controller.get() as MainActivity
        return main
    }

    /** A contact of the local address book (the splash has created the base contacts accounts). */
    fun saveContact(name: String, vararg numbers: String): Int {
        // The contact is read back by the outerId built from its name, so two contacts of one name
        // share that key.
        contacts.saveContactList(listOf(Contact(name = name, outerId = "o-$name", phoneNumbers = numbers.map { PhoneNumber(number = it) })),
            contactsAccounts.getLocalRealmContactsAccount()!!.id)
        return contacts.getContactByOuterId("o-$name")!!.id!!
    }

    // Writes one finished, viewed outgoing call of 30 seconds for the contact, blocking until
    // saved.
    fun saveCall(contactId: Int, number: String) =
        DBCallManager().saveCallAsBlocking(Call(number = number, startTime = 1_000, state = 5, duration = 30, callType = Call.TYPE_OUTGOING,
            contactID = contactId, isViewed = true))

    /** Runs the main looper until [value] gives non-null: the lists arrive from Rx threads. */
    fun <T> await(value: () -> T?): T {
        // One 20-second deadline for the whole wait, checked after each failed poll.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Idling first runs the main-thread work posted since the last poll; the sleep below
            // gives the background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // The fragment dump is added only when main has been set, since reading it earlier
            // would throw.
            check(System.currentTimeMillis() < end) { "timed out; fragments: " + (if (::main.isInitialized) dump(main.supportFragmentManager) else "") }
            Thread.sleep(20)
        }
    }

    /** Android runs the SIP service that the main screen starts (it registers the line with RemoteParty as registrar). */
    fun runSipService() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // generateSequence stops at the first null, so first throws if no SipService start was
        // queued; earlier service starts are dropped.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SipService::class.java.name }
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(SipService::class.java, intent).create().startCommand(0, 1)
        await { main.lines.getSipLineById(LINE.id)?.takeIf { it.status == SipAccountStatus.Registered } }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun callArea(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.call_area_frame)

    // as? makes any other fragment in the call area read as null, so the wait goes on until the
    // wanted one replaces it.
    inline fun <reified T : Fragment> awaitCallArea(): T = await { callArea() as? T }

    inline fun <reified T : DialogFragment> awaitDialog(): T = await { find<T>(main.supportFragmentManager) }

    fun click(view: View?) {
        // Clicks on a missing or hidden view fail at once rather than firing a click a user could
        // not make.
        checkNotNull(view) { "no such view" }
        check(view.isShown) { "${view.javaClass.simpleName} is not shown" }
        view.performClick()
        // Idling after the click runs the handlers it posted before the test checks the result.
        idle()
    }

    fun back() {
        main.onBackPressed()
        idle()
    }
}

inline fun <reified T : Fragment> find(fm: FragmentManager): T? = find(fm, T::class.java)

/**
 * Recursive: each fragment is followed by its children in brackets, and a fragment not added is
 * marked as such.
 */
fun dump(fm: FragmentManager): String =
    fm.fragments.joinToString(", ", "[", "]") { it.javaClass.simpleName + (if (it.isAdded) "" else "(not added)") + dump(it.childFragmentManager) }

/** The added fragment of [type] in [fm] or in a child manager under it. */
fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
    // Depth-first over added fragments only; a parent is matched before its children, and earlier
    // siblings before later ones.
    fm.fragments.filter { it.isAdded }.forEach { f ->
        if (type.isInstance(f)) return type.cast(f)
        find(f.childFragmentManager, type)?.let { return it }
    }
    return null
}

/** The first view under [root] with [text] that shows it. */
fun View.withText(text: String): View? {
    // Only a shown TextView whose text matches exactly is returned; buttons match too, since
    // Button extends TextView.
    if (this is android.widget.TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}
