/*
 * Binds the dialpad layout to its one required child, the LinearLayout loDialpadButtons. inflate
 * adds the layout's views straight into a caller-supplied parent and binds that parent, so getRoot
 * returns the parent. The child is looked up among the parent's descendants, and bind throws
 * naming the id when the child is absent.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

import java.util.Objects;

public final class ViewDialpadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout loDialpadButtons;

  private ViewDialpadBinding(@NonNull View rootView, @NonNull LinearLayout loDialpadButtons) {
    this.rootView = rootView;
    this.loDialpadButtons = loDialpadButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dialpad, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDialpadBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    // With a single lookup, a break always means loDialpadButtons is missing.
    missingId: {
      id = R.id.loDialpadButtons;
      LinearLayout loDialpadButtons = ViewBindings.findChildViewById(rootView, id);
      if (loDialpadButtons == null) {
        break missingId;
      }

      return new ViewDialpadBinding(rootView, loDialpadButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
