/*
 * Tells the user that audio permission is missing and offers either to cancel or to open this
 * app's details page in system settings. The companion show() is the entry point. It looks up TAG
 * in the fragment manager, so a call while the dialog is already added does nothing.
 */
package call.center.shared.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import call.center.shared.R
import kotlin.jvm.JvmStatic

class RecordAudioPermDialog : DialogFragment() {

    companion object {

        val TAG: String = RecordAudioPermDialog::class.java.simpleName

        /**
         * JvmStatic lets Java call RecordAudioPermDialog.show(manager) directly on the class.
         */
        @JvmStatic

        fun show(fragmentManager: FragmentManager) {

            // A non-null result means a fragment with this tag is already present, so the call
            // adds nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {

                RecordAudioPermDialog().show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AlertDialog.Builder(requireContext())
                .setMessage(R.string.error_message_no_audio_permission)
                .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
                .setPositiveButton(R.string.go_to_settings) { _, _ ->

                    val intent = Intent().apply {

                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

                        // This builds a package-scheme URI from this app's package name, so
                        // settings opens on this app's details page.
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }

                    startActivity(intent)
                }
                .create()
    }
}
