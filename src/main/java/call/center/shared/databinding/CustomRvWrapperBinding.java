/*
 * Binds custom_rv_wrapper, whose views are placed into a parent the caller supplies rather than
 * under a root of their own. inflate adds the layout to that parent and then binds the parent
 * itself. getRoot therefore returns the caller's parent, and the empty text and CustomRv are found
 * among its descendants.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.ui.recyclerview.CustomRv;

import java.util.Objects;

public final class CustomRvWrapperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView RVWEmptyText;

  @NonNull
  public final CustomRv RVWRecyclerView;

  private CustomRvWrapperBinding(@NonNull View rootView, @NonNull TextView RVWEmptyText,
      @NonNull CustomRv RVWRecyclerView) {
    this.rootView = rootView;
    this.RVWEmptyText = RVWEmptyText;
    this.RVWRecyclerView = RVWRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout is always attached to the given parent, and
   * the binding's root is that parent.
   */
  @NonNull
  public static CustomRvWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is parent, before the inflater is
    // reached.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why the next step
    // can bind parent and find them beneath it.
    inflater.inflate(R.layout.custom_rv_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomRvWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The empty text is checked before the list, so a parent lacking both reports RVW_emptyText.
      id = R.id.RVW_emptyText;
      TextView RVWEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (RVWEmptyText == null) {
        break missingId;
      }

      id = R.id.RVW_recyclerView;
      CustomRv RVWRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RVWRecyclerView == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, since it is whatever the caller passed in.
      return new CustomRvWrapperBinding(rootView, RVWEmptyText, RVWRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
