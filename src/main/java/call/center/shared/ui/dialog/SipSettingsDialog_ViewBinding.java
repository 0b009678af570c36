/*
 * Wires a SipSettingsDialog to its audio settings layout. Eight check box, text field and radio
 * button views are looked up under a source view and stored on the dialog. The cancel and save
 * buttons get click listeners that call the dialog's cancel and save methods. unbind nulls the
 * eight fields and removes both listeners, after which the binding cannot be used again.
 */
package call.center.shared.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public class SipSettingsDialog_ViewBinding implements Unbinder {
    private SipSettingsDialog target;

    /**
     * The button views are kept here rather than on the dialog so that unbind can detach the
     * listeners this class set.
     */
    private View cancelView;
    private View saveView;

    /**
     * target is final because the anonymous listeners below capture it. They call the dialog
     * through that captured value, not through the field, so they keep working until their
     * listener is removed.
     */
    public SipSettingsDialog_ViewBinding(final SipSettingsDialog target, View source) {
        this.target = target;

        target.checkBoxNoiseSuppression = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.checkbox_noise_suppression, "field 'checkBoxNoiseSuppression'", CheckBox.class);
        target.checkBoxSoftwareEcho = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.checkbox_sw_echo, "field 'checkBoxSoftwareEcho'", CheckBox.class);
        target.etextTailLen = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.etext_tail_len, "field 'etextTailLen'", EditText.class);
        target.radioButtonConservative = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.rbtn_conservative, "field 'radioButtonConservative'", RadioButton.class);
        target.etextEcOption = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.etext_echo_option, "field 'etextEcOption'", EditText.class);
        target.radioButtonModerate = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.rbtn_moderate, "field 'radioButtonModerate'", RadioButton.class);
        target.etextClockRate = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.etext_clock_rate, "field 'etextClockRate'", EditText.class);
        target.radioButtonAggressive = Utils.findRequiredViewAsType(source,
                CallCenterIds.SipDialogViewIds.rbtn_aggressive, "field 'radioButtonAggressive'", RadioButton.class);

        // The method description string appears only in the exception thrown when the cancel
        // button id is missing.
        cancelView = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_cancel,
                "method 'cancel'");
        // DebouncingOnClickListener hands clicks to doClick while filtering out rapid repeats, so
        // taps in quick succession do not each reach cancel.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });

        saveView = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_save,
                "method 'save'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        SipSettingsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of acting twice.
        this.target = null;

        target.checkBoxNoiseSuppression = null;
        target.checkBoxSoftwareEcho = null;

        target.etextTailLen = null;
        target.etextEcOption = null;
        target.etextClockRate = null;

        target.radioButtonConservative = null;
        target.radioButtonModerate = null;
        target.radioButtonAggressive = null;

        // The listeners are removed before the view fields are dropped, because once the fields
        // are nulled no reference is left to detach them with. After this the buttons no longer
        // call into the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
