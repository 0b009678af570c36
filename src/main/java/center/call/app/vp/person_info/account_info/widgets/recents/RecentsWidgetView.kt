/*
 * Defines the commands the recents widget accepts: a list with missed and total counts, a single
 * call, an empty state, or the selection of one call at a position.
 */
package center.call.app.vp.person_info.account_info.widgets.recents

import center.call.domain.model.Call

import com.arellomobile.mvp.MvpView

interface RecentsWidgetView : MvpView {

    fun showRecents(recents: List<Call>, missedCount:Int, totalCount:Int)

    fun showSingleCall(call: Call, missedCount:Int )

    fun showEmptyState()

    fun showCall(call: Call, pos:Int)

}
