/*
 * Binds the status bar fragment: four layouts and labels plus the pie view are assigned to fields,
 * the account status area's debounced clicks go to clickAccountStatus, and the offline color is
 * resolved once into an int field. unbind nulls the view fields and removes the click listener but
 * leaves colorOffline set.
 */
package call.center.shared.mvp.status_bar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;
import call.center.shared.ui.account_status.AccountStatusPieView;

public final class StatusBarFragment_ViewBinding implements Unbinder {
  private StatusBarFragment target;

  private View accountStatusLayoutView;

  public StatusBarFragment_ViewBinding(final StatusBarFragment target, View source) {
    this.target = target;

    View view;
    target.callForwardingStatusLayout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.call_forwarding_status_layout, "field 'callForwardingStatusLayout'", ViewGroup.class);
    // The pie view is looked up under reg_status_image and cast to AccountStatusPieView; a view of
    // another type fails binding with IllegalStateException.
    target.sipLinesStatusPie = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.reg_status_image, "field 'sipLinesStatusPie'", AccountStatusPieView.class);
    target.selectedSipLineNameLabel = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.selected_sip_line_name_label, "field 'selectedSipLineNameLabel'", TextView.class);
    target.dndStatusLayout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.dnd_status_layout, "field 'dndStatusLayout'", ViewGroup.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.date_label, "field 'dateLabel'", TextView.class);
    // This area gets a click handler but no field on the fragment, so accountStatusLayoutView is
    // kept for unbind.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.account_status_layout, "method 'clickAccountStatus'");
    accountStatusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccountStatus();
      }
    });
    // ContextCompat.getColor resolves the color through this context's resources, and on newer
    // platforms its theme, so the value is read once here and later changes are not picked up.
    Context context = source.getContext();
    target.colorOffline = ContextCompat.getColor(context, CallCenterIds.ColorIds.offline);
  }

  @Override
  public void unbind() {
    StatusBarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before cleanup makes a repeated unbind throw rather than touch the released views.
    this.target = null;

    target.callForwardingStatusLayout = null;
    target.sipLinesStatusPie = null;
    target.selectedSipLineNameLabel = null;
    target.dndStatusLayout = null;
    target.dateLabel = null;

    accountStatusLayoutView.setOnClickListener(null);
    accountStatusLayoutView = null;
  }
}
