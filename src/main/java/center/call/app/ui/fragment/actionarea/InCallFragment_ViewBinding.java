/*
 * Binds an InCallFragment's photo, name, call chronometer, conference layout, account container
 * and progress view from source. Taps on the account container go through a debounced listener to
 * onAccountClicked$app_betaFlavorRelease. unbind nulls all six fields, then detaches the listener,
 * and throws if called a second time.
 */
package center.call.app.ui.fragment.actionarea;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.view.ConferenceLayout;
import call.center.shared.view.ContactPhotoView;
import call.center.shared.view.ProgressView;

import center.call.app.R;

public final class InCallFragment_ViewBinding implements Unbinder {
  private InCallFragment target;

  /**
   * Kept so unbind can detach the container's listener after mAccountContainer has been nulled.
   */
  private View accountContainerView;

  public InCallFragment_ViewBinding(final InCallFragment target, View source) {
    this.target = target;

    View view;
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.user_account_photo, "field 'ivUserPhoto'", ContactPhotoView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.user_person_name, "field 'tvPersonName'", TextView.class);
    // Every lookup here is required: a missing id or a view of another class throws, naming the
    // field in the message, so the layout must supply all six views.
    target.callChronometerView = Utils.findRequiredViewAsType(source, R.id.call_chronometer, "field 'callChronometerView'", Chronometer.class);
    target.conferenceLayout = Utils.findRequiredViewAsType(source, R.id.conference_layout, "field 'conferenceLayout'", ConferenceLayout.class);
    view = Utils.findRequiredView(source, R.id.user_account_container, "field 'mAccountContainer' and method 'onAccountClicked$app_betaFlavorRelease'");
    target.mAccountContainer = Utils.castView(view, R.id.user_account_container, "field 'mAccountContainer'", ViewGroup.class);
    accountContainerView = view;
    // Debounced so that rapid repeated taps on the account container collapse into a single
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountClicked$app_betaFlavorRelease();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
  }

  @Override
  public void unbind() {
    InCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.tvPersonName = null;
    target.callChronometerView = null;
    target.conferenceLayout = null;
    target.mAccountContainer = null;
    target.progressView = null;

    accountContainerView.setOnClickListener(null);
    accountContainerView = null;
  }
}
