/*
 * Binds one dialpad element layout to its two TextViews, tvNumber and tvText. inflate adds the
 * layout's views straight into a caller-supplied parent and binds that parent, so getRoot returns
 * the parent. bind throws naming whichever of the two it fails to find first.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

import java.util.Objects;

public final class ViewDialpadElementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvText;

  private ViewDialpadElementBinding(@NonNull View rootView, @NonNull TextView tvNumber,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialpadElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dialpad_element, parent);
    // The whole parent is searched, so the two ids must be unique in it for the binding to hold
    // the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewDialpadElementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // tvNumber is checked before tvText, so if both are missing the message names tvNumber.
    missingId: {
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewDialpadElementBinding(rootView, tvNumber, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
