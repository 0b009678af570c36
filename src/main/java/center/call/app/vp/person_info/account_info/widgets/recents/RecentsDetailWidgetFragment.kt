/*
 * Shows a recent-calls widget for one owner, named by an OwnerType and an id that getInstance
 * stores in the fragment arguments. providePresenter reads those arguments to build the presenter.
 * The presenter then drives the screen through showRecents, showSingleCall or showEmptyState, and
 * showCall fills in the details of the selected call. The view binding exists only between
 * onCreateView and onDestroyView. Clicks push ScreenState entries onto the hosting MainActivity.
 */
package center.call.app.vp.person_info.account_info.widgets.recents

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import call.center.shared.ext.gone
import call.center.shared.ext.invisible
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState
import call.center.shared.utils.RoundedCornersTransformation
import call.center.shared.utils.TimeUtil

import center.call.app.phone.R
import center.call.app.phone.databinding.RecentsCellLayoutBinding
import center.call.app.vp.main.MainActivity
import center.call.app.vp.person_info.account_info.RecentWidgetAdapter
import center.call.domain.model.Call
import center.call.domain.model.Contact

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.squareup.picasso.Picasso

class RecentsDetailWidgetFragment : BaseFragment(), RecentsWidgetView {

    companion object {

        /**
         * Bundle keys shared by getInstance and the ownerId and ownerType getters.
         */
        private const val OWNER_ID = "OWNER_ID"
        private const val OWNER_TYPE = "OWNER_TYPE"

        const val TAG = "RecentsDetailWidgetFragment"

        fun getInstance(
            ownerType: OwnerType,
            ownerId: Int,
        ): RecentsDetailWidgetFragment {
            val buddle = Bundle().apply {
                // The enum is stored by name so that ownerType can rebuild it with valueOf.
                putString(OWNER_TYPE, ownerType.name)
                putInt(OWNER_ID, ownerId)
            }
            return RecentsDetailWidgetFragment().apply {
                arguments = buddle
            }
        }
    }

    @InjectPresenter
    lateinit var recentsWidgetPresenter: RecentsWidgetPresenter

    /**
     * Set in onCreateView and nulled in onDestroyView. The v accessor unwraps it with !!, so any
     * view update after the view is destroyed throws NullPointerException.
     */
    private var vv: RecentsCellLayoutBinding? = null

