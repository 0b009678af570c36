package call.center.shared.mvp.androidx.sample

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

/**
 * The LOCAL presenter of SampleActivity: shows a title on its first view.
 */
@InjectViewState
class SamplePresenter : MvpPresenter<SampleView>() {
    var destroyed = false

    override fun onFirstViewAttach() {
        viewState.setTitle("first")
    }

    override fun onDestroy() {
        destroyed = true
    }
}
