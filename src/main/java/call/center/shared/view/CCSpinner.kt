/*
 * Changes the Spinner's elevation and background while its dropdown is open. performClick marks it
 * expanded, raises the elevation at once and swaps in the expanded background after 200 ms. When
 * the window regains focus, onWindowFocusChanged restores the elevation and the background that
 * setup captured. Only the constructors that take an AttributeSet call setup. With the other
 * constructors, customElevation stays 0 and expandDrawable stays null, so no background swap
 * happens.
 */
package call.center.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Spinner
import call.center.shared.R

class CCSpinner : Spinner {

    private var isExpanded = false
    private var defaultElevation: Float = 0f
    private var regularDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null
    private var customElevation: Float = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, type: Int) : super(context, type)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setup(attributeSet)
    }

    constructor(context: Context, attrs: AttributeSet, type: Int) : super(context, attrs, type) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        // This reads the custom elevation, which defaults to 0, and the expanded background, which
        // is null when unset. recycle runs in finally, so the TypedArray is released even if
        // reading fails.
        context.obtainStyledAttributes(attrs, R.styleable.CCSpinner, 0, 0).run {
            try {
                customElevation =
                    getDimension(R.styleable.CCSpinner_customElevation, 0f)

                expandDrawable =
                    getDrawable(R.styleable.CCSpinner_expandedBackground)
            } finally {
                recycle()
            }
        }

        // The background and elevation are read after super has applied the XML, so the values
        // restored later are the ones from the layout.
        regularDrawable = background
        clipToOutline = false
        clipToPadding = false
        clipChildren = false
        defaultElevation = elevation
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The dropdown opens h pixels below the spinner's top, so it sits just under the spinner.
        dropDownVerticalOffset = h
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // While the popup is open the spinner's window loses focus, so getting focus back while
        // expanded is treated as the dropdown closing.
        if (isExpanded && hasWindowFocus) {
            elevation = defaultElevation
            handler.postDelayed({
                // The elvis return skips the assignment when no regular background was captured.
                background = regularDrawable ?: return@postDelayed
            }, 200)
        }
    }

    override fun performClick(): Boolean {
        isExpanded = true
        // The elevation changes immediately, but the background changes only after the 200 ms
        // delay.
        elevation = customElevation
        handler.postDelayed({
            background = expandDrawable ?: return@postDelayed
        }, 200)

        return super.performClick()
    }
}
