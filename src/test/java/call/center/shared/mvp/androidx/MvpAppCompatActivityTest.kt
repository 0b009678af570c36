/*
 * Checks the MVP activity base class through the sample activity. It covers how the local
 * presenter's view state replays commands after recreation, according to each command's strategy.
 * It also checks that one global presenter serves two activities, and which presenter is destroyed
 * when an activity finishes. Each activity records the commands it receives in its log, and the
 * assertions compare that log in order.
 */
package call.center.shared.mvp.androidx

import call.center.shared.mvp.androidx.sample.SampleActivity
import call.center.shared.mvp.androidx.sample.SampleApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SampleApp::class)
class MvpAppCompatActivityTest {

    @Test
    fun localPresenterSurvivesRecreationAndReplaysByStrategy() {
        val controller = Robolectric.buildActivity(SampleActivity::class.java).setup()
        val first = controller.get()
        val presenter = first.presenter
        val state = presenter.viewState
        state.addItem("a")
        state.setTitle("t")
        state.addItem("b")
        state.toast("once")
        state.ping("skip")
        // The log holds one entry from before these commands, then one per command in the order
        // sent.
        assertEquals(listOf("title first", "add a", "title t", "add b", "toast once", "ping skip"), first.log)

        // Recreation keeps the local presenter, so its view state replays the stored commands to
        // the new activity.
        controller.recreate()
        val second = controller.get()
        assertNotSame(first, second)
        assertSame(presenter, second.presenter)
        assertFalse(presenter.destroyed)
        // AddToEnd all, AddToEndSingle the last title only, OneExecution and Skip not again
        assertEquals(listOf("add a", "title t", "add b"), second.log)

        // a one-execution command sent while the view is stopped runs once, when it comes back
        controller.pause().stop()
        // Sent while the view is stopped, the toast is held and delivered at the next start. The
        // second stop and start cycle checks that it is not delivered twice.
        state.toast("later")
        controller.start().resume()
        controller.pause().stop().start().resume()
        assertEquals(listOf("add a", "title t", "add b", "toast later"), second.log)
    }

    @Test
    fun globalPresenterIsSharedByTwoViews() {
        val one = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        val two = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        assertNotSame(one.presenter, two.presenter)
        assertSame(one.sharedPresenter, two.sharedPresenter)

        one.sharedPresenter.viewState.ping("both")
        assertTrue(one.log.contains("ping both"))
        assertTrue(two.log.contains("ping both"))
    }

    @Test
    fun presentersAreDestroyedWhenTheViewFinishesForGood() {
        val controller = Robolectric.buildActivity(SampleActivity::class.java).setup()
        val activity = controller.get()
        val local = activity.presenter
        val shared = activity.sharedPresenter

        // Calling finish before destroy makes the end final, unlike recreation, so the local
        // presenter is destroyed while the global one lives on.
        activity.finish()
        controller.pause().stop().destroy()
        assertTrue(local.destroyed)
        assertFalse(shared.destroyed)

        // a new view of the same class gets a new LOCAL presenter and the same GLOBAL one
        val next = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        assertNotSame(local, next.presenter)
        assertSame(shared, next.sharedPresenter)
    }
}
