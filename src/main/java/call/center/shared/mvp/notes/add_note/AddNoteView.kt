/*
 * Screen contract for adding or editing a note: the presenter drives it through these three calls,
 * each marked so its state object appends and replays them.
 */
package call.center.shared.mvp.notes.add_note

import center.call.domain.model.Note

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AddNoteView : MvpView {

    @StateStrategyType(AddToEndStrategy::class)
    fun hideDeleteButton(hide: Boolean)

    @StateStrategyType(AddToEndStrategy::class)
    fun showContactName(name : String)

    @StateStrategyType(AddToEndStrategy::class)
    fun showLoadedNote(note: Note)

}
