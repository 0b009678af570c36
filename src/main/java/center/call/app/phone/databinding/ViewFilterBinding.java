/*
 * Binds the view_filter layout, a LinearLayout root holding a FilterButton and a LineFilterView,
 * to typed fields. Both inflate overloads inflate the layout unattached, add the root to the
 * parent only when asked, and then pass it to bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.FilterButton;
import call.center.shared.view.LineFilterView;

import center.call.app.phone.R;

public final class ViewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterButton filterButton;

  @NonNull
  public final LineFilterView lineFilter;

  private ViewFilterBinding(@NonNull LinearLayout rootView, @NonNull FilterButton filterButton,
      @NonNull LineFilterView lineFilter) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.lineFilter = lineFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is only used for layout params here,
    // and attaching happens through addView below. So when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.filter_button;
      FilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.lineFilter;
      LineFilterView lineFilter = ViewBindings.findChildViewById(rootView, id);
      if (lineFilter == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, before any field is set.
      return new ViewFilterBinding((LinearLayout) rootView, filterButton, lineFilter);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns that
    // number into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
