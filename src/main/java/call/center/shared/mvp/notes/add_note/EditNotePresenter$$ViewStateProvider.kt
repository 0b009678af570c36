/*
 * Gives the presenter a new AddNoteView$$State for each request, to record and forward view calls.
 */
package call.center.shared.mvp.notes.add_note

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EditNotePresenter$$ViewStateProvider`() : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddNoteView$$State`()
    }
}
