/*
 * Drives the dialpad through a fresh PhoneScreens for each test: the field opens the dialpad once,
 * and the getters look up the shown dialpad fragment and its views again on each read. The tests
 * cover typing, deleting, clearing, the fifty-character limit, and keeping the number when the
 * dialpad is closed and reopened.
 */
package center.call.app.vp

import android.view.View
import android.widget.EditText
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.main.dialpad.DialpadFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The phone dialpad, opened with the dialpad button of the main screen. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class DialpadTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts its own program with the
     * dialpad already open.
     */
    private val s = PhoneScreens().apply { click(view(R.id.btnDialpad)) }
    private val pad get() = s.shown<DialpadFragment>().requireView()
    private val number get() = s.view<EditText>(R.id.tvNumberDisplay, pad).text.toString()

    /**
     * Keys are found by a tag equal to their character, so press("55*1#") clicks five tagged views
     * in order.
     */
    private fun key(c: Char): View = pad.findViewWithTag(c)
    private fun press(keys: String) = keys.forEach { s.click(key(it)) }
    private val delete get() = s.view<View>(R.id.btnDelete, pad)

    @Test
    fun keysBuildTheNumberAndDeleteRemovesTheLastDigit() {
        press("55*1#")
        assertEquals("55*1#", number)

        s.click(delete)
        s.click(delete)
        assertEquals("55*", number)

        // a long press on 0 gives +
        key('0').performLongClick(); s.settle()
        assertEquals("55*+", number)
    }

    @Test
    fun aLongPressOnDeleteClearsTheNumberAndDeleteOnNothingDoesNothing() {
        press("5550101")
        delete.performLongClick(); s.settle()
        assertEquals("", number)

        s.click(delete)
        assertEquals("", number)
    }

    @Test
    fun theNumberStopsAtFiftyCharacters() {
        // With 52 presses and a 50-character limit, the last two presses add nothing.
        press("1".repeat(52))
        assertEquals("1".repeat(50), number)
    }

    @Test
    fun theTypedNumberIsKeptWhenTheDialpadIsClosedAndOpenedAgain() {
        press("5550101")
        s.click(s.view(R.id.btnDialpad)) // back to the call area
        s.click(s.view(R.id.btnDialpad))
        assertEquals("5550101", number)
    }
}
