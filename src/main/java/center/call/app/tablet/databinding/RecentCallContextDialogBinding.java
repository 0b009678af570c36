/*
 * Binds the recent-call context dialog layout, whose six option entries are TextViews, to final
 * fields. inflate loads R.layout.recent_call_context_dialog and hands the root to bind. bind
 * checks the options in a fixed order and either returns a complete instance through the private
 * constructor or throws, naming the first absent ID. The instance holds only view references, and
 * getRoot returns the LinearLayout root.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class RecentCallContextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionCall;

  @NonNull
  public final TextView optionCopyNumber;

  @NonNull
  public final TextView optionPlay;

  @NonNull
  public final TextView optionRemove;

  @NonNull
  public final TextView optionRemoveRecent;

  @NonNull
  public final TextView optionShare;

  private RecentCallContextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionCall, @NonNull TextView optionCopyNumber,
      @NonNull TextView optionPlay, @NonNull TextView optionRemove,
      @NonNull TextView optionRemoveRecent, @NonNull TextView optionShare) {
    this.rootView = rootView;
    this.optionCall = optionCall;
    this.optionCopyNumber = optionCopyNumber;
    this.optionPlay = optionPlay;
    this.optionRemove = optionRemove;
    this.optionRemoveRecent = optionRemoveRecent;
    this.optionShare = optionShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentCallContextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCallContextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the dialog root, not the parent. When attachToParent
    // is set, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.recent_call_context_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCallContextDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order sets which missing ID is reported. With option_call and option_copy_number
    // present but option_play absent, the block exits with id equal to R.id.option_play.
    missingId: {
      id = R.id.option_call;
      TextView optionCall = ViewBindings.findChildViewById(rootView, id);
      if (optionCall == null) {
        break missingId;
      }

      id = R.id.option_copy_number;
      TextView optionCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (optionCopyNumber == null) {
        break missingId;
      }

      id = R.id.option_play;
      TextView optionPlay = ViewBindings.findChildViewById(rootView, id);
      if (optionPlay == null) {
        break missingId;
      }

      id = R.id.option_remove;
      TextView optionRemove = ViewBindings.findChildViewById(rootView, id);
      if (optionRemove == null) {
        break missingId;
      }

      id = R.id.option_remove_recent;
      TextView optionRemoveRecent = ViewBindings.findChildViewById(rootView, id);
      if (optionRemoveRecent == null) {
        break missingId;
      }

      id = R.id.option_share;
      TextView optionShare = ViewBindings.findChildViewById(rootView, id);
      if (optionShare == null) {
        break missingId;
      }

      // All six options were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new RecentCallContextDialogBinding((LinearLayout) rootView, optionCall,
          optionCopyNumber, optionPlay, optionRemove, optionRemoveRecent, optionShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a layout missing a view fails
    // at bind rather than later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
