/*
 * Commands the presenter sends to the context dialog: close it, or play or share a recording given
 * by file path.
 */
package call.center.shared.mvp.recent_context_dialog

import com.arellomobile.mvp.MvpView

interface RecentContextDialogView : MvpView {

    fun close()

    fun playRecord(file: String)

    fun shareRecord(file: String)

}
