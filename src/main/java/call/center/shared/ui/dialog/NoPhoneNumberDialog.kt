/*
 * Shows a one-button alert whose title is the app name and whose message is the no-phone-numbers
 * error. The button only dismisses the dialog, and TAG gives callers a fragment tag.
 */
package call.center.shared.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import call.center.shared.R

class NoPhoneNumberDialog : DialogFragment() {

    companion object {

        val TAG = NoPhoneNumberDialog::class.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = activity

        // The fragment's activity is cast to Context, so the dialog can only be built while the
        // fragment is attached.
        return AlertDialog.Builder(activity as Context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.no_phone_numbers_error)
                .setNeutralButton(R.string.ok) { _, _ -> dismiss() }
                .create()
    }
}
