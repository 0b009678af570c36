/*
 * Fills a caller-supplied ViewGroup with the view_active_contact layout and binds its contact
 * photo, badge, name, phone and clock views. The inflated content is added straight into parent,
 * and parent itself becomes the binding root, so getRoot returns the caller's container. bind then
 * requires each of the five ids among the root's descendants.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.view.ContactPhotoViewMobile;
import call.center.shared.view.clock.ClockView;

public final class ViewActiveContactBinding implements ViewBinding {
  /**
   * Typed as View and never cast, so bind accepts any ViewGroup that holds the five children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ContactPhotoViewMobile ivContactPhoto;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final ClockView viewActiveCallClock;

  private ViewActiveContactBinding(@NonNull View rootView,
      @NonNull ContactPhotoViewMobile ivContactPhoto, @NonNull TextView tvBadge,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull ClockView viewActiveCallClock) {
    this.rootView = rootView;
    this.ivContactPhoto = ivContactPhoto;
    this.tvBadge = tvBadge;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.viewActiveCallClock = viewActiveCallClock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent and has no overload without one, because the content is inflated
   * into parent and parent is what gets bound.
   */
  @NonNull
  public static ViewActiveContactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land inside it. Calling this
    // twice on one parent adds a second copy, and bind then returns the first match found for each
    // id.
    inflater.inflate(R.layout.view_active_contact, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewActiveContactBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivContactPhoto;
      ContactPhotoViewMobile ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.viewActiveCallClock;
      ClockView viewActiveCallClock = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveCallClock == null) {
        break missingId;
      }

      // rootView is passed through uncast; it is the same object the caller gave, here the parent
      // container.
      return new ViewActiveContactBinding(rootView, ivContactPhoto, tvBadge, tvContactName,
          tvContactPhone, viewActiveCallClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
