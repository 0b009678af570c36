/*
 * Binds the view_over_screen layout, a LinearLayout root, to sixteen typed child fields mixing
 * platform widgets and the custom CallActionButton, DialpadActionButton, ContactPhotoViewMobile
 * and ClockView types. Callers reach it through inflate, or call bind directly on an existing
 * root; inflate builds the tree detached, attaches it on request and then calls bind. bind
 * resolves all sixteen children by id in declaration order. It returns only when every one is
 * present; otherwise it throws, naming the first missing id.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;
import call.center.shared.ui.button.CallActionButton;
import call.center.shared.ui.button.DialpadActionButton;
import call.center.shared.view.ContactPhotoViewMobile;
import call.center.shared.view.clock.ClockView;

public final class ViewOverScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAnswer and btnDecline share the CallActionButton type but are distinct views found under
   * different ids.
   */
  @NonNull
  public final CallActionButton btnAnswer;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final CallActionButton btnDecline;

  /**
   * The view under btnHome must be a DialpadActionButton or a subclass. Otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DialpadActionButton btnHome;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ContactPhotoViewMobile ivContactPhoto;

  @NonNull
  public final ImageView ivSipLineColor;

  /**
   * The layout must provide a Chronometer, not a plain TextView, under tvCallTime, because of the
   * same typed assignment in bind.
   */
  @NonNull
  public final Chronometer tvCallTime;

  @NonNull
  public final TextView tvCallTitle;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSipLineName;

  /**
   * viewCallControls, viewCallInfo and viewCallStatus are containers. bind searches every depth
   * below the root, so other bound children may sit inside them.
   */
  @NonNull
  public final LinearLayout viewCallControls;

  @NonNull
  public final RelativeLayout viewCallInfo;

  @NonNull
  public final RelativeLayout viewCallStatus;

  @NonNull
  public final ClockView viewClock;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each field is
   * non-null as annotated.
   */
  private ViewOverScreenBinding(@NonNull LinearLayout rootView, @NonNull CallActionButton btnAnswer,
      @NonNull ImageButton btnCancel, @NonNull CallActionButton btnDecline,
      @NonNull DialpadActionButton btnHome, @NonNull ImageView ivCallIcon,
      @NonNull ContactPhotoViewMobile ivContactPhoto, @NonNull ImageView ivSipLineColor,
      @NonNull Chronometer tvCallTime, @NonNull TextView tvCallTitle,
      @NonNull TextView tvDisplayName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSipLineName, @NonNull LinearLayout viewCallControls,
      @NonNull RelativeLayout viewCallInfo, @NonNull RelativeLayout viewCallStatus,
      @NonNull ClockView viewClock) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnCancel = btnCancel;
    this.btnDecline = btnDecline;
    this.btnHome = btnHome;
    this.ivCallIcon = ivCallIcon;
    this.ivContactPhoto = ivContactPhoto;
    this.ivSipLineColor = ivSipLineColor;
    this.tvCallTime = tvCallTime;
    this.tvCallTitle = tvCallTitle;
    this.tvDisplayName = tvDisplayName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSipLineName = tvSipLineName;
    this.viewCallControls = viewCallControls;
    this.viewCallInfo = viewCallInfo;
    this.viewCallStatus = viewCallStatus;
    this.viewClock = viewClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. When it is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_over_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // With sixteen lookups, the id reported depends on this order. If tvCallTime and viewClock are
    // both missing, only tvCallTime appears in the message.
    missingId: {
      id = R.id.btnAnswer;
      CallActionButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      CallActionButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnHome;
      DialpadActionButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.ivCallIcon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      // This binding resolves its own ContactPhotoViewMobile instance from its own tree,
      // independent of any other binding that uses the same id name.
      id = R.id.ivContactPhoto;
      ContactPhotoViewMobile ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.ivSipLineColor;
      ImageView ivSipLineColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSipLineColor == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      Chronometer tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvCallTitle;
      TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSipLineName;
      TextView tvSipLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvSipLineName == null) {
        break missingId;
      }

      id = R.id.viewCallControls;
      LinearLayout viewCallControls = ViewBindings.findChildViewById(rootView, id);
      if (viewCallControls == null) {
        break missingId;
      }

      id = R.id.viewCallInfo;
      RelativeLayout viewCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCallInfo == null) {
        break missingId;
      }

      id = R.id.viewCallStatus;
      RelativeLayout viewCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewCallStatus == null) {
        break missingId;
      }

      id = R.id.viewClock;
      ClockView viewClock = ViewBindings.findChildViewById(rootView, id);
      if (viewClock == null) {
        break missingId;
      }

      // The LinearLayout cast checks the root type only after all children are found. A wrong root
      // with complete children therefore fails here with ClassCastException.
      return new ViewOverScreenBinding((LinearLayout) rootView, btnAnswer, btnCancel, btnDecline,
          btnHome, ivCallIcon, ivContactPhoto, ivSipLineColor, tvCallTime, tvCallTitle,
          tvDisplayName, tvPhoneNumber, tvSipLineName, viewCallControls, viewCallInfo,
          viewCallStatus, viewClock);
    }
    // id holds the last value assigned before the break, which is the failed lookup. The message
    // then ends with a resource name such as package:id/btnHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
