/*
 * Gives typed references to the call action buttons: audio options, dialpad, hang up, hold and
 * mute. The layout root is a DroppableRelativeLayout. inflate creates the layout and passes it to
 * bind, which finds each button by id and throws on the first one that is missing. The root is
 * exposed twice, through getRoot and through the public rootView field, and both point to the same
 * object.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.dragndrop.DroppableRelativeLayout;
import call.center.shared.ui.button.AudioOptionsButton;
import call.center.shared.ui.button.CallActionButton;
import call.center.shared.ui.button.DialpadActionButton;
import call.center.shared.ui.button.ToggleActionButton;

import center.call.app.tablet.R;

public final class FragmentActionButtonsBinding implements ViewBinding {
  @NonNull
  private final DroppableRelativeLayout rootView_;

  @NonNull
  public final AudioOptionsButton btnAudioOptions;

  @NonNull
  public final DialpadActionButton btnDialpad;

  @NonNull
  public final CallActionButton btnHangup;

  @NonNull
  public final ToggleActionButton btnHold;

  @NonNull
  public final ToggleActionButton btnMute;

  /**
   * Refers to the same instance as rootView_, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final DroppableRelativeLayout rootView;

  private FragmentActionButtonsBinding(@NonNull DroppableRelativeLayout rootView_,
      @NonNull AudioOptionsButton btnAudioOptions, @NonNull DialpadActionButton btnDialpad,
      @NonNull CallActionButton btnHangup, @NonNull ToggleActionButton btnHold,
      @NonNull ToggleActionButton btnMute, @NonNull DroppableRelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.btnAudioOptions = btnAudioOptions;
    this.btnDialpad = btnDialpad;
    this.btnHangup = btnHangup;
    this.btnHold = btnHold;
    this.btnMute = btnMute;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DroppableRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; the view is added manually when
    // attachToParent is true, and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAudioOptions;
      AudioOptionsButton btnAudioOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioOptions == null) {
        break missingId;
      }

      id = R.id.btnDialpad;
      DialpadActionButton btnDialpad = ViewBindings.findChildViewById(rootView, id);
      if (btnDialpad == null) {
        break missingId;
      }

      id = R.id.btnHangup;
      CallActionButton btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btnHold;
      ToggleActionButton btnHold = ViewBindings.findChildViewById(rootView, id);
      if (btnHold == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ToggleActionButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      // The root is not searched by id but cast directly. A root of another type throws
      // ClassCastException, not the missing-view exception.
      DroppableRelativeLayout rootView_ = (DroppableRelativeLayout) rootView;

      return new FragmentActionButtonsBinding((DroppableRelativeLayout) rootView,
          btnAudioOptions, btnDialpad, btnHangup, btnHold, btnMute, rootView_);
    }
    // id still holds the last id tried, which is the missing button, because each lookup assigns
    // it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
