/*
 * Contract the active-calls presenter drives; views only receive call lists to show.
 */
package call.center.shared.mvp.active_calls

import center.call.domain.model.Call

import com.arellomobile.mvp.MvpView

interface ActiveCallsView : MvpView {

    fun showActiveCalls(callList: List<Call>)
}
