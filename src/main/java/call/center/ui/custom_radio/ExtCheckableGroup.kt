package call.center.ui.custom_radio

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import androidx.annotation.IdRes

class ExtCheckableGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mCheckedId = View.NO_ID
    private var mOnGroupCheckedChangeListener: OnGroupCheckedChangeListener? = null

    private var mProtectFromCheckedChange = false

    /**
     * @param id the radio button to select in this group. Upon return, the
     * {@link OnGroupCheckedChangeListener} callback will have been notified.
     */
    fun check(@IdRes id: Int) {
        // -1 equals View.NO_ID, meaning no selection; the previous view is unchecked before the
        // new one is checked.
        mProtectFromCheckedChange = true
        if (mCheckedId != -1) setCheckedStateForView(mCheckedId, false)

        if (id != -1) setCheckedStateForView(id, true)
        mProtectFromCheckedChange = false

        // The listener is notified even if id equals the current selection or names no Checkable
        // child.
        setCheckedId(id)
    }

    private fun setCheckedId(@IdRes id: Int) {
        mCheckedId = id
        mOnGroupCheckedChangeListener?.onCheckedChanged(this, mCheckedId)
    }

    /**
     * Clears the group's selection and notifies the
     * {@link OnGroupCheckedChangeListener} with -1.
     */
    fun clearCheck() {
        check(-1)
    }

    /**
     * Register a listener to be invoked when a radio button is checked.
     */
    fun setOnCheckedChangeListener(listener: OnGroupCheckedChangeListener?) {
        mOnGroupCheckedChangeListener = listener
    }

    /**
     * The pass-through stays installed on the layout; a later call replaces only the forwarded
     * user listener.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        mPassThroughListener.mOnHierarchyChangeListener = listener
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        val checkedView = findViewById<View>(viewId)
        if (checkedView != null && checkedView is Checkable) {
            checkedView.isChecked = checked
        }
    }

    /**
     * @return the id of the selected radio button in this group
     * @see .check
     * @see .clearCheck
     */
    @IdRes
    fun getCheckedRadioButtonId(): Int = mCheckedId

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Throws ClassCastException for any state not produced by onSaveInstanceState below.
        state as SavedState

        super.onRestoreInstanceState(state.superState)

        // Only the stored id is restored; no child is re-checked and the group listener is not
        // notified.
        mCheckedId = state.mCheckedId
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // SavedState requires a non-null parent state; the !! throws if the superclass returns
        // null.
        val ss = SavedState(superState!!)

        ss.mCheckedId = mCheckedId

        return ss
    }

    /**
     * the listener set on checkable children
     */
    private val mChildOnCheckedChangeListener: OnCheckedChangeListener =
        CheckedStateTracker(this)

    /**
     * the pass through listener to the user listener
     */
    private val mPassThroughListener =
        PassThroughHierarchyChangeListener(this)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * mPassThroughListener, or a null listener would be installed.
     */
    init {
        // Calls the superclass setter directly, since the override here only swaps the user
        // listener inside the pass-through.
        super.setOnHierarchyChangeListener(mPassThroughListener)
        isSaveEnabled = true
    }

    /**
     * <p>This set of listeners used to
     * 1) watch for child views being added so we can set on-checked listeners for such views
     * 2) pass the hierarchy change calls through to the user's listener
     *
     */
    private class PassThroughHierarchyChangeListener internal constructor(private val ecmRoot: ExtCheckableGroup) :
        OnHierarchyChangeListener {
        var mOnHierarchyChangeListener: OnHierarchyChangeListener? = null
        override fun onChildViewAdded(parent: View, child: View) {
            // Only ExtCheckable children report changes; other Checkable children can be set by
            // check(), but toggling them directly never reaches the group.
            if (child is ExtCheckable) {
                // Children without an id get a generated one, because the tracker records
                // source.id and check() looks children up by id.
                if (child.id == -1) {
                    child.id = generateViewId()
                }
                (child as ExtCheckable).setOnCheckedChangeListener(
                    ecmRoot.mChildOnCheckedChangeListener
                )
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener!!.onChildViewRemoved(parent, child)
            }
        }

    }

    /**
     *
     * <p>This set of listeners exist to catch checked state change when an internal
     * checkable child triggers it.
     *
     */
    private class CheckedStateTracker internal constructor(private val ecmRoot: ExtCheckableGroup) :
        OnCheckedChangeListener {
        override fun onCheckedChanged(source: View, isChecked: Boolean) {
            // prevents from infinite recursion
            if (ecmRoot.mProtectFromCheckedChange) {
                return
            }
            // Unchecking the previous child fires its listener back into this method; the flag
            // makes that nested call return before it can record the old id.
            ecmRoot.mProtectFromCheckedChange = true
            if (ecmRoot.mCheckedId != -1 && ecmRoot.mCheckedId != source.id) {
                ecmRoot.setCheckedStateForView(ecmRoot.mCheckedId, false)
            }
            ecmRoot.mProtectFromCheckedChange = false
            val id = source.id
            ecmRoot.setCheckedId(id)
        }

    }

    class SavedState : BaseSavedState {
        var mCheckedId = -1

        /**
         * Constructor called from [ExtCheckableGroup.onSaveInstanceState]
         */
        constructor(superState: Parcelable) : super(superState)

        /**
         * Constructor called from [CREATOR]
         */
        constructor(`in`: Parcel) : super(`in`) {
            // Fields must be read in the same order writeToParcel writes them.
            mCheckedId = `in`.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(mCheckedId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(`in`: Parcel): SavedState {
                return SavedState(`in`)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    fun interface OnGroupCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@code -1}.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        fun onCheckedChanged(group: ExtCheckableGroup?, @IdRes checkedId: Int)
    }
}
