/*
 * Holds typed references to the four child views of the phone-number row, each found once by ID
 * and exposed as a final field. inflate adds the layout's views straight into the caller's parent
 * and then binds against that parent, so the parent becomes the root. bind works on any root that
 * already contains the views. Lookups run in a fixed order, and the first view not found ends the
 * search with a NullPointerException naming its resource, so an instance only exists with every
 * field set.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

import java.util.Objects;

public final class ViewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToggleButton btnFavoriteNumber;

  @NonNull
  public final FrameLayout iconHolder;

  @NonNull
  public final ImageView ivNumberType;

  @NonNull
  public final TextView tvPhoneNumber;

  private ViewPhoneNumberBinding(@NonNull View rootView,
      @NonNull ToggleButton btnFavoriteNumber, @NonNull FrameLayout iconHolder,
      @NonNull ImageView ivNumberType, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnFavoriteNumber = btnFavoriteNumber;
    this.iconHolder = iconHolder;
    this.ivNumberType = ivNumberType;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the lookup below searches
    // parent and getRoot returns that same container.
    inflater.inflate(R.layout.view_phone_number, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the missing view's ID and breaks out of this block to the
    // throw below.
    missingId: {
      id = R.id.btnFavoriteNumber;
      ToggleButton btnFavoriteNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteNumber == null) {
        break missingId;
      }

      id = R.id.icon_holder;
      FrameLayout iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }

      id = R.id.ivNumberType;
      ImageView ivNumberType = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberType == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ViewPhoneNumberBinding(rootView, btnFavoriteNumber, iconHolder, ivNumberType,
          tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
