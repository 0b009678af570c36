package center.call.app.calls

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment
import call.center.shared.service.SipService
import center.call.app.StartProgram
import center.call.app.vp.PhoneScreens
import center.call.contacts.behaviour.IContactsAccount
import center.call.domain.entity.SipAccountStatus
import org.junit.Assert.assertTrue
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration
import call.center.shared.R as SharedR

/**
 * The program as a user has it for the call jobs: started from its launcher with its SIP line
 * registered (as TelLinkTest has it), touched as a finger does, waited on however slow the machine.
 */
class Calls {
    lateinit var main: FragmentActivity
    lateinit var controller: ActivityController<out Activity>
    private var sipService: ServiceController<SipService>? = null

    /** The app's singletons, as a screen is injected with them. */
    val core by lazy { ActionButtonsPresenter() }

    fun start(): FragmentActivity {
        PhoneScreens.saveAccount()
        controller = StartProgram.start()
        main = controller.get() as FragmentActivity
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Android runs the SIP service that the main screen starts (one service, however many start commands)
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SipService::class.java.name }
        sipService = Robolectric.buildService(SipService::class.java, intent).create().startCommand(0, 1)
        await("the line registers") { core.sipLinesManager.sipLines.any { it.status == SipAccountStatus.Registered } }
        return main
    }

    /** Android stops the SIP service, which stops the SIP engine (process-wide) for the next test. */
    fun stop() {
        sipService?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun activeCalls() = core.callHistoryManager.getAllActiveCallsBlocking()

    /** The far end answers the call to [number] once it rings there; returns it when the program has the call up. */
    fun answered(number: String): RemoteParty {
        var far: RemoteParty? = null
        await("$number dialled and answered") { far = RemoteParty.dialed(number)?.takeIf { runCatching { it.answer() }.isSuccess }; far != null }
        await("$number in call") { activeCalls().any { it.number == number && it.state == 1 } }
        return far!!
    }

    /**
     * Dora called by a drag onto the call area; during the call Eve is saved (Local) from the number typed on the dialpad
     * ([addContact] types it and taps add-contact) and, the dialpad closed ([closeDialpad]), dragged there from the All tab:
     * both join one conference. The All tab keeps listing Eve after contacts' details are opened and closed.
     */
    fun conferenceByDrag(contact: (String) -> View, callArea: () -> View, addContact: (String) -> Unit, closeDialpad: () -> Unit) {
        PhoneScreens.saveContact("Dora", "5550202")
        start()
        drag(contact("Dora"), callArea())
        val dora = answered("5550202")
        addContact("5550203")
        val form = shown<CreateContactFragment>().requireView()
        form.findViewById<Spinner>(SharedR.id.sp_account)!!.let { s -> s.setSelection((0 until s.count).single { (s.getItemAtPosition(it) as IContactsAccount).type == "LOCAL" }) }
        form.findViewById<EditText>(SharedR.id.et_contact_name)!!.setText("Eve")
        click(form.findViewById(SharedR.id.bt_save))
        await("Eve saved") { core.contactsManager.getContactsByPhoneNumber("5550203").any { it.name == "Eve" } && fragments().none { it is CreateContactFragment } }
        closeDialpad()
        drag(contact("Eve"), callArea())
        val eve = answered("5550203")
        await("one conference") { activeCalls().let { calls -> calls.size == 2 && calls.all { it.state == 1 && it.conferenceId != -1 } && calls.map { it.conferenceId }.distinct().size == 1 } }
        assertTrue(dora.isAudioConnected && eve.isAudioConnected && !dora.isHeld && !eve.isHeld)
        for (name in listOf("Eve", "Dora")) { click(contact(name)); main.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        contact("Eve")
    }

    /** Runs the main looper until [done] holds; with [clock], the screens' own delayed posts come due too. */
    fun await(what: String, clock: Boolean = false, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) {
                "timed out: $what; fragments ${fragments().map { it.javaClass.simpleName }}; calls ${activeCalls().map { it.number + ":" + it.state }}; texts ${texts()}"
            }
            Thread.sleep(50)
        }
    }

    fun fragments(fm: FragmentManager = main.supportFragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> shown(): T {
        var found: T? = null
        await("${T::class.simpleName} shown") {
            found = fragments().filterIsInstance<T>().firstOrNull { it.view?.isShown == true || it is DialogFragment && it.dialog?.isShowing == true }
            found != null
        }
        return found!!
    }

    /** The shown view [id] under [root], once it is there. */
    fun view(id: Int, root: () -> View = { main.window.decorView }): View {
        var found: View? = null
        await("view ${main.resources.getResourceEntryName(id)}", clock = true) { found = root().findViewById<View>(id)?.takeIf { it.isShown }; found != null }
        return found!!
    }

    /** The first shown view under [root] that [matches], once it is there. */
    fun view(what: String, root: View = main.window.decorView, matches: (View) -> Boolean): View {
        fun all(v: View): Sequence<View> =
            sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        var found: View? = null
        await(what) { found = all(root).firstOrNull { it.isShown && matches(it) }; found != null }
        return found!!
    }

    fun click(view: View?) {
        checkNotNull(view) { "no such view" }
        check(view.isShown) { "$view is not shown" }
        check(view.performClick()) { "$view has no click listener" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A drag as a finger does it: a long press on [from] starts it, the finger moves onto [to] and lifts there. */
    fun drag(from: View, to: View) {
        val a = IntArray(2).also { from.getLocationOnScreen(it) }
        val b = IntArray(2).also { to.getLocationOnScreen(it) }
        val (x0, y0) = a[0] + from.width / 2f to a[1] + from.height / 2f
        val (x1, y1) = b[0] + to.width / 2f to b[1] + to.height / 2f
        val t = SystemClock.uptimeMillis()
        from.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        val t1 = SystemClock.uptimeMillis()
        from.dispatchTouchEvent(MotionEvent.obtain(t, t1, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0))
        from.dispatchTouchEvent(MotionEvent.obtain(t, t1, MotionEvent.ACTION_MOVE, x1, y1, 0))
        from.dispatchTouchEvent(MotionEvent.obtain(t, t1, MotionEvent.ACTION_UP, x1, y1, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(root: View = main.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
