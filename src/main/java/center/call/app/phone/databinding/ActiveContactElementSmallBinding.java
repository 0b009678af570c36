/*
 * Binds the active_contact_element_small layout. inflate builds the tree, and bind resolves the
 * contact photo and the active-call clock under the root LinearLayout, which also serves as
 * containerContact. bind throws a NullPointerException naming the first required child it cannot
 * find, so callers get either a binding with all views set or an exception.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ContactPhotoViewMobile;
import call.center.shared.view.clock.ClockView;

import center.call.app.phone.R;

public final class ActiveContactElementSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerContact;

  @NonNull
  public final ContactPhotoViewMobile ivContactPhoto;

  @NonNull
  public final ClockView viewActiveCallClock;

  private ActiveContactElementSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerContact, @NonNull ContactPhotoViewMobile ivContactPhoto,
      @NonNull ClockView viewActiveCallClock) {
    this.rootView = rootView;
    this.containerContact = containerContact;
    this.ivContactPhoto = ivContactPhoto;
    this.viewActiveCallClock = viewActiveCallClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveContactElementSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveContactElementSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that bind receives the layout root itself, since inflating
    // with attach set would return parent instead. The addView below gives the same attachment as
    // inflating with attach set.
    View root = inflater.inflate(R.layout.active_contact_element_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveContactElementSmallBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required child view is missing.
    int id;
    missingId: {
      // containerContact is the root cast to LinearLayout, not a child, so it needs no null check.
      LinearLayout containerContact = (LinearLayout) rootView;
      id = R.id.ivContactPhoto;
      ContactPhotoViewMobile ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.viewActiveCallClock;
      ClockView viewActiveCallClock = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveCallClock == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both casts refer to the
      // same object.
      return new ActiveContactElementSmallBinding((LinearLayout) rootView, containerContact,
          ivContactPhoto, viewActiveCallClock);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
