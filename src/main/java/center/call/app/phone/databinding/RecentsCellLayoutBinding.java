/*
 * Binds a layout with a ConstraintLayout root and seventeen required children. They are a
 * ContactPhotoViewMobile, six ImageViews, seven TextViews, a FrameLayout, a nested
 * ConstraintLayout and a RecyclerView. bind resolves every child in a fixed order before calling
 * the private constructor. As a result a binding either has every field set or is never created.
 * Callers get instances only through the inflate overloads or bind, and then read the public final
 * fields directly instead of repeating view lookups.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ContactPhotoViewMobile;

import center.call.app.phone.R;

@SuppressWarnings("all")
public final class RecentsCellLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, whose return type is the concrete
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactPhotoViewMobile contactSelectedAvatar;

  @NonNull
  public final ImageView ivBlocked;

  @NonNull
  public final ImageView ivNextButton;

  @NonNull
  public final ImageView ivRec;

  @NonNull
  public final ImageView ivSelectedRecentCallStatus;

  /**
   * Distinct from tvSelectedRecentTime: that one is a TextView and this one an ImageView, each
   * with its own id, and bind requires both.
   */
  @NonNull
  public final ImageView ivSelectedRecentTime;

  @NonNull
  public final ImageView ivSipLineSelectedRecent;

  @NonNull
  public final TextView recentsCellTitle;

  /**
   * This container and recentsPresentState are both required by bind, whatever their visibility,
   * because findViewById still finds views that are hidden or gone.
   */
  @NonNull
  public final FrameLayout recentsNotPresent;

  @NonNull
  public final ConstraintLayout recentsPresentState;

  /**
   * bind only locates this RecyclerView; it attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRecents;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvMissedCalls;

  @NonNull
  public final TextView tvSelectedRecentName;

  @NonNull
  public final TextView tvSelectedRecentNumber;

  @NonNull
  public final TextView tvSelectedRecentTime;

  @NonNull
  public final TextView tvTotalCalls;

  /**
   * Stores the references without checking them; the non-null guarantee on every field comes from
   * the checks in bind.
   */
  private RecentsCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactPhotoViewMobile contactSelectedAvatar, @NonNull ImageView ivBlocked,
      @NonNull ImageView ivNextButton, @NonNull ImageView ivRec,
      @NonNull ImageView ivSelectedRecentCallStatus, @NonNull ImageView ivSelectedRecentTime,
      @NonNull ImageView ivSipLineSelectedRecent, @NonNull TextView recentsCellTitle,
      @NonNull FrameLayout recentsNotPresent, @NonNull ConstraintLayout recentsPresentState,
      @NonNull RecyclerView rvRecents, @NonNull TextView tvCallDuration,
      @NonNull TextView tvMissedCalls, @NonNull TextView tvSelectedRecentName,
      @NonNull TextView tvSelectedRecentNumber, @NonNull TextView tvSelectedRecentTime,
      @NonNull TextView tvTotalCalls) {
    this.rootView = rootView;
    this.contactSelectedAvatar = contactSelectedAvatar;
    this.ivBlocked = ivBlocked;
    this.ivNextButton = ivNextButton;
    this.ivRec = ivRec;
    this.ivSelectedRecentCallStatus = ivSelectedRecentCallStatus;
    this.ivSelectedRecentTime = ivSelectedRecentTime;
    this.ivSipLineSelectedRecent = ivSipLineSelectedRecent;
    this.recentsCellTitle = recentsCellTitle;
    this.recentsNotPresent = recentsNotPresent;
    this.recentsPresentState = recentsPresentState;
    this.rvRecents = rvRecents;
    this.tvCallDuration = tvCallDuration;
    this.tvMissedCalls = tvMissedCalls;
    this.tvSelectedRecentName = tvSelectedRecentName;
    this.tvSelectedRecentNumber = tvSelectedRecentNumber;
    this.tvSelectedRecentTime = tvSelectedRecentTime;
    this.tvTotalCalls = tvTotalCalls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentsCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentsCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the cell layout itself; inflating with attachToRoot true
    // would return the parent, which bind cannot cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.recents_cell_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentsCellLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run from contact_selected_avatar down to tv_total_calls and stop at the first
    // null. For example, if every view exists except rv_recents, the block breaks at the eleventh
    // lookup and tv_call_duration through tv_total_calls are never searched. The exception then
    // names rv_recents.
    missingId: {
      id = R.id.contact_selected_avatar;
      // The lookup is by id only: a view with this id but another class passes the null check and
      // then fails with ClassCastException on this assignment.
      ContactPhotoViewMobile contactSelectedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectedAvatar == null) {
        break missingId;
      }

      id = R.id.iv_blocked;
      ImageView ivBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocked == null) {
        break missingId;
      }

      id = R.id.iv_next_button;
      ImageView ivNextButton = ViewBindings.findChildViewById(rootView, id);
      if (ivNextButton == null) {
        break missingId;
      }

      id = R.id.iv_rec;
      ImageView ivRec = ViewBindings.findChildViewById(rootView, id);
      if (ivRec == null) {
        break missingId;
      }

      id = R.id.iv_selected_recent_call_status;
      ImageView ivSelectedRecentCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedRecentCallStatus == null) {
        break missingId;
      }

      id = R.id.iv_selected_recent_time;
      ImageView ivSelectedRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedRecentTime == null) {
        break missingId;
      }

      id = R.id.iv_sip_line_selected_recent;
      ImageView ivSipLineSelectedRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivSipLineSelectedRecent == null) {
        break missingId;
      }

      id = R.id.recents_cell_title;
      TextView recentsCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentsCellTitle == null) {
        break missingId;
      }

      id = R.id.recents_not_present;
      FrameLayout recentsNotPresent = ViewBindings.findChildViewById(rootView, id);
      if (recentsNotPresent == null) {
        break missingId;
      }

      id = R.id.recents_present_state;
      ConstraintLayout recentsPresentState = ViewBindings.findChildViewById(rootView, id);
      if (recentsPresentState == null) {
        break missingId;
      }

      id = R.id.rv_recents;
      RecyclerView rvRecents = ViewBindings.findChildViewById(rootView, id);
      if (rvRecents == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_missed_calls;
      TextView tvMissedCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCalls == null) {
        break missingId;
      }

      id = R.id.tv_selected_recent_name;
      TextView tvSelectedRecentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRecentName == null) {
        break missingId;
      }

      id = R.id.tv_selected_recent_number;
      TextView tvSelectedRecentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRecentNumber == null) {
        break missingId;
      }

      id = R.id.tv_selected_recent_time;
      TextView tvSelectedRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRecentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_calls;
      TextView tvTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalls == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new RecentsCellLayoutBinding((ConstraintLayout) rootView, contactSelectedAvatar,
          ivBlocked, ivNextButton, ivRec, ivSelectedRecentCallStatus, ivSelectedRecentTime,
          ivSipLineSelectedRecent, recentsCellTitle, recentsNotPresent, recentsPresentState,
          rvRecents, tvCallDuration, tvMissedCalls, tvSelectedRecentName, tvSelectedRecentNumber,
          tvSelectedRecentTime, tvTotalCalls);
    }
    // id still holds the value set just before the failed lookup, so the resolved name is that
    // view's entry and not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
