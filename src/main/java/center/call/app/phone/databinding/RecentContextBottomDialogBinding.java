/*
 * Binds a bottom-dialog layout with a LinearLayout root and exposes five FrameLayout options and
 * one TextView. Either inflate overload creates the layout and hands it to bind, and callers may
 * also call bind on a view inflated elsewhere. bind resolves all six children in declaration order
 * and builds the binding only when each lookup succeeds. Otherwise it throws an exception that
 * names the first child it could not find.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

@SuppressWarnings("all")
public final class RecentContextBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout optionCall;

  @NonNull
  public final FrameLayout optionCopyNumber;

  @NonNull
  public final FrameLayout optionPlay;

  @NonNull
  public final FrameLayout optionRemove;

  /**
   * Unlike the other options this is a TextView; the view at this id must be a TextView, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView optionRemoveRecent;

  @NonNull
  public final FrameLayout optionShare;

  private RecentContextBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout optionCall, @NonNull FrameLayout optionCopyNumber,
      @NonNull FrameLayout optionPlay, @NonNull FrameLayout optionRemove,
      @NonNull TextView optionRemoveRecent, @NonNull FrameLayout optionShare) {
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
  public static RecentContextBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentContextBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so root is always the dialog layout itself
    // and never the parent.
    View root = inflater.inflate(R.layout.recent_context_bottom_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentContextBottomDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the null view.
    // For example, if option_call and option_copy_number exist but option_play does not, the block
    // exits there and option_remove and the later ids are never searched.
    missingId: {
      id = R.id.option_call;
      FrameLayout optionCall = ViewBindings.findChildViewById(rootView, id);
      if (optionCall == null) {
        break missingId;
      }

      id = R.id.option_copy_number;
      FrameLayout optionCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (optionCopyNumber == null) {
        break missingId;
      }

      id = R.id.option_play;
      FrameLayout optionPlay = ViewBindings.findChildViewById(rootView, id);
      if (optionPlay == null) {
        break missingId;
      }

      id = R.id.option_remove;
      FrameLayout optionRemove = ViewBindings.findChildViewById(rootView, id);
      if (optionRemove == null) {
        break missingId;
      }

      id = R.id.option_remove_recent;
      TextView optionRemoveRecent = ViewBindings.findChildViewById(rootView, id);
      if (optionRemoveRecent == null) {
        break missingId;
      }

      id = R.id.option_share;
      FrameLayout optionShare = ViewBindings.findChildViewById(rootView, id);
      if (optionShare == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new RecentContextBottomDialogBinding((LinearLayout) rootView, optionCall,
          optionCopyNumber, optionPlay, optionRemove, optionRemoveRecent, optionShare);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/option_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
