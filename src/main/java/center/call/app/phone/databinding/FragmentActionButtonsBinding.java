/*
 * Binds the fragment_action_buttons layout, a LinearLayout root holding six buttons of the shared
 * button classes, two of them CallActionButtons and two ToggleActionButtons, to typed fields. Both
 * inflate overloads end in bind. bind resolves the ids in field order and builds the binding only
 * once all six are found, so each public field of a returned instance is non-null.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.button.AudioOptionsButton;
import call.center.shared.ui.button.CallActionButton;
import call.center.shared.ui.button.DialpadActionButton;
import call.center.shared.ui.button.ToggleActionButton;

import center.call.app.phone.R;

public final class FragmentActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioOptionsButton btnAudioOptions;

  /**
   * btnCall and btnDecline share the CallActionButton type, so only their ids in bind tell them
   * apart; swapping those ids would compile and silently swap the fields.
   */
  @NonNull
  public final CallActionButton btnCall;

  @NonNull
  public final CallActionButton btnDecline;

  @NonNull
  public final DialpadActionButton btnDialpad;

  /**
   * btnHold and btnMute share ToggleActionButton, so the same id-only distinction applies to them.
   */
  @NonNull
  public final ToggleActionButton btnHold;

  @NonNull
  public final ToggleActionButton btnMute;

  private FragmentActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AudioOptionsButton btnAudioOptions, @NonNull CallActionButton btnCall,
      @NonNull CallActionButton btnDecline, @NonNull DialpadActionButton btnDialpad,
      @NonNull ToggleActionButton btnHold, @NonNull ToggleActionButton btnMute) {
    this.rootView = rootView;
    this.btnAudioOptions = btnAudioOptions;
    this.btnCall = btnCall;
    this.btnDecline = btnDecline;
    this.btnDialpad = btnDialpad;
    this.btnHold = btnHold;
    this.btnMute = btnMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.fragment_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionButtonsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is btnAudioOptions, btnCall, btnDecline, btnDialpad, btnHold, btnMute; if
    // btnDialpad is missing, btnHold and btnMute are skipped and the message names btnDialpad.
    missingId: {
      id = R.id.btnAudioOptions;
      AudioOptionsButton btnAudioOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioOptions == null) {
        break missingId;
      }

      id = R.id.btnCall;
      CallActionButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      CallActionButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnDialpad;
      DialpadActionButton btnDialpad = ViewBindings.findChildViewById(rootView, id);
      if (btnDialpad == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, and the arguments
      // must match the constructor order because same-typed buttons would swap unnoticed.
      return new FragmentActionButtonsBinding((LinearLayout) rootView, btnAudioOptions, btnCall,
          btnDecline, btnDialpad, btnHold, btnMute);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
