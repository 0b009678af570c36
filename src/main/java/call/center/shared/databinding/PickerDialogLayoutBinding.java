/*
 * Binds the picker_dialog_layout view tree to final fields, so callers avoid repeated id lookups;
 * the tree is a LinearLayout root holding a separator View and four TextView options. Both inflate
 * overloads inflate without attaching, add the root to the parent only when asked, then hand it to
 * bind. bind checks the five ids in declaration order and constructs the binding only once every
 * one is found.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class PickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the deleteSeparator id.
   */
  @NonNull
  public final View deleteSeparator;

  @NonNull
  public final TextView optionCancel;

  @NonNull
  public final TextView optionDelete;

  @NonNull
  public final TextView optionPhotoLibrary;

  @NonNull
  public final TextView optionTakePhoto;

  private PickerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View deleteSeparator, @NonNull TextView optionCancel,
      @NonNull TextView optionDelete, @NonNull TextView optionPhotoLibrary,
      @NonNull TextView optionTakePhoto) {
    this.rootView = rootView;
    this.deleteSeparator = deleteSeparator;
    this.optionCancel = optionCancel;
    this.optionDelete = optionDelete;
    this.optionPhotoLibrary = optionPhotoLibrary;
    this.optionTakePhoto = optionTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // The order of lookups decides which id is reported. If both option_cancel and
    // option_take_photo are absent, the message names option_cancel, because the break happens at
    // the first failure and later ids are never checked.
    missingId: {
      id = R.id.deleteSeparator;
      View deleteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (deleteSeparator == null) {
        break missingId;
      }

      id = R.id.option_cancel;
      TextView optionCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionCancel == null) {
        break missingId;
      }

      id = R.id.option_delete;
      TextView optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.option_photo_library;
      TextView optionPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (optionPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.option_take_photo;
      TextView optionTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (optionTakePhoto == null) {
        break missingId;
      }

      return new PickerDialogLayoutBinding((LinearLayout) rootView, deleteSeparator, optionCancel,
          optionDelete, optionPhotoLibrary, optionTakePhoto);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
