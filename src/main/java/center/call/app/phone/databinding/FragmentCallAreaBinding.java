/*
 * Wraps the call-area layout, exposing its drop target, the frame for call content, and the
 * app-version row and its label as final fields. inflate builds the layout and delegates to bind,
 * which resolves all four children in order and only then constructs the binding. A missing child
 * aborts with a NullPointerException that names its resource id.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.dragndrop.DroppableRelativeLayout;

import center.call.app.phone.R;

public final class FragmentCallAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DroppableRelativeLayout dropAreaCall;

  @NonNull
  public final FrameLayout frameCallArea;

  @NonNull
  public final LinearLayout loAppVersion;

  @NonNull
  public final TextView tvAppVersion;

  private FragmentCallAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull DroppableRelativeLayout dropAreaCall, @NonNull FrameLayout frameCallArea,
      @NonNull LinearLayout loAppVersion, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.dropAreaCall = dropAreaCall;
    this.frameCallArea = frameCallArea;
    this.loAppVersion = loAppVersion;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, because the manual addView below does it.
    // So attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_call_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallAreaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.dropAreaCall;
      DroppableRelativeLayout dropAreaCall = ViewBindings.findChildViewById(rootView, id);
      if (dropAreaCall == null) {
        break missingId;
      }

      id = R.id.frameCallArea;
      FrameLayout frameCallArea = ViewBindings.findChildViewById(rootView, id);
      if (frameCallArea == null) {
        break missingId;
      }

      id = R.id.loAppVersion;
      LinearLayout loAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (loAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The cast fails with ClassCastException unless
      // the layout's root is a RelativeLayout.
      return new FragmentCallAreaBinding((RelativeLayout) rootView, dropAreaCall, frameCallArea,
          loAppVersion, tvAppVersion);
    }
    // getResourceName renders the failing id as its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
