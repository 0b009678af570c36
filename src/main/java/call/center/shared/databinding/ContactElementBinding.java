/*
 * Binds the contact_element layout, whose root is a DroppableLinearLayout holding a blocked badge,
 * a ContactPhotoView, and name and phone texts. bind resolves the four children by id, in order,
 * and stops at the first missing one with a NullPointerException naming it. Unlike the other
 * fields, containerContact is not looked up. It is the root itself, so containerContact and
 * getRoot return the same object.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.dragndrop.DroppableLinearLayout;
import call.center.shared.view.ContactPhotoView;

public final class ContactElementBinding implements ViewBinding {
  @NonNull
  private final DroppableLinearLayout rootView;

  /**
   * Same object as rootView; a separate public field so callers can reach the root under this name
   * as well as through getRoot.
   */
  @NonNull
  public final DroppableLinearLayout containerContact;

  @NonNull
  public final ImageView ivBlockedBadge;

  @NonNull
  public final ContactPhotoView ivContactPhoto;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  private ContactElementBinding(@NonNull DroppableLinearLayout rootView,
      @NonNull DroppableLinearLayout containerContact, @NonNull ImageView ivBlockedBadge,
      @NonNull ContactPhotoView ivContactPhoto, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone) {
    this.rootView = rootView;
    this.containerContact = containerContact;
    this.ivBlockedBadge = ivBlockedBadge;
    this.ivContactPhoto = ivContactPhoto;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public DroppableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; adding it to parent happens next and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, because findChildViewById searches only
      // below the root. This cast runs before any lookup, so a root of another type throws
      // ClassCastException before any missing view can be reported.
      DroppableLinearLayout containerContact = (DroppableLinearLayout) rootView;

      id = R.id.iv_blocked_badge;
      // The badge is checked first, so a tree missing both the badge and the photo reports
      // iv_blocked_badge.
      ImageView ivBlockedBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedBadge == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      ContactPhotoView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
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

      // The root is cast again here, so the first two constructor arguments refer to the same
      // view.
      return new ContactElementBinding((DroppableLinearLayout) rootView, containerContact,
          ivBlockedBadge, ivContactPhoto, tvContactName, tvContactPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
