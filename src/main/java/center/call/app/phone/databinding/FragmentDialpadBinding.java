/*
 * Holds typed references to the ten required child views of the fragment_dialpad layout, several
 * of them custom or droppable container types. inflate inflates the layout, adds it to parent only
 * on request, and hands the root to bind. bind finds each child by id in a fixed order and builds
 * the instance, or throws NullPointerException naming the first missing view. The root has to be a
 * RelativeLayout because bind casts it to one.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.dragndrop.DroppableLinearLayout;
import call.center.shared.dragndrop.DroppableRelativeLayout;
import call.center.shared.view.ContactPhotoView;

import center.call.app.phone.R;
import center.call.app.view.DialpadView;

/**
 * Implements ViewBinding, so getRoot gives the inflated root. All ten child references are final
 * and are assigned once in the private constructor.
 */
public final class FragmentDialpadBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its type depends on the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddContact;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final DroppableLinearLayout droppableView;

  @NonNull
  public final ContactPhotoView ivContactPhoto;

  @NonNull
  public final DroppableRelativeLayout loDialpadContainer;

  @NonNull
  public final DroppableRelativeLayout loNumberDisplay;

  @NonNull
  public final RelativeLayout loTransferCall;

  @NonNull
  public final TextView tvContactName;

  /**
   * Typed as EditText, so callers can read and change its contents through the EditText API.
   */
  @NonNull
  public final EditText tvNumberDisplay;

  @NonNull
  public final DialpadView viewDialpad;

  /**
   * Private, so only bind creates instances. Arguments are stored without checks because bind has
   * already ensured none is null.
   */
  private FragmentDialpadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAddContact, @NonNull ImageButton btnDelete,
      @NonNull DroppableLinearLayout droppableView, @NonNull ContactPhotoView ivContactPhoto,
      @NonNull DroppableRelativeLayout loDialpadContainer,
      @NonNull DroppableRelativeLayout loNumberDisplay,
      @NonNull RelativeLayout loTransferCall, @NonNull TextView tvContactName,
      @NonNull EditText tvNumberDisplay, @NonNull DialpadView viewDialpad) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnDelete = btnDelete;
    this.droppableView = droppableView;
    this.ivContactPhoto = ivContactPhoto;
    this.loDialpadContainer = loDialpadContainer;
    this.loNumberDisplay = loNumberDisplay;
    this.loTransferCall = loTransferCall;
    this.tvContactName = tvContactName;
    this.tvNumberDisplay = tvNumberDisplay;
    this.viewDialpad = viewDialpad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialpadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, and
    // returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_dialpad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialpadBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Any lookup that returns null breaks to the code after this block, keeping in id the id that
    // failed. Because btnAddContact is checked first, it is reported ahead of any other missing
    // view.
    missingId: {
      id = R.id.btnAddContact;
      ImageButton btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.droppableView;
      DroppableLinearLayout droppableView = ViewBindings.findChildViewById(rootView, id);
      if (droppableView == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      ContactPhotoView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.loDialpadContainer;
      DroppableRelativeLayout loDialpadContainer = ViewBindings.findChildViewById(rootView, id);
      if (loDialpadContainer == null) {
        break missingId;
      }

      id = R.id.loNumberDisplay;
      DroppableRelativeLayout loNumberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (loNumberDisplay == null) {
        break missingId;
      }

      id = R.id.loTransferCall;
      RelativeLayout loTransferCall = ViewBindings.findChildViewById(rootView, id);
      if (loTransferCall == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvNumberDisplay;
      EditText tvNumberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDisplay == null) {
        break missingId;
      }

      id = R.id.viewDialpad;
      DialpadView viewDialpad = ViewBindings.findChildViewById(rootView, id);
      if (viewDialpad == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when every
      // child was found.
      return new FragmentDialpadBinding((RelativeLayout) rootView, btnAddContact, btnDelete,
          droppableView, ivContactPhoto, loDialpadContainer, loNumberDisplay, loTransferCall,
          tvContactName, tvNumberDisplay, viewDialpad);
    }
    // Example: if every view up to tvNumberDisplay is found but viewDialpad is not, id equals
    // R.id.viewDialpad and the message ends with a resource name ending in id/viewDialpad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
