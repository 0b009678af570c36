/*
 * Binds the six child views of the SIP password layout to final fields so callers reach them
 * without further lookups. inflate puts the layout's views directly under the given parent and
 * binds against that parent, which then serves as the root; bind accepts any root already holding
 * the views. The search order is background, toggle button, password field, explanation text,
 * hint, then line-colour view. The first one absent stops the search and raises a
 * NullPointerException carrying that ID's resource name.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

import java.util.Objects;

public final class ViewSipPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, as is viewSipLineColor, so any widget class carrying the ID passes the
   * lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton btnPasswordToggle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView explainPasswtord;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewSipLineColor;

  private ViewSipPasswordBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageButton btnPasswordToggle, @NonNull EditText etPassword,
      @NonNull TextView explainPasswtord, @NonNull TextView tvHint,
      @NonNull View viewSipLineColor) {
    this.rootView = rootView;
    this.background = background;
    this.btnPasswordToggle = btnPasswordToggle;
    this.etPassword = etPassword;
    this.explainPasswtord = explainPasswtord;
    this.tvHint = tvHint;
    this.viewSipLineColor = viewSipLineColor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSipPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent, and parent rather than a new view is what bind searches and what getRoot
    // later returns.
    inflater.inflate(R.layout.view_sip_password, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSipPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnPasswordToggle;
      ImageButton btnPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordToggle == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.explain_passwtord;
      TextView explainPasswtord = ViewBindings.findChildViewById(rootView, id);
      if (explainPasswtord == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.viewSipLineColor;
      View viewSipLineColor = ViewBindings.findChildViewById(rootView, id);
      if (viewSipLineColor == null) {
        break missingId;
      }

      return new ViewSipPasswordBinding(rootView, background, btnPasswordToggle, etPassword,
          explainPasswtord, tvHint, viewSipLineColor);
    }
    // Only reached through a break; the resource name makes the error identify which layout entry
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
