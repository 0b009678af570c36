/*
 * Binds the account_settings_details_cell layout to typed references. inflate builds the view tree
 * and hands it to bind, which looks up each required child by ID and stores it in a final field.
 * The root ConstraintLayout also serves as accountSettingsWidget, so that field and getRoot return
 * the same object. A missing child stops bind with a NullPointerException naming the absent ID, so
 * a constructed binding always holds non-null views.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class AccountSettingsDetailsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountSettingsWidget;

  @NonNull
  public final ImageView ivGoToSettings;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsState;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView tvSettingName;

  private AccountSettingsDetailsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountSettingsWidget, @NonNull ImageView ivGoToSettings,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsState,
      @NonNull TextView settingsTitle, @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.accountSettingsWidget = accountSettingsWidget;
    this.ivGoToSettings = ivGoToSettings;
    this.settingsIcon = settingsIcon;
    this.settingsState = settingsState;
    this.settingsTitle = settingsTitle;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingsDetailsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsDetailsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params for the root, but never attaches
    // here; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.account_settings_details_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsDetailsCellBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required child view is missing.
    int id;
    missingId: {
      // The root itself is this widget, so no lookup happens. A root of any other type makes the
      // cast throw ClassCastException.
      ConstraintLayout accountSettingsWidget = (ConstraintLayout) rootView;
      id = R.id.iv_go_to_settings;
      // Searches only the views beneath rootView, not rootView itself, and returns null when none
      // of them carries the ID.
      ImageView ivGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToSettings == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_state;
      TextView settingsState = ViewBindings.findChildViewById(rootView, id);
      if (settingsState == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      return new AccountSettingsDetailsCellBinding((ConstraintLayout) rootView,
          accountSettingsWidget, ivGoToSettings, settingsIcon, settingsState, settingsTitle,
          tvSettingName);
    }
    // id still holds the ID of the view that was missing. For example, after a failed
    // settings_icon lookup the message ends with the full resource name of settings_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
