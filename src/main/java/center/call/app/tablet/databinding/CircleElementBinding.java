/*
 * Builds typed references to the views of one circle_element layout. inflate creates the view tree
 * and passes its root to bind. bind checks the clock, the queue name, the contact container, the
 * blocked badge, the contact photo and the contact name, in that order. The root is cast to
 * DroppableLinearLayout and kept both as rootView and as circleElementRoot, so it must be of that
 * type or the cast throws. The first child that cannot be found ends bind with a
 * NullPointerException naming its id, and no partial binding is ever returned. The fields are
 * final, so a binding stays tied to the one view tree it was made from.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.dragndrop.DroppableLinearLayout;
import call.center.shared.view.ContactPhotoView;
import call.center.shared.view.clock.ClockView;

import center.call.app.tablet.R;

/**
 * Holds one slot of the call area's circle. circleElementRoot is the root view itself, not a
 * separate child.
 */
public final class CircleElementBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as circleElementRoot.
   */
  @NonNull
  private final DroppableLinearLayout rootView;

  @NonNull
  public final ClockView activeCallClock;

  @NonNull
  public final TextView callQueueName;

  /**
   * Exposes the root under the layout's own name so callers can reach its drop handling without
   * calling getRoot.
   */
  @NonNull
  public final DroppableLinearLayout circleElementRoot;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final ImageView ivBlockedBadge;

  @NonNull
  public final ContactPhotoView ivContactPhoto;

  @NonNull
  public final TextView tvContactName;

  /**
   * Private; instances come only from bind, once all six looked-up children exist.
   */
  private CircleElementBinding(@NonNull DroppableLinearLayout rootView,
      @NonNull ClockView activeCallClock, @NonNull TextView callQueueName,
      @NonNull DroppableLinearLayout circleElementRoot, @NonNull LinearLayout contactContainer,
      @NonNull ImageView ivBlockedBadge, @NonNull ContactPhotoView ivContactPhoto,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.activeCallClock = activeCallClock;
    this.callQueueName = callQueueName;
    this.circleElementRoot = circleElementRoot;
    this.contactContainer = contactContainer;
    this.ivBlockedBadge = ivBlockedBadge;
    this.ivContactPhoto = ivContactPhoto;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public DroppableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so inflate fails the same way as bind when a child is missing.
    return bind(root);
  }

  @NonNull
  public static CircleElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id holds the resource being searched, so after a break it still names the failing child;
      // if only iv_blocked_badge is absent, the message names iv_blocked_badge.
      id = R.id.active_call_clock;
      ClockView activeCallClock = ViewBindings.findChildViewById(rootView, id);
      if (activeCallClock == null) {
        break missingId;
      }

      id = R.id.call_queue_name;
      TextView callQueueName = ViewBindings.findChildViewById(rootView, id);
      if (callQueueName == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it has no missing-id path.
      DroppableLinearLayout circleElementRoot = (DroppableLinearLayout) rootView;

      id = R.id.contact_container;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.iv_blocked_badge;
      ImageView ivBlockedBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedBadge == null) {
        break missingId;
      }

      // These two ids are spelled in camel case in the layout, unlike the others, and must match
      // the XML exactly.
      id = R.id.ivContactPhoto;
      ContactPhotoView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; it is the same object as
      // circleElementRoot.
      return new CircleElementBinding((DroppableLinearLayout) rootView, activeCallClock,
          callQueueName, circleElementRoot, contactContainer, ivBlockedBadge, ivContactPhoto,
          tvContactName);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
