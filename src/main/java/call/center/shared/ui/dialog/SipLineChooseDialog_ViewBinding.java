/*
 * Binds the sixteen views of the SIP line choice layout into fields of a SipLineChooseDialog and
 * clears them again. The constructor finds each view by its id from CallCenterIds.SipDialogViewIds
 * under the given source view and stores it on the target, and unbind nulls the same fields. The
 * constructor must run before the dialog reads any of these fields, and unbind succeeds only once
 * per binding object.
 */
package call.center.shared.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class SipLineChooseDialog_ViewBinding implements Unbinder {
    /**
     * Set from construction until the first unbind, which clears it so that a second unbind call
     * can be detected.
     */
    private SipLineChooseDialog target;

    /**
     * Each lookup throws if the id is absent under source or the view found is not of the
     * requested class, and its message names the field from the quoted description. A layout
     * lacking any one of these views therefore stops binding partway, with the earlier fields
     * already set.
     */
    public SipLineChooseDialog_ViewBinding(SipLineChooseDialog target, View source) {
        this.target = target;

        // Lines one to four each contribute an ImageView, a TextView name and a ViewGroup layout,
        // and the contact photo, contact name, phone number and close button make up the other
        // four. The lookups are independent, so their order does not matter.
        target.sip_line_3_img = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_3_img, "field 'sip_line_3_img'", ImageView.class);
        target.sip_line_4_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_4_name, "field 'sip_line_4_name'", TextView.class);
        target.contact_photo = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.contact_photo, "field 'contact_photo'", ImageView.class);
        target.contact_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.contact_name, "field 'contact_name'", TextView.class);
        target.call_with_sip_line_1_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.call_with_sip_line_1_layout, "field 'call_with_sip_line_1_layout'", ViewGroup.class);
        target.call_with_sip_line_2_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.call_with_sip_line_2_layout, "field 'call_with_sip_line_2_layout'", ViewGroup.class);
        target.sip_line_1_img = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_1_img, "field 'sip_line_1_img'", ImageView.class);
        target.call_with_sip_line_4_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.call_with_sip_line_4_layout, "field 'call_with_sip_line_4_layout'", ViewGroup.class);
        target.phone_to_call = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.phone_to_call, "field 'phone_to_call'", TextView.class);
        target.sip_line_1_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_1_name, "field 'sip_line_1_name'", TextView.class);
        target.sip_line_2_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_2_name, "field 'sip_line_2_name'", TextView.class);
        target.sip_line_4_img = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_4_img, "field 'sip_line_4_img'", ImageView.class);
        target.call_with_sip_line_3_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.call_with_sip_line_3_layout, "field 'call_with_sip_line_3_layout'", ViewGroup.class);
        target.sip_line_2_img = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_2_img, "field 'sip_line_2_img'", ImageView.class);
        // The close button must be an ImageButton; giving it another widget type in the layout
        // makes this lookup throw.
        target.btn_close = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.btn_close, "field 'btn_close'", ImageButton.class);
        target.sip_line_3_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.sip_line_3_name, "field 'sip_line_3_name'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any views are nulled, so a
        // repeated call sees null and throws IllegalStateException instead of passing silently.
        SipLineChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the dialog stops holding these
        // views after unbinding; a field added to the constructor needs a matching line here.
        target.sip_line_3_img = null;
        target.sip_line_4_name = null;
        target.contact_photo = null;
        target.contact_name = null;
        target.call_with_sip_line_1_layout = null;
        target.call_with_sip_line_2_layout = null;
        target.sip_line_1_img = null;
        target.call_with_sip_line_4_layout = null;
        target.phone_to_call = null;
        target.sip_line_1_name = null;
        target.sip_line_2_name = null;
        target.sip_line_4_img = null;
        target.call_with_sip_line_3_layout = null;
        target.sip_line_2_img = null;
        target.btn_close = null;
        target.sip_line_3_name = null;
    }
}
