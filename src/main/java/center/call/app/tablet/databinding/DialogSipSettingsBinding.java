/*
 * Gives typed access to the SIP settings dialog from dialog_sip_settings: cancel and save buttons,
 * noise-suppression and echo checkboxes, three Material text inputs for clock rate, echo option
 * and tail length, and three radio buttons. Callers get an instance from inflate, which builds the
 * tree and delegates to bind, or they call bind on an existing tree whose root is a LinearLayout.
 * bind fetches all ten children by id before constructing, so no field of a returned object is
 * null. The first child not found ends the call with a NullPointerException naming its id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogSipSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkboxNoiseSuppression;

  @NonNull
  public final CheckBox checkboxSwEcho;

  /**
   * Only the view reference is kept. This class neither reads nor converts the text of this field
   * or the other two inputs.
   */
  @NonNull
  public final TextInputEditText etextClockRate;

  @NonNull
  public final TextInputEditText etextEchoOption;

  @NonNull
  public final TextInputEditText etextTailLen;

  @NonNull
  public final RadioButton rbtnAggressive;

  @NonNull
  public final RadioButton rbtnConservative;

  @NonNull
  public final RadioButton rbtnModerate;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private DialogSipSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox checkboxNoiseSuppression,
      @NonNull CheckBox checkboxSwEcho, @NonNull TextInputEditText etextClockRate,
      @NonNull TextInputEditText etextEchoOption, @NonNull TextInputEditText etextTailLen,
      @NonNull RadioButton rbtnAggressive, @NonNull RadioButton rbtnConservative,
      @NonNull RadioButton rbtnModerate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.checkboxNoiseSuppression = checkboxNoiseSuppression;
    this.checkboxSwEcho = checkboxSwEcho;
    this.etextClockRate = etextClockRate;
    this.etextEchoOption = etextEchoOption;
    this.etextTailLen = etextTailLen;
    this.rbtnAggressive = rbtnAggressive;
    this.rbtnConservative = rbtnConservative;
    this.rbtnModerate = rbtnModerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSipSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller is responsible for
    // placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSipSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the explicit addView below, so
    // bind always receives the inflated root. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_sip_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSipSettingsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, so if both etext_clock_rate and rbtn_moderate are absent,
    // the error reports etext_clock_rate and the radio buttons are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkbox_noise_suppression;
      CheckBox checkboxNoiseSuppression = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNoiseSuppression == null) {
        break missingId;
      }

      id = R.id.checkbox_sw_echo;
      CheckBox checkboxSwEcho = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSwEcho == null) {
        break missingId;
      }

      id = R.id.etext_clock_rate;
      TextInputEditText etextClockRate = ViewBindings.findChildViewById(rootView, id);
      if (etextClockRate == null) {
        break missingId;
      }

      id = R.id.etext_echo_option;
      TextInputEditText etextEchoOption = ViewBindings.findChildViewById(rootView, id);
      if (etextEchoOption == null) {
        break missingId;
      }

      id = R.id.etext_tail_len;
      TextInputEditText etextTailLen = ViewBindings.findChildViewById(rootView, id);
      if (etextTailLen == null) {
        break missingId;
      }

      id = R.id.rbtn_aggressive;
      RadioButton rbtnAggressive = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAggressive == null) {
        break missingId;
      }

      id = R.id.rbtn_conservative;
      RadioButton rbtnConservative = ViewBindings.findChildViewById(rootView, id);
      if (rbtnConservative == null) {
        break missingId;
      }

      id = R.id.rbtn_moderate;
      RadioButton rbtnModerate = ViewBindings.findChildViewById(rootView, id);
      if (rbtnModerate == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogSipSettingsBinding((LinearLayout) rootView, btnCancel, btnSave,
          checkboxNoiseSuppression, checkboxSwEcho, etextClockRate, etextEchoOption, etextTailLen,
          rbtnAggressive, rbtnConservative, rbtnModerate);
    }
    // id still holds the failed lookup; getResourceName turns it into a readable name for the
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
