/*
 * Binds an AccountFragment's account container, tap-to-authorise text, name label and photo from
 * source. Taps on the container and on the text go through debounced listeners to
 * clickAccount$app_betaFlavorRelease and showAuthoriseDialog$app_betaFlavorRelease. unbind nulls
 * the four fields and then removes both listeners.
 */
package center.call.app.ui.fragment.actionarea;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.view.ContactPhotoView;

import center.call.app.R;

public final class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Both views below are kept only so unbind can remove their listeners.
   */
  private View accountContainerView;

  private View tapToAuthoriseView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_account_container, "field 'userAccountContainer' and method 'clickAccount$app_betaFlavorRelease'");
    // Cast to ViewGroup, so the layout may use any container type under this id; a view that is
    // not a ViewGroup makes castView throw.
    target.userAccountContainer = Utils.castView(view, R.id.user_account_container, "field 'userAccountContainer'", ViewGroup.class);
    accountContainerView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccount$app_betaFlavorRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tap_to_authorise_text, "field 'tvTapToAuthorise' and method 'showAuthoriseDialog$app_betaFlavorRelease'");
    target.tvTapToAuthorise = Utils.castView(view, R.id.tap_to_authorise_text, "field 'tvTapToAuthorise'", TextView.class);
    tapToAuthoriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAuthoriseDialog$app_betaFlavorRelease();
      }
    });
    target.personName = Utils.findRequiredViewAsType(source, R.id.user_person_name, "field 'personName'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.user_contact_photo, "field 'ivUserPhoto'", ContactPhotoView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAccountContainer = null;
    target.tvTapToAuthorise = null;
    target.personName = null;
    target.ivUserPhoto = null;

    // Listeners are cleared after the fields by way of the stored views, because the fragment's
    // fields are already null at this point.
    accountContainerView.setOnClickListener(null);
    accountContainerView = null;
    tapToAuthoriseView.setOnClickListener(null);
    tapToAuthoriseView = null;
  }
}
