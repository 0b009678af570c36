/*
 * Wraps the views of the general settings layout in one object with typed public fields, so a
 * fragment reaches its back and exit buttons, button bar, title and three switches without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new tree
 * to bind, or passes a tree it inflated itself straight to bind. bind resolves all seven children
 * before building the object, so an instance never holds a null view.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class FragmentGeneralSectionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final Switch swDialpadSound;

  @NonNull
  public final Switch swSendingDetailedReports;

  @NonNull
  public final Switch swTelecomApi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance and each field has already passed its
   * null check there.
   */
  private FragmentGeneralSectionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout buttonBar,
      @NonNull ImageButton exitButton, @NonNull Switch swDialpadSound,
      @NonNull Switch swSendingDetailedReports, @NonNull Switch swTelecomApi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonBar = buttonBar;
    this.exitButton = exitButton;
    this.swDialpadSound = swDialpadSound;
    this.swSendingDetailedReports = swSendingDetailedReports;
    this.swTelecomApi = swTelecomApi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root,
    // and adding it to parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_general_section_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends here in a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSectionSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in field order and the first null breaks out with id still set, so if both
    // exit_button and tv_title are absent the message names only exit_button.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.sw_dialpad_sound;
      Switch swDialpadSound = ViewBindings.findChildViewById(rootView, id);
      if (swDialpadSound == null) {
        break missingId;
      }

      id = R.id.swSendingDetailedReports;
      Switch swSendingDetailedReports = ViewBindings.findChildViewById(rootView, id);
      if (swSendingDetailedReports == null) {
        break missingId;
      }

      id = R.id.swTelecomApi;
      Switch swTelecomApi = ViewBindings.findChildViewById(rootView, id);
      if (swTelecomApi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGeneralSectionSettingsBinding((LinearLayout) rootView, backButton,
          buttonBar, exitButton, swDialpadSound, swSendingDetailedReports, swTelecomApi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
