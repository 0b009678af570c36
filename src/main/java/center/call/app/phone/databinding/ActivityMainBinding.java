/*
 * Binds the activity_main layout, whose RelativeLayout root holds six required children: the
 * action-button, status-bar and fragment containers, the drag layer and the status-bar mask.
 * inflate builds the tree and delegates to bind. bind resolves the children in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException with that child's
 * resource name. No field aliases the root; it is reachable only through getRoot.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

import com.bradavan.fragmentdraganddrop.DragLayer;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerActionButtons;

  @NonNull
  public final FrameLayout containerStatusBar;

  @NonNull
  public final FrameLayout containerStatusBarParent;

  @NonNull
  public final DragLayer dragLayer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View statusBarMask;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerActionButtons, @NonNull FrameLayout containerStatusBar,
      @NonNull FrameLayout containerStatusBarParent, @NonNull DragLayer dragLayer,
      @NonNull FrameLayout fragmentContainer, @NonNull View statusBarMask) {
    this.rootView = rootView;
    this.containerActionButtons = containerActionButtons;
    this.containerStatusBar = containerStatusBar;
    this.containerStatusBarParent = containerStatusBarParent;
    this.dragLayer = dragLayer;
    this.fragmentContainer = fragmentContainer;
    this.statusBarMask = statusBarMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own top view. Inflating with attach set
    // would hand back parent instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required child view is missing.
    int id;
    // Lookups run in field order and stop at the first absent one. If both dragLayer and
    // statusBarMask were missing, the message would name dragLayer only.
    missingId: {
      id = R.id.containerActionButtons;
      FrameLayout containerActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerActionButtons == null) {
        break missingId;
      }

      id = R.id.containerStatusBar;
      FrameLayout containerStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (containerStatusBar == null) {
        break missingId;
      }

      id = R.id.containerStatusBarParent;
      FrameLayout containerStatusBarParent = ViewBindings.findChildViewById(rootView, id);
      if (containerStatusBarParent == null) {
        break missingId;
      }

      id = R.id.dragLayer;
      DragLayer dragLayer = ViewBindings.findChildViewById(rootView, id);
      if (dragLayer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.statusBarMask;
      // statusBarMask is typed as a plain View, so a view of any class carrying this ID satisfies
      // the check.
      View statusBarMask = ViewBindings.findChildViewById(rootView, id);
      if (statusBarMask == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout passes every lookup and
      // then fails with ClassCastException instead of the missing-view exception.
      return new ActivityMainBinding((RelativeLayout) rootView, containerActionButtons,
          containerStatusBar, containerStatusBarParent, dragLayer, fragmentContainer,
          statusBarMask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
