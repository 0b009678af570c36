/*
 * Gives typed references to the call area layout: the action zone frame, an inner droppable area,
 * a circle layout, a disco circle and the app version row. The layout root is a
 * DroppableRelativeLayout. inflate creates the layout and passes its root to bind, which looks up
 * the required children in order and fails on the first one missing. The root appears both as the
 * private rootView behind getRoot and as the public callAreaRoot field, which is the same object.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.dragndrop.DroppableRelativeLayout;

import center.call.app.tablet.R;
import center.call.app.ui.view.CircleLayout;
import center.call.app.ui.view.disco.DiscoCircle;

public final class FragmentCallAreaBinding implements ViewBinding {
  @NonNull
  private final DroppableRelativeLayout rootView;

  @NonNull
  public final FrameLayout actionZoneFrame;

  /**
   * Refers to the same object as rootView, since bind casts the root itself rather than finding a
   * child.
   */
  @NonNull
  public final DroppableRelativeLayout callAreaRoot;

  /**
   * Unlike callAreaRoot, this is a separate descendant view, found by its own id.
   */
  @NonNull
  public final DroppableRelativeLayout callDroppableArea;

  @NonNull
  public final CircleLayout circleLayout;

  @NonNull
  public final LinearLayout containerVersion;

  @NonNull
  public final DiscoCircle discoCircle;

  @NonNull
  public final TextView tvAppVersion;

  private FragmentCallAreaBinding(@NonNull DroppableRelativeLayout rootView,
      @NonNull FrameLayout actionZoneFrame, @NonNull DroppableRelativeLayout callAreaRoot,
      @NonNull DroppableRelativeLayout callDroppableArea, @NonNull CircleLayout circleLayout,
      @NonNull LinearLayout containerVersion, @NonNull DiscoCircle discoCircle,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.actionZoneFrame = actionZoneFrame;
    this.callAreaRoot = callAreaRoot;
    this.callDroppableArea = callDroppableArea;
    this.circleLayout = circleLayout;
    this.containerVersion = containerVersion;
    this.discoCircle = discoCircle;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public DroppableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_call_area, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the returned binding the same whether or not the view is attached. A
      // null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.action_zone_frame;
      FrameLayout actionZoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (actionZoneFrame == null) {
        break missingId;
      }

      // The cast happens after the action_zone_frame lookup. A missing frame is therefore reported
      // first, and a root of the wrong type then throws ClassCastException rather than the
      // missing-view error.
      DroppableRelativeLayout callAreaRoot = (DroppableRelativeLayout) rootView;

      id = R.id.call_droppable_area;
      // The search covers only descendants of rootView, so this finds an inner droppable area and
      // never the root.
      DroppableRelativeLayout callDroppableArea = ViewBindings.findChildViewById(rootView, id);
      if (callDroppableArea == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      CircleLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.container_version;
      LinearLayout containerVersion = ViewBindings.findChildViewById(rootView, id);
      if (containerVersion == null) {
        break missingId;
      }

      id = R.id.disco_circle;
      DiscoCircle discoCircle = ViewBindings.findChildViewById(rootView, id);
      if (discoCircle == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new FragmentCallAreaBinding((DroppableRelativeLayout) rootView, actionZoneFrame,
          callAreaRoot, callDroppableArea, circleLayout, containerVersion, discoCircle,
          tvAppVersion);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    // This runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
