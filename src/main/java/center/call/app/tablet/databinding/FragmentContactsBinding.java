/*
 * Binds the contacts-list layout, a relative-layout root holding an active-calls area, its
 * separator, the contacts list and a placeholder text. inflate inflates the layout and passes the
 * root to bind. bind looks up the four children in order and builds the object only when all of
 * them are present, so none of the public fields is ever null. If a child is missing, bind throws
 * a NullPointerException that names its ID.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activeCallsLayout;

  /**
   * Typed as plain View, so whatever view class the layout uses under this ID passes the lookup.
   */
  @NonNull
  public final View activeCallsSeparator;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvContactsPlaceholder;

  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activeCallsLayout, @NonNull View activeCallsSeparator,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvContactsPlaceholder) {
    this.rootView = rootView;
    this.activeCallsLayout = activeCallsLayout;
    this.activeCallsSeparator = activeCallsSeparator;
    this.rvContacts = rvContacts;
    this.tvContactsPlaceholder = tvContactsPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params, since attaching is always left to
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      // This call runs only when attachToParent is true and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Every required view must be present; the ID of the first missing one is reported.
    int id;
    // The four checks run in declaration order, and the first null one decides the reported ID.
    // Example: with rvContacts and tvContactsPlaceholder both absent, the checks stop at
    // rvContacts, the third one.
    missingId: {
      id = R.id.activeCallsLayout;
      LinearLayout activeCallsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeCallsLayout == null) {
        break missingId;
      }

      id = R.id.activeCallsSeparator;
      View activeCallsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activeCallsSeparator == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      // The lookup casts to RecyclerView, so a view with this ID of another class throws
      // ClassCastException rather than reaching the throw below.
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tvContactsPlaceholder;
      TextView tvContactsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsPlaceholder == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after all
      // four children have been found.
      return new FragmentContactsBinding((RelativeLayout) rootView, activeCallsLayout,
          activeCallsSeparator, rvContacts, tvContactsPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message gives the full resource name, in the form package:id/entry, of the single
    // ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
