/*
 * Wraps an inflated radio button and two text lines, handing every Checkable call and most touches
 * to that inner button, so its state is the only checked state. Each constructor runs init, which
 * inflates the binding into this frame. It then relays the inner button's check changes to
 * mListener with this wrapper as source, and fills both texts from styled attributes.
 */
package call.center.ui.custom_radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import center.call.radio_button.R
import center.call.radio_button.databinding.ViewTwoLineRadioButtonBinding

/**
 * RadioButton with text primary and text secondary
 *
 */

class TwoLineRadioButton : FrameLayout, ExtCheckable {

    override var mListener: OnCheckedChangeListener? = null
    private lateinit var v: ViewTwoLineRadioButtonBinding

    @JvmOverloads
    constructor(context: Context): super(context) {
        init(context, null)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * v is assigned only here; every constructor calls this, with or without attrs.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        v = ViewTwoLineRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)

        v.tlrbRadio.apply {
            // Reports this wrapper rather than the inner button as source, so listeners that read
            // source.id get this view's id.
            setOnCheckedChangeListener { button, b -> mListener?.onCheckedChanged(this@TwoLineRadioButton, b) }
        }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TwoLineRadioButton, 0, 0)
        try {
            v.tlrbTextPrimary.text = attributes.getString(R.styleable.TwoLineRadioButton_text_primary)
            v.tlrbTextSecondary.text = attributes.getString(R.styleable.TwoLineRadioButton_text_secondary)
        } finally {
            // Recycling in finally returns the typed array even if a text lookup throws.
            attributes.recycle()
        }
    }

    override fun isChecked(): Boolean = v.tlrbRadio.isChecked

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Moves are consumed without being forwarded, so a drag never reaches the inner button.
        if (event?.action == MotionEvent.ACTION_MOVE) {
            return true
        }

        return v.tlrbRadio.dispatchTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return v.tlrbRadio.performClick()
    }

    override fun setChecked(checked: Boolean) {
        v.tlrbRadio.isChecked = checked
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        mListener = listener
    }

    override fun toggle() {
        v.tlrbRadio.toggle()
    }


}
