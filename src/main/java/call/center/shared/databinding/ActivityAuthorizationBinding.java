/*
 * Binds the views of the activity_authorization layout to typed final fields. inflate creates the
 * layout without attaching it, adds it to the parent only on request, and hands the root to bind.
 * bind looks up each required child by id and binds the re_auth child through ReAuthLayoutBinding.
 * It then either builds the instance through the private constructor or throws when a view is
 * absent, so every field of a returned binding is non-null.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View authLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnScanQrCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageButton ivShowPassword;

  @NonNull
  public final RelativeLayout loError;

  @NonNull
  public final LinearLayout loLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * A nested binding for the re_auth child rather than the raw view, giving direct access to that
   * layout's own children.
   */
  @NonNull
  public final ReAuthLayoutBinding reAuth;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGetKey;

  /**
   * Private: instances come only from bind, after every required lookup has succeeded.
   */
  private ActivityAuthorizationBinding(@NonNull RelativeLayout rootView, @NonNull View authLayout,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnScanQrCode, @NonNull EditText etCode,
      @NonNull ImageView ivInfo, @NonNull ImageButton ivShowPassword,
      @NonNull RelativeLayout loError, @NonNull LinearLayout loLogin,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressLayout,
      @NonNull ReAuthLayoutBinding reAuth, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvGetKey) {
    this.rootView = rootView;
    this.authLayout = authLayout;
    this.btnClose = btnClose;
    this.btnScanQrCode = btnScanQrCode;
    this.etCode = etCode;
    this.ivInfo = ivInfo;
    this.ivShowPassword = ivShowPassword;
    this.loError = loError;
    this.loLogin = loLogin;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.reAuth = reAuth;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGetKey = tvGetKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the parent supply layout params; attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if several views are absent the error names the earliest
    // one, starting with auth_layout.
    missingId: {
      id = R.id.auth_layout;
      // findChildViewById searches only the children of rootView, so rootView itself never matches
      // an id here.
      View authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnScanQrCode;
      ImageButton btnScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQrCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageButton ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.loError;
      RelativeLayout loError = ViewBindings.findChildViewById(rootView, id);
      if (loError == null) {
        break missingId;
      }

      id = R.id.loLogin;
      LinearLayout loLogin = ViewBindings.findChildViewById(rootView, id);
      if (loLogin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.re_auth;
      View reAuth = ViewBindings.findChildViewById(rootView, id);
      if (reAuth == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws from inside that call if the re_auth layout
      // lacks a required view.
      ReAuthLayoutBinding binding_reAuth = ReAuthLayoutBinding.bind(reAuth);

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvGetKey;
      TextView tvGetKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGetKey == null) {
        break missingId;
      }

      return new ActivityAuthorizationBinding((RelativeLayout) rootView, authLayout, btnClose,
          btnScanQrCode, etCode, ivInfo, ivShowPassword, loError, loLogin, progressBar,
          progressLayout, binding_reAuth, tvErrorMessage, tvGetKey);
    }
    // Turns the last id set before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
