/*
 * A GLOBAL presenter that sends no commands; destroyed turns true in onDestroy, so a test can tell
 * when Moxy has let it go.
 */
package call.center.shared.mvp.androidx.sample

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

/**
 * The GLOBAL presenter of SampleActivity.
 */
@InjectViewState
class SharedPresenter : MvpPresenter<SampleView>() {
    var destroyed = false

    override fun onDestroy() {
        destroyed = true
    }
}
