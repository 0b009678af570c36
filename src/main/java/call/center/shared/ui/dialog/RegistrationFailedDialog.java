/*
 * Shows an alert saying account registration failed, with a SIP error title and a single OK button
 * that closes it.
 */
package call.center.shared.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import call.center.shared.R;

public class RegistrationFailedDialog extends DialogFragment {
    /**
     * Fully qualified class name, usable as the fragment tag when showing or looking up this
     * dialog.
     */
    public static final String TAG = RegistrationFailedDialog.class.getName();


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
       return new AlertDialog.Builder(getActivity())
               .setTitle(R.string.sip_error)
               .setMessage(R.string.account_registration_failed)
               .setNeutralButton(R.string.ok, (DialogInterface dialog, int which) -> {
                   dismiss();
               })
               .create();
    }
}
