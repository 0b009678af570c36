/*
 * Wraps a layout whose only view is its root, a ContactPhotoViewMobile, so the binding has no
 * child fields and bind does no lookups. Inflation follows the usual path: inflate, an optional
 * addView, then bind.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import call.center.shared.view.ContactPhotoViewMobile;

import center.call.app.phone.R;

@SuppressWarnings("all")
public final class RecentWidgetItemBinding implements ViewBinding {
  @NonNull
  private final ContactPhotoViewMobile rootView;

  private RecentWidgetItemBinding(@NonNull ContactPhotoViewMobile rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContactPhotoViewMobile getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentWidgetItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into an immediate exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ContactPhotoViewMobile.
    return new RecentWidgetItemBinding((ContactPhotoViewMobile) rootView);
  }
}
