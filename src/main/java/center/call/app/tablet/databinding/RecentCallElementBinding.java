/*
 * Binds one recent-call list row, whose root is a SwipeLayout, to eleven typed child fields.
 * inflate loads R.layout.recent_call_element and passes the root to bind. bind resolves the
 * children in a fixed order and either builds the instance or throws, naming the first missing ID.
 * Fields are final and set only by the private constructor, so a row's binding keeps pointing at
 * the views it was built from.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ContactPhotoView;

import center.call.app.tablet.R;

import com.daimajia.swipe.SwipeLayout;

public final class RecentCallElementBinding implements ViewBinding {
  /**
   * Returned by getRoot as a SwipeLayout. bind casts the root to that type, so the layout must
   * have a SwipeLayout root.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView callDate;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final ImageView callTypeImage;

  @NonNull
  public final RelativeLayout cont;

  @NonNull
  public final ImageView ivBlocked;

  @NonNull
  public final ContactPhotoView ivContactPhoto;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final ImageView sipLineType;

  @NonNull
  public final TextView tvContactName;

  private RecentCallElementBinding(@NonNull SwipeLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView callDate, @NonNull TextView callDuration, @NonNull ImageView callTypeImage,
      @NonNull RelativeLayout cont, @NonNull ImageView ivBlocked,
      @NonNull ContactPhotoView ivContactPhoto, @NonNull ImageView ivRecord,
      @NonNull TextView phoneNumberText, @NonNull ImageView sipLineType,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.callDate = callDate;
    this.callDuration = callDuration;
    this.callTypeImage = callTypeImage;
    this.cont = cont;
    this.ivBlocked = ivBlocked;
    this.ivContactPhoto = ivContactPhoto;
    this.ivRecord = ivRecord;
    this.phoneNumberText = phoneNumberText;
    this.sipLineType = sipLineType;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentCallElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCallElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row root that bind expects.
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_call_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCallElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if btnDelete,
    // call_date and call_duration exist but call_type_image does not, id is R.id.call_type_image
    // when the block is left.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.call_date;
      TextView callDate = ViewBindings.findChildViewById(rootView, id);
      if (callDate == null) {
        break missingId;
      }

      id = R.id.call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.call_type_image;
      ImageView callTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (callTypeImage == null) {
        break missingId;
      }

      id = R.id.cont;
      // cont is a child found by ID, unlike the root, which findChildViewById never matches
      // because it searches only descendants.
      RelativeLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.iv_blocked;
      ImageView ivBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocked == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      ContactPhotoView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.phone_number_text;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.sip_line_type;
      ImageView sipLineType = ViewBindings.findChildViewById(rootView, id);
      if (sipLineType == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Reached only after all eleven children were found.
      return new RecentCallElementBinding((SwipeLayout) rootView, btnDelete, callDate,
          callDuration, callTypeImage, cont, ivBlocked, ivContactPhoto, ivRecord, phoneNumberText,
          sipLineType, tvContactName);
    }
    // getResourceName yields the package:id/name form of the failing ID, which the message below
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
