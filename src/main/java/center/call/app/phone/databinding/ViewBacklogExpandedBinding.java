/*
 * Binds the expanded backlog layout to four ActiveContactView contacts and an optional ImageButton
 * btnShowBacklog. inflate adds the layout's views straight into a caller-supplied parent and binds
 * that parent, so getRoot returns the parent. bind requires all four contacts and throws naming
 * the first missing one. It accepts a tree without btnShowBacklog and stores null for that field.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ActiveContactView;

import center.call.app.phone.R;

import java.util.Objects;

public final class ViewBacklogExpandedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when no view with this id exists under the root; check before use.
   */
  @Nullable
  public final ImageButton btnShowBacklog;

  @NonNull
  public final ActiveContactView contact1;

  @NonNull
  public final ActiveContactView contact2;

  @NonNull
  public final ActiveContactView contact3;

  @NonNull
  public final ActiveContactView contact4;

  private ViewBacklogExpandedBinding(@NonNull View rootView, @Nullable ImageButton btnShowBacklog,
      @NonNull ActiveContactView contact1, @NonNull ActiveContactView contact2,
      @NonNull ActiveContactView contact3, @NonNull ActiveContactView contact4) {
    this.rootView = rootView;
    this.btnShowBacklog = btnShowBacklog;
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
  public static ViewBacklogExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_backlog_expanded, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBacklogExpandedBinding bind(@NonNull View rootView) {
    // btnShowBacklog is optional; the other children are required and a missing one breaks out
    // with its id.
    ImageButton btnShowBacklog = ViewBindings.findChildViewById(rootView, R.id.btnShowBacklog);
    // The optional lookup is done outside the block, so a missing btnShowBacklog never causes a
    // break or the exception.
    int id;
    missingId: {
      id = R.id.contact1;
      ActiveContactView contact1 = ViewBindings.findChildViewById(rootView, id);
      if (contact1 == null) {
        break missingId;
      }

      id = R.id.contact2;
      ActiveContactView contact2 = ViewBindings.findChildViewById(rootView, id);
      if (contact2 == null) {
        break missingId;
      }

      id = R.id.contact3;
      ActiveContactView contact3 = ViewBindings.findChildViewById(rootView, id);
      if (contact3 == null) {
        break missingId;
      }

      id = R.id.contact4;
      ActiveContactView contact4 = ViewBindings.findChildViewById(rootView, id);
      if (contact4 == null) {
        break missingId;
      }

      // btnShowBacklog is passed through whether it was found or is null.
      return new ViewBacklogExpandedBinding(rootView, btnShowBacklog, contact1, contact2, contact3,
          contact4);
    }
    // Reached only after a break, with id naming the missing contact. For example, contact1 found
    // and contact2 absent leaves R.id.contact2, and contact3 and contact4 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
