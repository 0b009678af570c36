/*
 * An image button that steps through three call-list filter states, one per click, and shows an
 * icon for each. Every click advances the state in a fixed cycle, updates the icon and then
 * notifies the listener, if one is set. setupState changes the state and icon without notifying
 * the listener, so it suits restoring a saved filter. The FilterData overload maps flags to a
 * state: null or no flags gives STATE_ALL, and onlyMissedCall takes priority.
 */
package call.center.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import call.center.shared.R
import center.call.domain.model.FilterData

class FilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), View.OnClickListener {

    enum class FilterState {
        STATE_ALL,
        STATE_ONLY_MISSED,
        STATE_ONLY_WITH_RECORD,
    }

    /**
     * The order of this array defines the cycle: ALL, then ONLY_MISSED, then ONLY_WITH_RECORD,
     * then back to ALL.
     */
    private val states = arrayOf(
        FilterState.STATE_ALL,
        FilterState.STATE_ONLY_MISSED,
        FilterState.STATE_ONLY_WITH_RECORD
    )

    var currentState = FilterState.STATE_ALL
        private set

    private var filterListener: FilterStateListener? = null

    init {
        setOnClickListener(this)
        setBackgroundResource(R.drawable.button_white_background)
        // currentState is already STATE_ALL here, so a new button shows the all-calls icon.
        setupImage()
        val padding = resources.getDimension(R.dimen.filter_button_padding).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private fun setupImage() {
        val icon = when (currentState) {
            FilterState.STATE_ALL -> R.drawable.ic_all_calls
            FilterState.STATE_ONLY_MISSED -> R.drawable.ic_only_missed_calls
            FilterState.STATE_ONLY_WITH_RECORD -> R.drawable.ic_recording_red
        }
        setImageResource(icon)
    }

    private fun switchToNextState() {
        val currentStateIndex = states.indexOf(currentState)
        // The modulo wraps the last state to the first, for example index 2 + 1 = 3, 3 % 3 = 0,
        // STATE_ALL.
        val nextStateIndex = (currentStateIndex + 1) % states.size
        currentState = states[nextStateIndex]
        setupImage()

        // The listener is called after the icon is updated, and only from clicks.
        filterListener?.onStateChanged(currentState)
    }

    override fun onClick(v: View?) {
        switchToNextState()
    }

    fun setFilterListener(listener: FilterStateListener?) {
        filterListener = listener
    }

    /**
     * This does not notify filterListener.
     */
    fun setupState(state: FilterState) {
        currentState = state
        setupImage()
    }

    fun setupState(filterData: FilterData?) {
        if (filterData == null) {
            setupState(FilterState.STATE_ALL)
            return
        }

        if (filterData.onlyMissedCall || filterData.onlyWithRecord) {
            // The missed check comes first, so when both flags are set the state becomes
            // STATE_ONLY_MISSED.
            if (filterData.onlyMissedCall) {
                setupState(FilterState.STATE_ONLY_MISSED)
            } else if (filterData.onlyWithRecord) {
                setupState(FilterState.STATE_ONLY_WITH_RECORD)
            }
        } else {
            setupState(FilterState.STATE_ALL)
        }
    }

    /**
     * The listener receives the new state after each click-driven change.
     */
    interface FilterStateListener {
        fun onStateChanged(state: FilterState)
    }
}
