/*
 * Wraps the dialog_sip_settings layout so callers reach its two buttons, two checkboxes, three
 * text inputs and three radio buttons through typed fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and passes its root to bind, which resolves every child
 * and returns the binding. bind can also be called on its own for a tree inflated elsewhere. A
 * binding holds no state beyond the references set once in its private constructor.
 */
package call.center.shared.databinding;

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

import call.center.shared.R;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogSipSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so the layout's root
   * element must be a LinearLayout or bind throws ClassCastException after all child lookups
   * succeed.
   */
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
   * Private, so instances come only from bind, which passes references it has already checked are
   * non-null.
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
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the root element are dropped until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSipSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutParams matching the parent's type are
    // created, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_sip_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent if bind then throws for a missing
    // view.
    return bind(root);
  }

  @NonNull
  public static DialogSipSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Each lookup searches the descendants of rootView, and id is overwritten before each one, so
    // after a break it holds the id that failed. For example, if btnCancel and btnSave are found
    // but checkbox_noise_suppression is absent, id equals R.id.checkbox_noise_suppression, the two
    // buttons already found are discarded, and only that view is named.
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

      // Reached only when all ten lookups returned non-null.
      return new DialogSipSettingsBinding((LinearLayout) rootView, btnCancel, btnSave,
          checkboxNoiseSuppression, checkboxSwEcho, etextClockRate, etextEchoOption, etextTailLen,
          rbtnAggressive, rbtnConservative, rbtnModerate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads always yield a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
