/*
 * Shows the active call or conference around a circle of contacts, with the user's avatar, a call
 * chronometer and a progress animation driven by call state. A global AccountPresenter feeds
 * showAccount and showEmptyAccount, while a local InCallPresenter feeds showCall and
 * showConference, both of which end in updateCallUI. onViewCreated wires drag-and-drop, contact
 * taps and avatar taps, and sizes the circle after layout; onDestroyView removes those listeners
 * before releasing the binding.
 */
package center.call.app.vp.call_area.in_call

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import call.center.shared.ext.invisible
import call.center.shared.ext.visible
import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.account.AccountView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.in_call.InCallPresenter
import call.center.shared.mvp.in_call.InCallView
import call.center.shared.ui.ScreenState
import call.center.shared.ui.setUserAvatar
import call.center.shared.view.ProgressView
import center.call.app.injection.PhoneInjector
import center.call.app.phone.databinding.FragmentCallsBinding
import center.call.app.vp.main.MainActivity
import center.call.domain.model.Account
import center.call.domain.model.Call
import center.call.domain.model.FilterData
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.bradavan.fragmentdraganddrop.IDragActivity
import kotlin.math.min

class InCallFragment : BaseFragment(), AccountView, InCallView {
	companion object {
		const val TAG = "InCallFragment"

		fun newInstance() = InCallFragment()
	}

	@InjectPresenter(type = PresenterType.GLOBAL)
	lateinit var accountPresenter: AccountPresenter

	@InjectPresenter
	lateinit var presenter: InCallPresenter

	private var vv: FragmentCallsBinding? = null
	private val v: FragmentCallsBinding get() = vv!!

	private fun clickUserPhoto(view: View) {
		(activity as MainActivity).pushState(ScreenState.AccountInfo(accountPresenter.loadedAccountId))
	}

	/**
	 * Returns without touching views when isActivityAvailable is false; states other than 1, 2 and
	 * 5 leave the views unchanged.
	 */
	private fun updateCallUI(call: Call) {
		if (!isActivityAvailable()) return
		when (call.state) {
			1 -> {
				// Prefers the conversation start and falls back to the call start; if both are
				// zero or less, the chronometer is left as it was.
				val startTime = if (call.conversationStartTime > 0) call.conversationStartTime else call.startTime
				if (startTime > 0) {
					v.viewCallChronometer.visible()
					// Chronometer base is on the elapsedRealtime clock, so the wall-clock age of
					// the call is subtracted from now; a call started 30000 ms ago gives base =
					// elapsedRealtime - 30000 and shows 00:30.
					v.viewCallChronometer.base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime)
					v.viewCallChronometer.start()
				}
				v.progressView.setMode(ProgressView.ProgressMode.NO_ANIMATION)
			}
			2 -> {
				v.viewCallChronometer.invisible()
				v.progressView.setMode(ProgressView.ProgressMode.BLINK_PROGRESS)
			}
			5 -> {
				v.viewCallChronometer.stop()
				v.progressView.setMode(ProgressView.ProgressMode.BLINK_ALL)
			}
			else -> {}
		}
	}

	override fun showAccount(account: Account) {
		v.ivUserPhoto.setUserAvatar(account.image)
		v.tvPersonName.text = account.personName
	}

	override fun showCall(call: Call) {
		v.loConference.showCall(call)
		updateCallUI(call)
	}

	override fun showConference(callList: List<Call>) {
		v.loConference.showConference(callList)
		// The first call drives the chronometer and progress; an empty list makes first() throw
		// NoSuchElementException.
		updateCallUI(callList.first())
	}

	override fun showEmptyAccount() {
		v.ivUserPhoto.setAccount(null)
		v.ivUserPhoto.drawNotificationsBadges(true)
	}

	override fun setupFilterData(filterData: FilterData) {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		PhoneInjector.component.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		vv = FragmentCallsBinding.inflate(inflater, container, false)
		return v.root
	}

	override fun onDestroyView() {
		// Listeners are removed while the binding still exists, since vv is nulled just after.
		v.loConference.setContactClickListener(null)
		v.ivUserPhoto.setOnClickListener(null)
		super.onDestroyView()
		vv = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val vConference = v.loConference
		val loUserAccount = v.loUserAccount

		// If either view is null, the whole block is skipped, including the drag setup and the
		// contact click listener.
		loUserAccount?.let { vAccount ->
			vConference?.apply {
				setPlaceTag(TAG)
				setDragActivity(activity as IDragActivity)
				// Posting waits until the conference view is measured, so width and height are not
				// zero.
				vConference.post {
					// Place the account badge relative to the conference circle once it is measured
					val radius = min(vConference.width / 2, vConference.height / 2)
					vConference.setRadius(radius)
					(vAccount.layoutParams as RelativeLayout.LayoutParams).rightMargin = radius - radius / 3 - vAccount.width / 2
					// Assigning the same params back asks the view to lay out again so the new
					// margin takes effect.
					vAccount.layoutParams = vAccount.layoutParams
				}
				vConference.setContactClickListener {
					(activity as MainActivity).pushState(ScreenState.ContactInfo(it))
				}
			}
		}
		// Unlike AccountFragment, the avatar tap skips the presenter and pushes AccountInfo on
		// MainActivity directly.
		v.ivUserPhoto.setOnClickListener(::clickUserPhoto)
	}
}
