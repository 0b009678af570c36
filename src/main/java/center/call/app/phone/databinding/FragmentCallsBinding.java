/*
 * Binds the calls layout, giving final fields for the centre anchor, contact photo, conference
 * layout, account row, progress view, person-name label and call chronometer, plus the root itself
 * under the name root. inflate builds the layout and passes it to bind, which checks each
 * looked-up child in a fixed order and throws at the first missing one. The private constructor is
 * called only when all are found, so every looked-up field of a constructed binding is non-null.
 */
package center.call.app.phone.databinding;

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

import center.call.app.phone.R;

public final class FragmentCallsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View anchorCenter;

  @NonNull
  public final ContactPhotoView ivUserPhoto;

  @NonNull
  public final ConferenceLayout loConference;

  @NonNull
  public final LinearLayout loUserAccount;

  @NonNull
  public final ProgressView progressView;

  /**
   * Same object as rootView and as getRoot's result. It is taken by casting the root rather than
   * looked up, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final Chronometer viewCallChronometer;

  private FragmentCallsBinding(@NonNull RelativeLayout rootView, @NonNull View anchorCenter,
      @NonNull ContactPhotoView ivUserPhoto, @NonNull ConferenceLayout loConference,
      @NonNull LinearLayout loUserAccount, @NonNull ProgressView progressView,
      @NonNull RelativeLayout root, @NonNull TextView tvPersonName,
      @NonNull Chronometer viewCallChronometer) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.ivUserPhoto = ivUserPhoto;
    this.loConference = loConference;
    this.loUserAccount = loUserAccount;
    this.progressView = progressView;
    this.root = root;
    this.tvPersonName = tvPersonName;
    this.viewCallChronometer = viewCallChronometer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout parameters here. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.anchorCenter;
      // Kept as a plain View, so any view class under this id is accepted. The typed lookups that
      // follow throw ClassCastException if their view has another class.
      View anchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ContactPhotoView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.loConference;
      ConferenceLayout loConference = ViewBindings.findChildViewById(rootView, id);
      if (loConference == null) {
        break missingId;
      }

      id = R.id.loUserAccount;
      LinearLayout loUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (loUserAccount == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // No lookup and no null check for root: the root itself is reused. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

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

      return new FragmentCallsBinding((RelativeLayout) rootView, anchorCenter, ivUserPhoto,
          loConference, loUserAccount, progressView, root, tvPersonName, viewCallChronometer);
    }
    // Only reached via a break, with id still holding the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
