/*
 * Shortcuts for setting and reading a View's visibility, and for attaching a TextWatcher built
 * from lambdas.
 */
package call.center.shared.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, while gone() below frees it.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * True only for VISIBLE; INVISIBLE and GONE both give false, and a parent's visibility is not
 * checked.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * One TextWatcher that forwards to whichever of the three callbacks is given.
 */
fun TextView.addTextChangedListeners(
    beforeTextChanged: ((s: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null,
    onTextChanged: ((s: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterTextChanged: ((s: Editable) -> Unit)? = null
) {
    // Each call adds another watcher and leaves earlier ones attached, so calling it twice runs
    // each callback twice.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeTextChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            afterTextChanged?.invoke(s)
        }
    })
}
