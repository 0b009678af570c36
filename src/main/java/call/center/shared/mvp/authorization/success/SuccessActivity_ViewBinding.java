/*
 * Binds the success screen: the header label goes into the activity's headerLabel field and the OK
 * button's debounced clicks call clickOk; unbind nulls that field and removes the listener.
 */
package call.center.shared.mvp.authorization.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View okButton;

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.headerLabel = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.header_text, "field 'headerLabel'", TextView.class);
    // No field receives this button, so okButton is the only reference unbind can use to detach
    // it.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.ok_btn, "method 'clickOk'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.headerLabel = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}
