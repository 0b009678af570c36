/*
 * Binds the app-info screen: two text labels, a progress bar and an update button are assigned to
 * the fragment's fields, and the button's debounced clicks call clickUpdate. unbind nulls those
 * four fields and removes the click listener, and it may be called only once.
 */
package call.center.shared.mvp.about.app_info;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class AppInfoFragment_ViewBinding implements Unbinder {
  private AppInfoFragment target;

  private View updateButton;

  public AppInfoFragment_ViewBinding(final AppInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvNewVersionDescription = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.tv_new_version_description, "field 'tvNewVersionDescription'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNewVersionTitle = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.tv_new_version_title, "field 'tvNewVersionTitle'", TextView.class);
    // One lookup serves both the btnUpdate field and the click handler; castView throws
    // IllegalStateException if the view is not a Button.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_update, "field 'btnUpdate' and method 'clickUpdate'");
    target.btnUpdate = Utils.castView(view, CallCenterIds.SipDialogViewIds.btn_update, "field 'btnUpdate'", Button.class);
    // Stored separately because unbind still needs the view after target.btnUpdate has been
    // cleared.
    updateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    AppInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before cleanup so a repeated unbind throws instead of clearing fields twice.
    this.target = null;

    // After these lines the fragment holds no references to the bound views.
    target.tvNewVersionDescription = null;
    target.progressBar = null;
    target.tvNewVersionTitle = null;
    target.btnUpdate = null;

    updateButton.setOnClickListener(null);
    updateButton = null;
  }
}
