package call.center.shared.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * One shared global-layout listener. The started activity hands it its decor view (and a null on
 * stop); on each layout it compares the visible window frame with the root view and tells the
 * listeners when the soft keyboard appears or goes away.
 */
object KeyboardVisibilityManager : ViewTreeObserver.OnGlobalLayoutListener {

    interface OnKeyboardStateChangedListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    /**
     * Part of the root view height that the covered area must exceed to count as a keyboard
     * rather than a navigation bar.
     */
    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

    private var decorView: View? = null
    private var isKeyboardShown = false
    private val listeners = mutableListOf<OnKeyboardStateChangedListener>()

    fun updateDecorView(view: View?) {
        decorView = view
        if (view == null) {
            isKeyboardShown = false
        }
    }

    fun addOnKeyboardChangeListener(listener: OnKeyboardStateChangedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeOnKeyboardChangeListener(listener: OnKeyboardStateChangedListener) {
        listeners.remove(listener)
    }

    /**
     * Hides the keyboard of the window whose decor view is held; does nothing without one.
     */
    fun hideSoftKeyboard() {
        val view = decorView ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onGlobalLayout() {
        val view = decorView ?: return
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = view.rootView.height
        val coveredHeight = rootHeight - visibleFrame.bottom
        val shown = coveredHeight > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO
        if (shown == isKeyboardShown) return
        isKeyboardShown = shown
        // A copy, so a listener may remove itself while being called.
        listeners.toList().forEach {
            if (shown) it.onKeyboardShown() else it.onKeyboardHidden()
        }
    }
}
