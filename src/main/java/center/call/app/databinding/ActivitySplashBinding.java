/*
 * Wraps the splash layout's root RelativeLayout together with its optional background image view,
 * built either by inflating that layout or by binding a view tree that already exists.
 */
package center.call.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ImageView ivBackground;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters, and
    // attaching is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The view is optional in this layout, so a missing one stays null.
    ImageView ivBackground = ViewBindings.findChildViewById(rootView, R.id.ivBackground);
    // The cast requires the given root to be a RelativeLayout; any other view type throws
    // ClassCastException.
    return new ActivitySplashBinding((RelativeLayout) rootView, ivBackground);
  }
}
