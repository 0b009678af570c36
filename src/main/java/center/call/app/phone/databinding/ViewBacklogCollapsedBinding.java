/*
 * Binds the collapsed backlog layout to its four ActiveContactElementSmall views, contact1 to
 * contact4. inflate adds the layout's views straight into a caller-supplied parent and then binds
 * that parent. getRoot therefore returns the parent rather than a view of its own, and the
 * contacts are looked up among the parent's descendants. bind builds the binding only when all
 * four are present and otherwise throws naming the first missing one.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;
import center.call.app.view.ActiveContactElementSmall;

import java.util.Objects;

public final class ViewBacklogCollapsedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActiveContactElementSmall contact1;

  @NonNull
  public final ActiveContactElementSmall contact2;

  @NonNull
  public final ActiveContactElementSmall contact3;

  @NonNull
  public final ActiveContactElementSmall contact4;

  private ViewBacklogCollapsedBinding(@NonNull View rootView,
      @NonNull ActiveContactElementSmall contact1, @NonNull ActiveContactElementSmall contact2,
      @NonNull ActiveContactElementSmall contact3, @NonNull ActiveContactElementSmall contact4) {
    this.rootView = rootView;
    this.contact1 = contact1;
    this.contact2 = contact2;
    this.contact3 = contact3;
    this.contact4 = contact4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBacklogCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_backlog_collapsed, parent);
    // The whole parent is searched, so the contact ids must be unique in it for the binding to
    // point at the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewBacklogCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Lookups run from contact1 to contact4; if contact3 is absent, id is R.id.contact3 when the
    // block exits and contact4 is never looked up.
    missingId: {
      id = R.id.contact1;
      ActiveContactElementSmall contact1 = ViewBindings.findChildViewById(rootView, id);
      if (contact1 == null) {
        break missingId;
      }

      id = R.id.contact2;
      ActiveContactElementSmall contact2 = ViewBindings.findChildViewById(rootView, id);
      if (contact2 == null) {
        break missingId;
      }

      id = R.id.contact3;
      ActiveContactElementSmall contact3 = ViewBindings.findChildViewById(rootView, id);
      if (contact3 == null) {
        break missingId;
      }

      id = R.id.contact4;
      ActiveContactElementSmall contact4 = ViewBindings.findChildViewById(rootView, id);
      if (contact4 == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View can serve as the root.
      return new ViewBacklogCollapsedBinding(rootView, contact1, contact2, contact3, contact4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
