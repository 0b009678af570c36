/*
 * Returns a new NotesView$$State each time getViewState is called.
 */
package call.center.shared.mvp.notes

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotesView$$State`()
    }
}
