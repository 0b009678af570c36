/*
 * Binds a recent-call list item whose root is a SwipeLayout from the com.daimajia.swipe library.
 * inflate builds R.layout.item_view_recent_call and passes it to bind. bind resolves eleven
 * required children in a fixed order, takes the root itself as swipeLayout, and throws naming the
 * first missing id. The root is stored twice, as rootView for getRoot and as the public
 * swipeLayout field, so callers reach the same SwipeLayout through either.
 */
package call.center.shared.databinding;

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

import call.center.shared.R;
import call.center.shared.view.ContactPhotoViewMobile;

import com.daimajia.swipe.SwipeLayout;

public final class ItemViewRecentCallBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final RelativeLayout containerRecentCall;

  @NonNull
  public final ImageView ivBlocked;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final ContactPhotoViewMobile ivContactPhoto;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSipLineType;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it among the root's
   * children.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCallDate;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so instances come only from bind; rootView and swipeLayout receive the same
   * reference.
   */
  private ItemViewRecentCallBinding(@NonNull SwipeLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull RelativeLayout containerRecentCall, @NonNull ImageView ivBlocked,
      @NonNull ImageView ivCallType, @NonNull ContactPhotoViewMobile ivContactPhoto,
      @NonNull ImageView ivRecord, @NonNull ImageView ivSipLineType,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvCallDate,
      @NonNull TextView tvCallDuration, @NonNull TextView tvContactName,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerRecentCall = containerRecentCall;
    this.ivBlocked = ivBlocked;
    this.ivCallType = ivCallType;
    this.ivContactPhoto = ivContactPhoto;
    this.ivRecord = ivRecord;
    this.ivSipLineType = ivSipLineType;
    this.swipeLayout = swipeLayout;
    this.tvCallDate = tvCallDate;
    this.tvCallDuration = tvCallDuration;
    this.tvContactName = tvContactName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRecentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params fit that parent; attachToParent
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_recent_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRecentCallBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error.
    int id;
    // Lookup stops at the first missing view: without ivCallType, the contact photo and every
    // later view stay unchecked and the message names ivCallType.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.containerRecentCall;
      RelativeLayout containerRecentCall = ViewBindings.findChildViewById(rootView, id);
      if (containerRecentCall == null) {
        break missingId;
      }

      id = R.id.iv_blocked;
      ImageView ivBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocked == null) {
        break missingId;
      }

      id = R.id.ivCallType;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      // The generic result is cast to ContactPhotoViewMobile on assignment, so a different view
      // class under this id throws ClassCastException rather than breaking out.
      ContactPhotoViewMobile ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSipLineType;
      ImageView ivSipLineType = ViewBindings.findChildViewById(rootView, id);
      if (ivSipLineType == null) {
        break missingId;
      }

      // A child search does not return the root, so it is cast directly; a root that is not a
      // SwipeLayout throws ClassCastException here, before the text views are checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvCallDate;
      TextView tvCallDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDate == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Casting the root again yields the same SwipeLayout already held in swipeLayout.
      return new ItemViewRecentCallBinding((SwipeLayout) rootView, btnDelete, containerRecentCall,
          ivBlocked, ivCallType, ivContactPhoto, ivRecord, ivSipLineType, swipeLayout, tvCallDate,
          tvCallDuration, tvContactName, tvPhoneNumber);
    }
    // id still holds the first missing view, because each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
