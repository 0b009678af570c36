/*
 * Connects an ActionButtonsFragment to its root drop layout and five buttons: mute, hangup, audio
 * options, hold and dialpad. For each button the view is looked up once, cast to the field's type
 * under the same id, and kept in a private field. It then gets a debounced click listener that
 * calls the matching fragment method, and the dialpad also forwards raw touches. unbind clears the
 * six fields, then removes every listener through the kept views.
 */
package center.call.app.ui.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.dragndrop.DroppableRelativeLayout;
import call.center.shared.ui.button.AudioOptionsButton;
import call.center.shared.ui.button.CallActionButton;
import call.center.shared.ui.button.ToggleActionButton;

import center.call.app.R;

public final class ActionButtonsFragment_ViewBinding implements Unbinder {
  private ActionButtonsFragment target;

  /**
   * These five views are held only so unbind can detach their listeners; rootView has no listener
   * and so has no entry here.
   */
  private View viewMute;

  private View viewCall;

  private View viewAudioOptions;

  private View viewHold;

  private View viewDialpad;

  @SuppressLint("ClickableViewAccessibility")
  public ActionButtonsFragment_ViewBinding(final ActionButtonsFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it; castView then checks the type against ToggleActionButton.
    view = Utils.findRequiredView(source, R.id.btn_action_mute, "field 'muteButton' and method 'clickMute'");
    target.muteButton = Utils.castView(view, R.id.btn_action_mute, "field 'muteButton'", ToggleActionButton.class);
    this.viewMute = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not call clickMute twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMute();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_hangup, "field 'callButton' and method 'clickCall'");
    target.callButton = Utils.castView(view, R.id.btn_action_hangup, "field 'callButton'", CallActionButton.class);
    this.viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCall();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", DroppableRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_action_audio_options, "field 'audioOptionsButton' and method 'clickSound'");
    target.audioOptionsButton = Utils.castView(view, R.id.btn_action_audio_options, "field 'audioOptionsButton'", AudioOptionsButton.class);
    this.viewAudioOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSound();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_hold, "field 'holdButton' and method 'clickHold'");
    target.holdButton = Utils.castView(view, R.id.btn_action_hold, "field 'holdButton'", ToggleActionButton.class);
    this.viewHold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHold();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_dialpad, "field 'dialpadButton', method 'clickDialpad', and method 'touchDialpad'");
    target.dialpadButton = Utils.castView(view, R.id.btn_action_dialpad, "field 'dialpadButton'", ToggleActionButton.class);
    this.viewDialpad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDialpad();
      }
    });
    // Whatever touchDialpad returns decides the click: true consumes the touch, so the view never
    // sees the tap and clickDialpad is not called; false lets the touch through to the click
    // listener above.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchDialpad(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ActionButtonsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException before it can
    // reach the already nulled view fields below.
    this.target = null;

    target.muteButton = null;
    target.callButton = null;
    target.rootView = null;
    target.audioOptionsButton = null;
    target.holdButton = null;
    target.dialpadButton = null;

    viewMute.setOnClickListener(null);
    viewMute = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewAudioOptions.setOnClickListener(null);
    viewAudioOptions = null;
    viewHold.setOnClickListener(null);
    viewHold = null;
    viewDialpad.setOnClickListener(null);
    // The dialpad carried two listeners, so both are removed.
    viewDialpad.setOnTouchListener(null);
    viewDialpad = null;
  }
}
