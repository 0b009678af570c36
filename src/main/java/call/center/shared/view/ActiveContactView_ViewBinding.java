/*
 * Wires an ActiveContactView to four child views found under a given root view, and later detaches
 * them. The constructor looks up each one by a CallCenterIds.SipDialogViewIds id and stores it in
 * the target's field. unbind clears those fields and the held target, and may run only once.
 */
package call.center.shared.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;
import call.center.shared.view.clock.ClockView;

public final class ActiveContactView_ViewBinding implements Unbinder {
  private ActiveContactView target;

  public ActiveContactView_ViewBinding(ActiveContactView target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is absent or the view has
    // another type, so the layout must hold all four views.
    target.activeClockView = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.active_call_clock, "field 'activeClockView'", ClockView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.contact_name, "field 'tvContactName'", TextView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.tv_badge, "field 'tvBadge'", TextView.class);
    target.ivContactPhoto = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.contact_photo, "field 'ivContactPhoto'", ContactPhotoViewMobile.class);
  }

  @Override
  public void unbind() {
    ActiveContactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeClockView = null;
    target.tvContactName = null;
    target.tvBadge = null;
    target.ivContactPhoto = null;
  }
}
