/*
 * Lets the user edit SIP audio settings kept in CallCenterPreferences: echo tail length, echo
 * option, clock rate, software echo, noise suppression and echo aggressiveness. onCreate injects
 * the preferences, onCreateView inflates the layout and wires both buttons to onClick, and
 * onViewCreated fills the fields from saved values or defaults. Save writes the values, stops the
 * SIP service, starts it again five seconds later and then closes the dialog. Cancel only closes
 * it.
 */
package call.center.shared.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import call.center.shared.R;
import call.center.shared.databinding.DialogSipSettingsBinding;
import call.center.shared.di.Injector;
import call.center.shared.service.SipService;

import center.call.corev2.data.CallCenterPreferences;

import javax.inject.Inject;

public class SipSettingsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Valid only between onCreateView and onDestroyView and null outside that window, so code
     * running at other times must not touch it.
     */
    private DialogSipSettingsBinding binding;

    @Inject
    CallCenterPreferences preferences;

    private void cancel() {
        this.dismiss();
    }

    private void save() {
        // The three numbers are parsed before anything is saved. Empty or non-numeric text saves
        // nothing and leaves the dialog open.
        long tailLen;
        long echoOption;
        int clockRate;
        try {
            tailLen = Long.parseLong(binding.etextTailLen.getText().toString());
            echoOption = Long.parseLong(binding.etextEchoOption.getText().toString());
            clockRate = Integer.parseInt(binding.etextClockRate.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Not a number", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only after all three numbers have parsed, so a bad field never leaves some keys
        // updated and others not.
        preferences.saveLong("TAIL_LEN", tailLen);
        preferences.saveLong("EC_OPTION", echoOption);
        preferences.saveInt("CLOCK_RATE", clockRate);
        preferences.saveBoolean("USE_CW_ECHO", binding.checkboxSwEcho.isChecked());
        preferences.saveBoolean("USE_NOISE_SUPPRESSION", binding.checkboxNoiseSuppression.isChecked());

        // Maps the radio choice to 256, 512 or 768; if no button is checked, the stored key keeps
        // its previous value.
        if (binding.rbtnConservative.isChecked()) {
            preferences.saveLong("ECHO_AGGRESIVENESS", 256L);
        } else if (binding.rbtnModerate.isChecked()) {
            preferences.saveLong("ECHO_AGGRESIVENESS", 512L);
        } else if (binding.rbtnAggressive.isChecked()) {
            preferences.saveLong("ECHO_AGGRESIVENESS", 768L);
        }

        Toast.makeText(getActivity(), "Realoading sip library", Toast.LENGTH_LONG).show();
        // The application context outlives the dialog, so the restart runs even if the dialog
        // or its screen has closed by then.
        Context appContext = getActivity().getApplicationContext();
        SipService.Companion.stop(appContext);

        new Handler().postDelayed(() -> {
            // Restart the SIP service 5 seconds after stopping it
            try {
                // Any exception from starting the service, the toast or dismiss is caught below
                // and dropped, so a failed restart shows no message.
                SipService.Companion.start(appContext);
                Toast.makeText(appContext, "Library reloaded", Toast.LENGTH_LONG).show();
                dismiss();
            } catch (Exception ignored) {

            }
        }, 5000L);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            cancel();
        } else if (id == R.id.btnSave) {
            save();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated reads preferences.
        Injector.component.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned root view into the
        // dialog itself.
        binding = DialogSipSettingsBinding.inflate(inflater, container, false);

        binding.btnCancel.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Defaults of 3, 30 and 16000 appear when nothing is saved; for example, a fresh install
        // shows a clock rate of 16000.
        binding.etextEchoOption.setText("" + preferences.loadLong("EC_OPTION", 3L));
        binding.etextTailLen.setText("" + preferences.loadLong("TAIL_LEN", 30L));
        binding.etextClockRate.setText("" +preferences.loadInt("CLOCK_RATE", 16000));

        // These lines only ever check the boxes and never uncheck them, so an unset or false value
        // leaves the layout's initial state.
        if (preferences.loadBoolean("USE_CW_ECHO")) {
            binding.checkboxSwEcho.setChecked(true);
        }

        if (preferences.loadBoolean("USE_NOISE_SUPPRESSION")) {
            binding.checkboxNoiseSuppression.setChecked(true);
        }

        // The default 0 matches none of 256, 512 or 768, so with nothing saved this code checks no
        // radio button; a saved 512 checks Moderate.
        long aggresiveness = preferences.loadLong("ECHO_AGGRESIVENESS", 0L);
        if (aggresiveness == 256L) {
            binding.rbtnConservative.setChecked(true);
        } else if (aggresiveness == 512L) {
            binding.rbtnModerate.setChecked(true);
        } else if (aggresiveness == 768L) {
            binding.rbtnAggressive.setChecked(true);
        }

    }
}
