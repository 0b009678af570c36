/*
 * A button that keeps a checked state and reflects it as `state_checked` in its drawable state.
 * Clicking checks an unchecked button but never unchecks it, so only `setChecked` or `toggle` can
 * clear it. Every change goes through `setChecked`, which refreshes the drawables and notifies
 * `mListener`. The checked flag survives recreation via the nested `SavedState` parcel.
 */
package call.center.shared.ui.button

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatButton

import call.center.ui.custom_radio.ExtCheckable
import call.center.ui.custom_radio.OnCheckedChangeListener

class CheckableButton : AppCompatButton, ExtCheckable {
    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    override var mListener: OnCheckedChangeListener? = null
    private var mBroadcasting: Boolean = false
    private var mChecked: Boolean = false

    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!) {
        // Saving must be enabled for `onSaveInstanceState` to be used for this view.
        isSaveEnabled = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        isSaveEnabled = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        isSaveEnabled = true
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the checked state can be merged into the array.
        val extraSpaceWithCheckedStatesCount = extraSpace + 1
        val drawableState = super.onCreateDrawableState(extraSpaceWithCheckedStatesCount)
        if (isChecked) {
            Button.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast throws if the state was not produced by this class's `onSaveInstanceState`.
        val savedState = state as CheckableButton.SavedState
        super.onRestoreInstanceState(savedState.superState)
        mChecked = savedState.mChecked
        // Only a checked state adds anything to the drawable state, so unchecked needs no refresh.
        if (mChecked) {
            refreshDrawableState()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Throws if the superclass returns no state.
        val superState = super.onSaveInstanceState()!!
        return CheckableButton.SavedState(superState).apply {
            mChecked = this@CheckableButton.mChecked
        }
    }

    override fun performClick(): Boolean {
        // Checks only when unchecked, so clicking a checked button leaves it checked, as in a
        // radio group.
        if (!isChecked) {
            toggle()
        }
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
            // If the listener itself calls `setChecked`, the state and drawables still change, but
            // no nested notification is sent.
            if (mBroadcasting) {
                return
            }
            mBroadcasting = true
            // `isChecked` already holds the new value here.
            mListener?.onCheckedChanged(this, isChecked)
            mBroadcasting = false
        }
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super<ExtCheckable>.setOnCheckedChangeListener(listener)
    }

    override fun toggle() {
        // Goes through `setChecked`, so the drawables refresh and the listener fires.
        isChecked = !mChecked
    }


    class SavedState : View.BaseSavedState {
        companion object CREATOR : Parcelable.Creator<CheckableButton.SavedState> {
            override fun createFromParcel(parcel: Parcel): CheckableButton.SavedState {
                return CheckableButton.SavedState(parcel)
            }

            override fun newArray(size: Int): Array<CheckableButton.SavedState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Holds the checked flag between the view and the parcel.
         */
        var mChecked: Boolean = false

        constructor(superState: Parcelable) : super(superState) {}

        override fun describeContents(): Int {
            return 0
        }

        constructor(parcel: Parcel) : super(parcel) {
            // Must read in the same order as `writeToParcel`: the superclass fields first, then
            // this int, where 1 means checked.
            mChecked = parcel.readInt() == 1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(if (mChecked) 1 else 0)
        }
    }
}
