/*
 * Binds the hold/unhold layout to four typed views: an ImageView, a LinearLayout, a RelativeLayout
 * and a separator View. The root is kept as a plain View with no cast, so bind accepts any root
 * type as long as the four ids are found below it. inflate builds the tree from
 * R.layout.fragment_hold_unhold and delegates to bind. The first required view found missing
 * aborts binding with an exception naming its id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class FragmentHoldUnholdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgUnhold;

  @NonNull
  public final LinearLayout unholdContacts;

  @NonNull
  public final RelativeLayout unholdLayout;

  @NonNull
  public final View unholdSeparator;

  private FragmentHoldUnholdBinding(@NonNull View rootView, @NonNull ImageView imgUnhold,
      @NonNull LinearLayout unholdContacts, @NonNull RelativeLayout unholdLayout,
      @NonNull View unholdSeparator) {
    this.rootView = rootView;
    this.imgUnhold = imgUnhold;
    this.unholdContacts = unholdContacts;
    this.unholdLayout = unholdLayout;
    this.unholdSeparator = unholdSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoldUnholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoldUnholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the result is the layout root. Attaching afterwards with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_hold_unhold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoldUnholdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run img_unhold, unhold_contacts, unhold_layout, unhold_separator. Each sets id
    // first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.img_unhold;
      ImageView imgUnhold = ViewBindings.findChildViewById(rootView, id);
      if (imgUnhold == null) {
        break missingId;
      }

      id = R.id.unhold_contacts;
      LinearLayout unholdContacts = ViewBindings.findChildViewById(rootView, id);
      if (unholdContacts == null) {
        break missingId;
      }

      id = R.id.unhold_layout;
      RelativeLayout unholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (unholdLayout == null) {
        break missingId;
      }

      id = R.id.unhold_separator;
      View unholdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unholdSeparator == null) {
        break missingId;
      }

      // The root is passed through as is, so this step cannot throw a ClassCastException.
      return new FragmentHoldUnholdBinding(rootView, imgUnhold, unholdContacts, unholdLayout,
          unholdSeparator);
    }
    // Converts the stored id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
