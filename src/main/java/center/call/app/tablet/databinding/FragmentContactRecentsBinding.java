/*
 * Binds the contact-recents layout: a relative-layout root holding a bottom button holder, a
 * filter button, a line filter view, a placeholder text, a list and a separator. An instance comes
 * from inflate, which inflates the layout and calls bind, or from bind on a view already inflated.
 * bind checks the six IDs in declaration order and constructs the object only when all six are
 * found, so every public field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.recyclerview.CustomRv;
import call.center.shared.view.FilterButton;
import call.center.shared.view.LineFilterView;

import center.call.app.tablet.R;

public final class FragmentContactRecentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsHolder;

  @NonNull
  public final FilterButton filterButton;

  @NonNull
  public final LineFilterView lpvFilter;

  @NonNull
  public final TextView recentsPlaceholder;

  @NonNull
  public final CustomRv recentsRecyclerView;

  /**
   * Typed as plain View, so any view class under the separator ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View separator;

  private FragmentContactRecentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonsHolder, @NonNull FilterButton filterButton,
      @NonNull LineFilterView lpvFilter, @NonNull TextView recentsPlaceholder,
      @NonNull CustomRv recentsRecyclerView, @NonNull View separator) {
    this.rootView = rootView;
    this.bottomButtonsHolder = bottomButtonsHolder;
    this.filterButton = filterButton;
    this.lpvFilter = lpvFilter;
    this.recentsPlaceholder = recentsPlaceholder;
    this.recentsRecyclerView = recentsRecyclerView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params; the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while bind still
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_contact_recents, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactRecentsBinding bind(@NonNull View rootView) {
    // Every required view must be present; the ID of the first missing one is reported.
    int id;
    // The order of the checks below decides which ID is reported when several are missing.
    // Example: with both filter_button and separator absent, the checks stop at filter_button, the
    // second one.
    missingId: {
      id = R.id.bottom_buttons_holder;
      LinearLayout bottomButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsHolder == null) {
        break missingId;
      }

      id = R.id.filter_button;
      FilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.lpv_filter;
      LineFilterView lpvFilter = ViewBindings.findChildViewById(rootView, id);
      if (lpvFilter == null) {
        break missingId;
      }

      id = R.id.recents_placeholder;
      TextView recentsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (recentsPlaceholder == null) {
        break missingId;
      }

      id = R.id.recents_recycler_view;
      // The lookup casts to CustomRv, so a view under this ID that is not a CustomRv throws
      // ClassCastException instead of being reported as missing.
      CustomRv recentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casting the root only after every lookup succeeds means a missing view is reported before
      // a wrong root type.
      return new FragmentContactRecentsBinding((RelativeLayout) rootView, bottomButtonsHolder,
          filterButton, lpvFilter, recentsPlaceholder, recentsRecyclerView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing ID, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
