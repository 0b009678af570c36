/*
 * Binds the in-call screen layout to typed fields. inflate loads R.layout.in_call_layout and
 * passes the root to bind, which resolves each child by ID and stops at the first one that is
 * absent. It then builds an instance whose final fields never change afterwards. The root view is
 * exposed twice, through getRoot and through inCallLayout, since bind stores the same
 * RelativeLayout in both.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.view.ConferenceLayout;
import call.center.shared.view.ContactPhotoView;
import call.center.shared.view.ProgressView;

import center.call.app.tablet.R;

public final class InCallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConferenceLayout conferenceLayout;

  @NonNull
  public final LinearLayout containerUserAccount;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout inCallLayout;

  @NonNull
  public final ContactPhotoView ivUserPhoto;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final Chronometer viewCallChronometer;

  private InCallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConferenceLayout conferenceLayout, @NonNull LinearLayout containerUserAccount,
      @NonNull RelativeLayout inCallLayout, @NonNull ContactPhotoView ivUserPhoto,
      @NonNull ProgressView progressView, @NonNull TextView tvPersonName,
      @NonNull Chronometer viewCallChronometer) {
    this.rootView = rootView;
    this.conferenceLayout = conferenceLayout;
    this.containerUserAccount = containerUserAccount;
    this.inCallLayout = inCallLayout;
    this.ivUserPhoto = ivUserPhoto;
    this.progressView = progressView;
    this.tvPersonName = tvPersonName;
    this.viewCallChronometer = viewCallChronometer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, and the parent
    // only shapes its layout params. Attachment, when asked for, happens through addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.in_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InCallLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to that view's ID, so only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.conferenceLayout;
      ConferenceLayout conferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (conferenceLayout == null) {
        break missingId;
      }

      id = R.id.containerUserAccount;
      LinearLayout containerUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAccount == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of the view it is given, so the root's own
      // ID could never match. The root is cast instead, and a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout inCallLayout = (RelativeLayout) rootView;

      id = R.id.ivUserPhoto;
      ContactPhotoView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.viewCallChronometer;
      Chronometer viewCallChronometer = ViewBindings.findChildViewById(rootView, id);
      if (viewCallChronometer == null) {
        break missingId;
      }

      return new InCallLayoutBinding((RelativeLayout) rootView, conferenceLayout,
          containerUserAccount, inCallLayout, ivUserPhoto, progressView, tvPersonName,
          viewCallChronometer);
    }
    // Turns the failing ID into its resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
