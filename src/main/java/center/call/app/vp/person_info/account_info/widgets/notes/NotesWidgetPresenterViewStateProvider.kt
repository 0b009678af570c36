package center.call.app.vp.person_info.account_info.widgets.notes

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Looked up by Moxy through its class name.
class `NotesWidgetPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    /**
     * Each presenter gets its own state, which records view commands for replay.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotesWidgetView$$State`()
    }
}
