/*
 * Binds a header layout whose ConstraintLayout root contains a single required TextView. The
 * inflate overloads create the layout and pass it to bind. bind looks up that one id and either
 * wraps both views or throws with the missing id's resource name.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

@SuppressWarnings("all")
public final class RecycleViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvListHeader;

  private RecycleViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvListHeader) {
    this.rootView = rootView;
    this.tvListHeader = tvListHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the header is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the header itself, then adds it to parent only on request;
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.recycle_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleViewHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With one lookup, reaching the throw always means tvListHeader was absent, so the message
    // always names that id.
    missingId: {
      id = R.id.tvListHeader;
      TextView tvListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new RecycleViewHeaderBinding((ConstraintLayout) rootView, tvListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
