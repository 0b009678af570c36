/*
 * Holds the logo layout's root RelativeLayout plus three child views that may each be absent: two
 * image views and an app-name text view. Instances come only from bind, which both inflate
 * overloads call once the view tree has been built.
 */
package center.call.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.R;

public final class LogoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ImageView ivLogo;

  @Nullable
  public final ImageView logo;

  @Nullable
  public final TextView tvAppName;

  /**
   * The constructor is private, so the public ivLogo, logo and tvAppName fields are set only by
   * bind, and callers must treat each one as possibly null.
   */
  private LogoLayoutBinding(@NonNull RelativeLayout rootView, @Nullable ImageView ivLogo,
      @Nullable ImageView logo, @Nullable TextView tvAppName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.logo = logo;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLayoutBinding bind(@NonNull View rootView) {
    // The views are optional in this layout, so missing ones stay null.
    ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
    ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
    TextView tvAppName = ViewBindings.findChildViewById(rootView, R.id.tvAppName);
    // The root must be a RelativeLayout or the cast throws, while children that are not found in
    // the tree are passed through as null.
    return new LogoLayoutBinding((RelativeLayout) rootView, ivLogo, logo, tvAppName);
  }
}
