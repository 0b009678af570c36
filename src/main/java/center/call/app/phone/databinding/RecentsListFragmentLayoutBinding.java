/*
 * Binds a list layout with a ConstraintLayout root. Its seven required children are a
 * FilterButton, an ImageButton, a LinearLayout, a LineFilterView2, a CustomRv, a FrameLayout and a
 * TextView. Either inflate overload creates the view tree and passes it to bind. bind checks the
 * seven ids in order and returns a fully populated binding or throws for the first absent id. The
 * children are public final fields, so callers use them directly after bind without further
 * lookups.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.recyclerview.CustomRv;
import call.center.shared.view.FilterButton;
import call.center.shared.view.LineFilterView2;

import center.call.app.phone.R;

@SuppressWarnings("all")
public final class RecentsListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FilterButton, LineFilterView2 and CustomRv are custom view classes, so the views at these ids
   * must be those classes or subclasses; bind's assignments are checked casts.
   */
  @NonNull
  public final FilterButton btFilter;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Found by its own id; bind does not check whether btFilter or linesFilter sit inside this
   * container.
   */
  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final LineFilterView2 linesFilter;

  @NonNull
  public final CustomRv rvRecentsList;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final TextView tvNoRecents;

  private RecentsListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterButton btFilter, @NonNull ImageButton btnBack, @NonNull LinearLayout filters,
      @NonNull LineFilterView2 linesFilter, @NonNull CustomRv rvRecentsList,
      @NonNull FrameLayout separator, @NonNull TextView tvNoRecents) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.btnBack = btnBack;
    this.filters = filters;
    this.linesFilter = linesFilter;
    this.rvRecentsList = rvRecentsList;
    this.separator = separator;
    this.tvNoRecents = tvNoRecents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentsListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentsListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the object passed to bind is always the
    // fragment layout root and not the parent.
    View root = inflater.inflate(R.layout.recents_list_fragment_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentsListFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The ids mix styles, with bt_filter and tv_no_recents beside btnBack, and each R field must
    // match its layout id exactly. The first missing one in this order ends the search: if
    // separator is absent, tv_no_recents is never searched.
    missingId: {
      id = R.id.bt_filter;
      FilterButton btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.filters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.lines_filter;
      LineFilterView2 linesFilter = ViewBindings.findChildViewById(rootView, id);
      if (linesFilter == null) {
        break missingId;
      }

      id = R.id.rv_recents_list;
      CustomRv rvRecentsList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentsList == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_no_recents;
      TextView tvNoRecents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecents == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new RecentsListFragmentLayoutBinding((ConstraintLayout) rootView, btFilter, btnBack,
          filters, linesFilter, rvRecentsList, separator, tvNoRecents);
    }
    // Resolves the id set just before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
