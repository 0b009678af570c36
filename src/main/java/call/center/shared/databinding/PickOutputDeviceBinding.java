/*
 * Wraps the pick_output_device layout, whose root is itself a RecyclerView, so no child lookups
 * are made. rootView and parent hold the same object, so getRoot and the parent field are
 * interchangeable.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import call.center.shared.R;

public final class PickOutputDeviceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView parent;

  private PickOutputDeviceBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickOutputDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickOutputDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_output_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickOutputDeviceBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here. No id is checked, so a
    // RecyclerView from any other layout is accepted too.
    RecyclerView parent = (RecyclerView) rootView;
    return new PickOutputDeviceBinding((RecyclerView) rootView, parent);
  }
}
