/*
 * Binds the activity_incoming_call layout to typed fields, most of them custom views from the
 * app's ui and view packages: answer and decline buttons, an audio options button, a home toggle
 * button, contact photo, clock, ripple animation and overscreen notification. inflate builds the
 * layout unattached, optionally adds it to the parent, then calls bind. bind resolves every
 * required child in a fixed order and constructs the binding only when all are found, otherwise
 * throwing with the first missing id. The root RelativeLayout is exposed twice, through getRoot
 * and through the root field.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.ui.button.AudioOptionsButton;
import call.center.shared.ui.button.CallActionButton;
import call.center.shared.ui.button.ToggleActionButton;
import call.center.shared.view.ContactPhotoViewMobile;
import call.center.shared.view.OverscreenNotificationView;
import call.center.shared.view.RippleBackground;
import call.center.shared.view.clock.ClockView;

public final class ActivityIncomingCallBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from the rootView passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAnswer and btnDecline share the CallActionButton type and differ only by their layout id
   * here.
   */
  @NonNull
  public final CallActionButton btnAnswer;

  @NonNull
  public final AudioOptionsButton btnAudioOptions;

  @NonNull
  public final CallActionButton btnDecline;

  @NonNull
  public final ToggleActionButton btnHome;

  @NonNull
  public final ContactPhotoViewMobile ivContactPhoto;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSipLineColor;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field cannot be missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvSipLineName;

  @NonNull
  public final ClockView viewClock;

  @NonNull
  public final OverscreenNotificationView viewOverscreenNotification;

  @NonNull
  public final RippleBackground viewRippleAnimation;

  /**
   * Private: reached only from bind, after each required lookup has returned non-null.
   */
  private ActivityIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull CallActionButton btnAnswer, @NonNull AudioOptionsButton btnAudioOptions,
      @NonNull CallActionButton btnDecline, @NonNull ToggleActionButton btnHome,
      @NonNull ContactPhotoViewMobile ivContactPhoto, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSipLineColor, @NonNull RelativeLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvDisplayName,
      @NonNull TextView tvSipLineName, @NonNull ClockView viewClock,
      @NonNull OverscreenNotificationView viewOverscreenNotification,
      @NonNull RippleBackground viewRippleAnimation) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnAudioOptions = btnAudioOptions;
    this.btnDecline = btnDecline;
    this.btnHome = btnHome;
    this.ivContactPhoto = ivContactPhoto;
    this.ivLogo = ivLogo;
    this.ivSipLineColor = ivSipLineColor;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvDisplayName = tvDisplayName;
    this.tvSipLineName = tvSipLineName;
    this.viewClock = viewClock;
    this.viewOverscreenNotification = viewOverscreenNotification;
    this.viewRippleAnimation = viewRippleAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout params but leaves
    // attaching to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAnswer;
      // findChildViewById is generic, so the cast to CallActionButton happens at this assignment;
      // a view of another class with this id throws ClassCastException rather than giving null.
      CallActionButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btnAudioOptions;
      AudioOptionsButton btnAudioOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioOptions == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      CallActionButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ToggleActionButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      ContactPhotoViewMobile ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSipLineColor;
      ImageView ivSipLineColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSipLineColor == null) {
        break missingId;
      }

      // Assigned between lookups without changing id, so a later failure still reports the id of
      // the view that was actually missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvSipLineName;
      TextView tvSipLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvSipLineName == null) {
        break missingId;
      }

      id = R.id.viewClock;
      ClockView viewClock = ViewBindings.findChildViewById(rootView, id);
      if (viewClock == null) {
        break missingId;
      }

      id = R.id.viewOverscreenNotification;
      OverscreenNotificationView viewOverscreenNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewOverscreenNotification == null) {
        break missingId;
      }

      id = R.id.viewRippleAnimation;
      RippleBackground viewRippleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewRippleAnimation == null) {
        break missingId;
      }

      // The cast repeats for rootView; root above already holds the same object.
      return new ActivityIncomingCallBinding((RelativeLayout) rootView, btnAnswer, btnAudioOptions,
          btnDecline, btnHome, ivContactPhoto, ivLogo, ivSipLineColor, root, tvDescription,
          tvDisplayName, tvSipLineName, viewClock, viewOverscreenNotification, viewRippleAnimation);
    }
    // id holds the last value assigned before the break, which is the missing view's id; for
    // example, if viewClock is absent the message names viewClock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
