/*
 * Binds the dialog_sip_line_choose layout, whose root is a FrameLayout, to typed references for
 * that root and five views beneath it, among them a RecyclerView and a ContactPhotoView. The
 * inflate overloads feed bind, which checks each child view in turn. It builds the instance only
 * when none is missing and otherwise throws a NullPointerException naming the first absent id.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.view.ContactPhotoView;

public final class DialogSipLineChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ContactPhotoView ivContactPhoto;

  /**
   * This is the same FrameLayout as rootView and getRoot. It is not looked up by id, so it can
   * never be the one reported missing.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvLines;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvPhoneNumber;

  private DialogSipLineChooseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ContactPhotoView ivContactPhoto,
      @NonNull FrameLayout root, @NonNull RecyclerView rvLines, @NonNull TextView tvContactName,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivContactPhoto = ivContactPhoto;
    this.root = root;
    this.rvLines = rvLines;
    this.tvContactName = tvContactName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSipLineChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSipLineChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sip_line_choose, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSipLineChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      ContactPhotoView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      // The root is taken from rootView itself, so no null check follows. The cast runs before the
      // rv_lines lookup, so a root that is not a FrameLayout throws ClassCastException even if
      // later views are missing too.
      FrameLayout root = (FrameLayout) rootView;

      // The resource id is rv_lines while the field is rvLines; when it is absent, the message
      // carries the underscored resource name.
      id = R.id.rv_lines;
      RecyclerView rvLines = ViewBindings.findChildViewById(rootView, id);
      if (rvLines == null) {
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

      // The same FrameLayout goes in twice, as rootView and as root.
      return new DialogSipLineChooseBinding((FrameLayout) rootView, btnClose, ivContactPhoto, root,
          rvLines, tvContactName, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
