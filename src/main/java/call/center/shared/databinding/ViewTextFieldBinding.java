/*
 * Binds the three child views of a text-field layout whose root is a LinearLayout, exposing them
 * as final fields. inflate creates a separate root view, optionally adds it to a parent, and then
 * binds against that root. bind checks each child by ID in order and throws a NullPointerException
 * naming the first missing one.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class ViewTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPasswordToggle;

  @NonNull
  public final EditText etField;

  @NonNull
  public final TextView tvHint;

  private ViewTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnPasswordToggle, @NonNull EditText etField, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnPasswordToggle = btnPasswordToggle;
    this.etField = etField;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.view_text_field, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPasswordToggle;
      ImageButton btnPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordToggle == null) {
        break missingId;
      }

      id = R.id.etField;
      EditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ViewTextFieldBinding((LinearLayout) rootView, btnPasswordToggle, etField, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
