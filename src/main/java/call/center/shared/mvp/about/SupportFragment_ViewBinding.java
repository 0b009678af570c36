/*
 * Connects three buttons in the support screen's view tree to the fragment's click handlers, and
 * unbind later detaches those listeners; no view fields are written on the fragment.
 */
package call.center.shared.mvp.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class SupportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the guard against a second call.
   */
  private SupportFragment target;

  /**
   * Held so unbind can remove its click listener, since the fragment itself gets no reference.
   */
  private View supportButton;

  private View rateButton;

  private View learnMoreButton;

  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, so all three buttons must exist in source.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_support, "method 'clickSupport'");
    supportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSupport();
      }
    });
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_rate, "method 'clickRate'");
    rateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRate();
      }
    });
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_learn_more, "method 'clickLearnMore'");
    learnMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later unbind call throws rather than repeating the cleanup.
    this.target = null;

    supportButton.setOnClickListener(null);
    supportButton = null;
    rateButton.setOnClickListener(null);
    rateButton = null;
    learnMoreButton.setOnClickListener(null);
    learnMoreButton = null;
  }
}
