/*
 * Inflates a dialpad key layout into this RelativeLayout and, at construction, fills its number
 * and text labels from the view's XML attributes. The binding is declared above the init block, so
 * it is already inflated when init reads the attributes.
 */
package center.call.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import center.call.app.phone.R
import center.call.app.phone.databinding.ViewDialpadElementBinding

class DialpadElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val v = ViewDialpadElementBinding.inflate(LayoutInflater.from(context), this)

    init {
        // defStyleAttr lets a theme-level default style supply values, and no default style
        // resource is used.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DialpadElementView,
                                                      defStyleAttr, 0)

        try {
            v.apply {
                // A missing attribute gives null, which leaves the label empty.
                tvNumber.text = typedArray.getString(R.styleable.DialpadElementView_numer)
                tvText.text = typedArray.getString(R.styleable.DialpadElementView_text)
            }
        } finally {
            // Recycled even when reading throws; typedArray must not be used after this.
            typedArray.recycle()
        }
    }
}
