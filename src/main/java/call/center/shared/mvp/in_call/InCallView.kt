/*
 * Defines how the in-call UI shows one call or a conference.
 */
package call.center.shared.mvp.in_call

import center.call.domain.model.Call

import com.arellomobile.mvp.MvpView

interface InCallView : MvpView {
    fun showCall(call: Call)

    fun showConference(callList: List<Call>)
}
