/*
 * Binds the choose_sipline_dialog_item layout: a FrameLayout root holding the ivSipLine image and
 * the tvSipLineName text. Both inflate paths end in bind, which requires both children. If either
 * is absent, bind throws a NullPointerException naming the first one it cannot find.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ChooseSiplineDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSipLine;

  @NonNull
  public final TextView tvSipLineName;

  private ChooseSiplineDialogItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSipLine,
      @NonNull TextView tvSipLineName) {
    this.rootView = rootView;
    this.ivSipLine = ivSipLine;
    this.tvSipLineName = tvSipLineName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSiplineDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSiplineDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; whether the root is added to it
    // depends on attachToParent, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_sipline_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSiplineDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSipLine;
      // The type is inferred from the variable, so a view with this id that is not an ImageView
      // throws ClassCastException here rather than being reported missing.
      ImageView ivSipLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSipLine == null) {
        break missingId;
      }

      id = R.id.tvSipLineName;
      TextView tvSipLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvSipLineName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a FrameLayout,
      // or a ClassCastException is thrown.
      return new ChooseSiplineDialogItemBinding((FrameLayout) rootView, ivSipLine, tvSipLineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
