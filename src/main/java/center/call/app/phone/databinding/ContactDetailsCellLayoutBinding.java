/*
 * Binds the contact_details_cell_layout. inflate creates the tree, and bind pulls out two image
 * views, the iv_blocked FrameLayout, the AccountStatusPieView and three text views by ID, storing
 * each in a public final field. The root ConstraintLayout serves both as detailsCellContainer and
 * as the result of getRoot. bind throws a NullPointerException with the resource name of the first
 * child it cannot find, so every field of a returned binding refers to a real view.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.account_status.AccountStatusPieView;

import center.call.app.phone.R;

public final class ContactDetailsCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsCellContainer;

  @NonNull
  public final ImageView imageView3;

  /**
   * Despite the iv prefix this is a FrameLayout, matching the type the lookup in bind assigns to.
   * Changing the view type in the layout requires changing both.
   */
  @NonNull
  public final FrameLayout ivBlocked;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final AccountStatusPieView linesPieView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAdditionalNumbers;

  @NonNull
  public final TextView tvFavoriteNumber;

  private ContactDetailsCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsCellContainer, @NonNull ImageView imageView3,
      @NonNull FrameLayout ivBlocked, @NonNull ImageView ivFavourite,
      @NonNull AccountStatusPieView linesPieView, @NonNull TextView textView2,
      @NonNull TextView tvAdditionalNumbers, @NonNull TextView tvFavoriteNumber) {
    this.rootView = rootView;
    this.detailsCellContainer = detailsCellContainer;
    this.imageView3 = imageView3;
    this.ivBlocked = ivBlocked;
    this.ivFavourite = ivFavourite;
    this.linesPieView = linesPieView;
    this.textView2 = textView2;
    this.tvAdditionalNumbers = tvAdditionalNumbers;
    this.tvFavoriteNumber = tvFavoriteNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the cell has no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the cell itself. When a parent is given, the
    // root's layout params are still built from that parent's type.
    View root = inflater.inflate(R.layout.contact_details_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailsCellLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required child view is missing.
    int id;
    missingId: {
      // No lookup is needed for the container because it is the root. The cast throws
      // ClassCastException before any child check if the root is of another type.
      ConstraintLayout detailsCellContainer = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_blocked;
      // findChildViewById casts to the variable's type without checking. A view with this ID but
      // of a different class therefore fails with ClassCastException here, not with the
      // missing-view exception.
      FrameLayout ivBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocked == null) {
        break missingId;
      }

      id = R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.linesPieView;
      AccountStatusPieView linesPieView = ViewBindings.findChildViewById(rootView, id);
      if (linesPieView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_additional_numbers;
      TextView tvAdditionalNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalNumbers == null) {
        break missingId;
      }

      id = R.id.tv_favorite_number;
      TextView tvFavoriteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteNumber == null) {
        break missingId;
      }

      // Arguments follow the field order; the root and detailsCellContainer are the same object.
      return new ContactDetailsCellLayoutBinding((ConstraintLayout) rootView, detailsCellContainer,
          imageView3, ivBlocked, ivFavourite, linesPieView, textView2, tvAdditionalNumbers,
          tvFavoriteNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
