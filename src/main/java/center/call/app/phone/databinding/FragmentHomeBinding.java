/*
 * Holds the two required FrameLayout children of the fragment_home layout together with its
 * FrameLayout root. inflate inflates the layout, adds it to parent if asked, and passes the root
 * to bind. bind looks up both children or throws NullPointerException naming the first one
 * missing.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameCallArea;

  @NonNull
  public final FrameLayout frameContacts;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameCallArea,
      @NonNull FrameLayout frameContacts) {
    this.rootView = rootView;
    this.frameCallArea = frameCallArea;
    this.frameContacts = frameContacts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's layout params.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // frameCallArea is checked before frameContacts. If both are missing, only frameCallArea is
    // named.
    missingId: {
      id = R.id.frameCallArea;
      FrameLayout frameCallArea = ViewBindings.findChildViewById(rootView, id);
      if (frameCallArea == null) {
        break missingId;
      }

      id = R.id.frameContacts;
      FrameLayout frameContacts = ViewBindings.findChildViewById(rootView, id);
      if (frameContacts == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, frameCallArea, frameContacts);
    }
    // Example: if frameCallArea is found but frameContacts is not, id equals R.id.frameContacts
    // and the message ends with a name ending in id/frameContacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
