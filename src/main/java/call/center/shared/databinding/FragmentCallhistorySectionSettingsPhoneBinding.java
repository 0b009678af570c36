/*
 * Binds fragment_callhistory_section_settings_phone: a LinearLayout root holding back and exit
 * image buttons, a FrameLayout for clearing call history, a RelativeLayout bar and a title text.
 * Inflating hands the root to bind, which resolves the five children in order and either returns a
 * binding with every field set or throws for the first one missing. The tablet binding in this
 * package resolves only the clear-history id of these.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class FragmentCallhistorySectionSettingsPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as FrameLayout rather than a Button, so callers get container methods; the same
   * R.id.btn_clear_call_history is resolved by the tablet binding.
   */
  @NonNull
  public final FrameLayout btnClearCallHistory;

  /**
   * The lookups search nested descendants, so the image buttons are found whether or not they sit
   * inside this bar.
   */
  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final TextView tvTitle;

  private FragmentCallhistorySectionSettingsPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout btnClearCallHistory,
      @NonNull RelativeLayout buttonBar, @NonNull ImageButton exitButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnClearCallHistory = btnClearCallHistory;
    this.buttonBar = buttonBar;
    this.exitButton = exitButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallhistorySectionSettingsPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so root-level layout_ attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallhistorySectionSettingsPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_callhistory_section_settings_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallhistorySectionSettingsPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // If exit_button alone is absent, three lookups succeed first and id still holds
    // R.id.exit_button at the break, so the error names exit_button.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_clear_call_history;
      FrameLayout btnClearCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCallHistory == null) {
        break missingId;
      }

      id = R.id.button_bar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is the final check and throws ClassCastException for another root
      // type.
      return new FragmentCallhistorySectionSettingsPhoneBinding((LinearLayout) rootView, backButton,
          btnClearCallHistory, buttonBar, exitButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
