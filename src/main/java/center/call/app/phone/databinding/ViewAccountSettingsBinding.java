/*
 * Holds typed references to the account settings layout: back, edit and settings buttons, a
 * forwarding-number EditText, an ExtCheckableGroup with four TwoLineRadioButtons, a LinearLayout,
 * a recording Switch and a title. inflate builds the view tree from R.layout.view_account_settings
 * and hands its root to bind. bind finds every child by id and either builds the binding or throws
 * naming the first child it could not find. The constructor is private and every field is final,
 * so each binding comes from bind and keeps pointing at the one view tree it was built from.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.ui.custom_radio.ExtCheckableGroup;
import call.center.ui.custom_radio.TwoLineRadioButton;

import center.call.app.phone.R;

public final class ViewAccountSettingsBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final EditText etForwardingNumber;

  @NonNull
  public final ExtCheckableGroup groupRadios;

  @NonNull
  public final TwoLineRadioButton radioCallForwarding;

  @NonNull
  public final TwoLineRadioButton radioDnd;

  @NonNull
  public final TwoLineRadioButton radioIncomingCalls;

  @NonNull
  public final TwoLineRadioButton radioSmartDnd;

  @NonNull
  public final LinearLayout settingsView;

  @NonNull
  public final Switch swRecording;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and bind calls it only after each of the twelve lookups
   * returned a view.
   */
  private ViewAccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnSettings,
      @NonNull EditText etForwardingNumber, @NonNull ExtCheckableGroup groupRadios,
      @NonNull TwoLineRadioButton radioCallForwarding, @NonNull TwoLineRadioButton radioDnd,
      @NonNull TwoLineRadioButton radioIncomingCalls, @NonNull TwoLineRadioButton radioSmartDnd,
      @NonNull LinearLayout settingsView, @NonNull Switch swRecording, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnSettings = btnSettings;
    this.etForwardingNumber = etForwardingNumber;
    this.groupRadios = groupRadios;
    this.radioCallForwarding = radioCallForwarding;
    this.radioDnd = radioDnd;
    this.radioIncomingCalls = radioIncomingCalls;
    this.radioSmartDnd = radioSmartDnd;
    this.settingsView = settingsView;
    this.swRecording = swRecording;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no layout params from a container and the tree is
   * returned unattached.
   */
  @NonNull
  public static ViewAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach false, so it only supplies layout params for the root.
   * The root is then added with addView when attachToParent is true, and parent must be non-null
   * in that case.
   */
  @NonNull
  public static ViewAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was
    // missing. For example, with btnBack found and btnEdit absent, id is R.id.btnEdit and the ten
    // later lookups never run.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.etForwardingNumber;
      EditText etForwardingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etForwardingNumber == null) {
        break missingId;
      }

      id = R.id.groupRadios;
      ExtCheckableGroup groupRadios = ViewBindings.findChildViewById(rootView, id);
      if (groupRadios == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView, not from groupRadios, so they are found
      // wherever they sit under the root.
      id = R.id.radio_call_forwarding;
      TwoLineRadioButton radioCallForwarding = ViewBindings.findChildViewById(rootView, id);
      if (radioCallForwarding == null) {
        break missingId;
      }

      id = R.id.radio_dnd;
      TwoLineRadioButton radioDnd = ViewBindings.findChildViewById(rootView, id);
      if (radioDnd == null) {
        break missingId;
      }

      id = R.id.radio_incoming_calls;
      TwoLineRadioButton radioIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (radioIncomingCalls == null) {
        break missingId;
      }

      id = R.id.radio_smart_dnd;
      TwoLineRadioButton radioSmartDnd = ViewBindings.findChildViewById(rootView, id);
      if (radioSmartDnd == null) {
        break missingId;
      }

      id = R.id.settings_view;
      LinearLayout settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.swRecording;
      Switch swRecording = ViewBindings.findChildViewById(rootView, id);
      if (swRecording == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after every
      // child was found.
      return new ViewAccountSettingsBinding((LinearLayout) rootView, btnBack, btnEdit, btnSettings,
          etForwardingNumber, groupRadios, radioCallForwarding, radioDnd, radioIncomingCalls,
          radioSmartDnd, settingsView, swRecording, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
