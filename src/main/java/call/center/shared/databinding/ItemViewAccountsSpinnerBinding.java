/*
 * Binds the accounts spinner item layout: a FrameLayout root containing the image view iv_type and
 * the text view text1. inflate builds R.layout.item_view_accounts_spinner and hands it to bind.
 * bind requires both children and returns one binding per inflated tree.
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

public final class ItemViewAccountsSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView text1;

  private ItemViewAccountsSpinnerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAccountsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAccountsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_view_accounts_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAccountsSpinnerBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error.
    int id;
    // iv_type is checked first, so if both children are missing the error names iv_type.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // This R is call.center.shared.R, so a layout that gives the text view the platform id
      // android:id/text1 would not match this lookup.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemViewAccountsSpinnerBinding((FrameLayout) rootView, ivType, text1);
    }
    // getResourceName returns the full package:type/entry form, so the message shows which layout
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