    /**
     * Outlives view recreation because it is a fragment field. onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter = RecentWidgetAdapter()

    /**
     * The lazy colour values need an attached context on first read and are cached after that.
     */
    private val textColorGray: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.text_color_gray)
    }

    private val textColorRed: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.red_badge)
    }

    private val innerPhotoSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.contact_photo_inner_size) }

    private val ownerId: Int
        get() {
            // -1 only when there are no arguments at all. If the arguments exist but lack the key,
            // Bundle.getInt returns 0.
            return arguments?.getInt(OWNER_ID) ?: -1
        }

    private val ownerType: OwnerType
        get() {
            // Falls back to Account when the arguments or the key are missing. valueOf throws
            // IllegalArgumentException for a name that matches no constant.
            val ownerType: String = arguments?.getString(OWNER_TYPE) ?: OwnerType.Account.name
            return OwnerType.valueOf(ownerType)
        }

    private val v get() = vv!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        vv = RecentsCellLayoutBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding reference is dropped.
        vv?.rvRecents?.adapter = null
        vv = null
    }

    @ProvidePresenter
    fun providePresenter(): RecentsWidgetPresenter {
        return RecentsWidgetPresenter(ownerType, ownerId)
    }

    private fun setBlocked(
        isBlocked: Boolean,
    ) {
        if (isBlocked) {
            v.ivBlocked.visible()
            // A blocked call shows the blocked icon and dims the avatar to 20% opacity; otherwise
            // full opacity is restored.
            v.contactSelectedAvatar.alpha = 0.2F
        } else {
            v.ivBlocked.gone()
            v.contactSelectedAvatar.alpha = 1.0F
        }
    }

    private fun setCallType(
        callType: Int,
        duration: Long?,
    ) {
        // Resets the number colour to gray first, because a previously shown call of type 3 leaves
        // it red on these same views.
        v.tvSelectedRecentNumber.setTextColor(textColorGray)

        // Type 2 shows the green incoming icon. Type 1 shows the red outgoing icon when duration
        // is null or 0 and the green one otherwise, so a duration of 45000 gives green. Type 3
        // shows the red incoming icon and turns the number red. Any other value keeps the previous
        // icon.
        when (callType) {
            2 -> {
                v.ivSelectedRecentCallStatus.setImageResource(R.mipmap.recent_incoming_green)
            }
            1 -> {
                if (duration == null || duration == 0.toLong()) {
                    v.ivSelectedRecentCallStatus.setImageResource(R.mipmap.recent_outgoing_red)
                } else {
                    v.ivSelectedRecentCallStatus.setImageResource(R.mipmap.recent_outgoing_green)
                }
            }
            3 -> {
                v.ivSelectedRecentCallStatus.setImageResource(R.mipmap.recent_incoming_red)
                v.tvSelectedRecentNumber.setTextColor(textColorRed)
            }
            else -> {
            }
        }
    }

    private fun setDate(
        startTime: Long,
    ) {
        // A start time of zero or less leaves the previous text in place.
        if (startTime > 0) {
            v.tvSelectedRecentTime.text =
                TimeUtil.convertMillisecondsForRecentCall(requireContext(), startTime)
        }
    }

    private fun setDuration(call: Call) {
        // With no duration, invisible rather than gone keeps the layout space of the duration
        // text.
        if (call.duration != null && call.duration != 0L) {
            v.tvCallDuration.text = TimeUtil.convertMillisecondsToMinutesAndSeconds(call.duration)
            v.tvCallDuration.visible()
        } else {
            v.tvCallDuration.invisible()
        }
    }

    private fun setOnClickListener() {
        // Each call replaces the earlier listeners. A tap on the root view opens the full recents
        // list, and a tap on the missed-calls text opens it with the extra true flag.
        view?.setOnClickListener {
            (activity as MainActivity).pushState(ScreenState.RecentsList(ownerId, ownerType))
        }
        v.tvMissedCalls.setOnClickListener {
            (activity as MainActivity).pushState(ScreenState.RecentsList(ownerId, ownerType, true))
        }
        v.contactSelectedAvatar.setOnClickListener {
            // The avatar tag holds the contact of the shown call, if there is one
            val contact = v.contactSelectedAvatar.tag as? Contact ?: return@setOnClickListener
            (activity as MainActivity).pushState(ScreenState.ContactInfo(contact.id))
        }
    }

    private fun setPhoto(contact: Contact?) {
        // The tag is stored before any branch runs, so the avatar click handler always sees the
        // contact currently shown, or null.
        v.contactSelectedAvatar.tag = contact
        if (contact != null && !TextUtils.isEmpty(contact.photoUri)) {
            Picasso.get().load(contact.photoUri)
                .resize(innerPhotoSize, innerPhotoSize)
                .centerInside()
                .transform(RoundedCornersTransformation())
                .into(v.contactSelectedAvatar)
        } else {
            // With a null contact, contactAccountId evaluates to null rather than -1L, so the
            // image is cleared. Only an existing contact with id -1 and no photo gets the
            // unknown-contact icon.
            if (contact?.contactAccountId == -1L) {
                v.contactSelectedAvatar.setImageResource(R.mipmap.ic_unknown_contact)
            } else {
                v.contactSelectedAvatar.tag = contact
                v.contactSelectedAvatar.setImageBitmap(null)
            }
        }
    }

    private fun setRecord(call: Call) {
        if (call.recordFile == null) {
            v.ivRec.invisible()
        } else {
            v.ivRec.visible()
        }
    }

    private fun setSipLineDrawable(drawableId: Int?) {
        if (drawableId != null) {
            v.ivSipLineSelectedRecent.setImageResource(drawableId)
            v.ivSipLineSelectedRecent.visible()
        } else {
            v.ivSipLineSelectedRecent.invisible()
        }
    }

    override fun showCall(
        call: Call,
        pos: Int,
    ) {
        // Listeners are attached again here so that clicks work however the screen was first
        // filled.
        setOnClickListener()
        // Highlights the chosen position in the horizontal list.
        adapter.setSelection(pos)
        v.tvSelectedRecentName.text = call.contact?.displayName ?: ""
        v.tvSelectedRecentNumber.text = call.number
        setSipLineDrawable(call.sipLineDrawableId)
        setDate(call.startTime)
        setDuration(call)
        setRecord(call)
        setCallType(call.callType, call.duration)
        setPhoto(call.contact)
        setBlocked(call.isBlocked)
    }

    override fun showEmptyState() {
        setOnClickListener()
        with(v) {
            // Swaps the present-state group for the empty placeholder and hides both counters.
            recentsPresentState.gone()
            recentsNotPresent.visible()
            tvMissedCalls.invisible()
            tvTotalCalls.invisible()
        }
    }

    override fun showRecents(
        recents: List<Call>,
        missedCount: Int,
        totalCount: Int,
    ) {
        with(v) {
            recentsPresentState.visible()
            recentsNotPresent.gone()
            rvRecents.visible()
            // The adapter and a new horizontal LinearLayoutManager are attached on every call, so
            // a later call simply replaces the items.
            rvRecents.adapter = adapter
            rvRecents.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter.items = recents
            // A tap on a list item sends its position to presenter.selectCall.
            adapter.setupCallback { position -> recentsWidgetPresenter.selectCall(position) }
            if (missedCount > 0) {
                // getQuantityString picks the plural form by missedCount and formats the same
                // number into it; for 3 it uses the form for 3 with 3 inserted.
                tvMissedCalls.text =
                    resources.getQuantityString(
                        R.plurals.recents_missed_calls,
                        missedCount,
                        missedCount
                    )
                tvMissedCalls.visible()
            } else {
                tvMissedCalls.invisible()
            }
            // The total text is only set and shown when totalCount is positive.
            if (totalCount > 0) {
                tvTotalCalls.text =
                    resources.getQuantityString(R.plurals.recents_total_calls, totalCount, totalCount)
                tvTotalCalls.visible()
            }
        }
    }

    override fun showSingleCall(
        call: Call,
        missedCount: Int,
    ) {
        setOnClickListener()
        with(v) {
            recentsPresentState.visible()
            recentsNotPresent.gone()
            // With a single call the list is hidden, and the total is fixed at one through the
            // plural form for 1.
            rvRecents.gone()
            v.tvTotalCalls.text = resources.getQuantityString(R.plurals.recents_total_calls, 1, 1)
            v.tvTotalCalls.visible()
            if (missedCount > 0) {
                tvMissedCalls.visible()
                tvMissedCalls.text =
                    resources.getQuantityString(
                        R.plurals.recents_missed_calls,
                        missedCount,
                        missedCount
                    )
            } else {
                tvMissedCalls.invisible()
            }
        }
    }
}
