/*
 * Connects a SipLineStatusDialog to the views of its status layout. The constructor finds twenty
 * views under a source view by ids from CallCenterIds.SipDialogViewIds and writes them into the
 * dialog's fields, and unbind nulls all twenty. Each of four lines has five views: a name text, a
 * status text, a status image, a status layout group and a status container. The binding holds the
 * dialog in a field between those two calls, and unbind works only once.
 */
package call.center.shared.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class SipLineStatusDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which clears it so a second call is
     * refused.
     */
    private SipLineStatusDialog target;

    /**
     * The fields are assigned in mixed order. The lookups do not depend on one another, so the
     * order only decides which fields are already set if a lookup throws.
     */
    public SipLineStatusDialog_ViewBinding(SipLineStatusDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks it against the given class,
        // throwing with the quoted field description in its message when either step fails.
        target.line2_status = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line2_status, "field 'line2_status'", TextView.class);
        target.line3_status_view = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line3_status_view, "field 'line3_status_view'", ImageView.class);
        target.line1_status = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line1_status, "field 'line1_status'", TextView.class);
        target.line2_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line2_name, "field 'line2_name'", TextView.class);
        target.line1_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line1_name, "field 'line1_name'", TextView.class);
        target.line4_status_view = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line4_status_view, "field 'line4_status_view'", ImageView.class);
        // Containers use findRequiredView, which returns a plain View with no class check, so any
        // widget type works for them. The id is container_line3_status while the field is
        // line3_status_container, and this pairing has to be kept when either side is renamed.
        target.line3_status_container = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.container_line3_status, "field 'line3_status_container'");
        target.line1_status_container = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.container_line1_status, "field 'line1_status_container'");
        target.line2_status_view = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line2_status_view, "field 'line2_status_view'", ImageView.class);
        target.line2_status_container = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.container_line2_status, "field 'line2_status_container'");
        target.line4_status = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line4_status, "field 'line4_status'", TextView.class);
        target.line3_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line3_name, "field 'line3_name'", TextView.class);
        // Unlike the containers, the status layouts must be ViewGroup instances or the lookup
        // throws.
        target.line3_status_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line3_status_layout, "field 'line3_status_layout'", ViewGroup.class);
        target.line4_status_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line4_status_layout, "field 'line4_status_layout'", ViewGroup.class);
        target.line3_status = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line3_status, "field 'line3_status'", TextView.class);
        target.line1_status_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line1_status_layout, "field 'line1_status_layout'", ViewGroup.class);
        target.line4_status_container = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.container_line4_status, "field 'line4_status_container'");
        target.line4_name = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line4_name, "field 'line4_name'", TextView.class);
        target.line2_status_layout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line2_status_layout, "field 'line2_status_layout'", ViewGroup.class);
        target.line1_status_view = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.line1_status_view, "field 'line1_status_view'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and cleared before its fields are touched, so a second unbind finds
        // null and throws IllegalStateException.
        SipLineStatusDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty fields bound in the constructor are cleared here; a view added above must
        // also be cleared here, or the dialog keeps referencing it after unbind.
        target.line2_status = null;
        target.line3_status_view = null;
        target.line1_status = null;
        target.line2_name = null;
        target.line1_name = null;
        target.line4_status_view = null;
        target.line3_status_container = null;
        target.line1_status_container = null;
        target.line2_status_view = null;
        target.line2_status_container = null;
        target.line4_status = null;
        target.line3_name = null;
        target.line3_status_layout = null;
        target.line4_status_layout = null;
        target.line3_status = null;
        target.line1_status_layout = null;
        target.line4_status_container = null;
        target.line4_name = null;
        target.line2_status_layout = null;
        target.line1_status_view = null;
    }
}
