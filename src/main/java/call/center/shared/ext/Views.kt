/*
 * Top-level functions that call the View visibility extensions.
 */
package call.center.shared.ext

import android.view.View

fun visible(view: View) = view.visible()

fun gone(view: View) = view.gone()

fun invisible(view: View) = view.invisible()
