/*
 * Holds the six required child views of the fragment_settings_menu layout, whose root is a
 * LinearLayout: an image button, four buttons and a text view. inflate inflates the layout,
 * optionally adds it to parent, and passes the root to bind. bind looks each child up by its
 * snake_case id in a fixed order. It either builds the instance or throws NullPointerException
 * naming the first id it could not find.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class FragmentSettingsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.back_button; each field here is bound from the snake_case id shown in bind
   * rather than from its own name.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * The four setting buttons are plain Button fields, found from setting_callhistory,
   * setting_contacts_crm, setting_general and setting_integrations.
   */
  @NonNull
  public final Button settingCallhistory;

  @NonNull
  public final Button settingContactsCrm;

  @NonNull
  public final Button settingGeneral;

  @NonNull
  public final Button settingIntegrations;

  @NonNull
  public final TextView tvTitle;

  private FragmentSettingsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button settingCallhistory,
      @NonNull Button settingContactsCrm, @NonNull Button settingGeneral,
      @NonNull Button settingIntegrations, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.settingCallhistory = settingCallhistory;
    this.settingContactsCrm = settingContactsCrm;
    this.settingGeneral = settingGeneral;
    this.settingIntegrations = settingIntegrations;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMenuBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each null lookup breaks here with id holding the failed id. Because back_button is checked
    // first, it is reported ahead of any other missing view.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.setting_callhistory;
      Button settingCallhistory = ViewBindings.findChildViewById(rootView, id);
      if (settingCallhistory == null) {
        break missingId;
      }

      id = R.id.setting_contacts_crm;
      Button settingContactsCrm = ViewBindings.findChildViewById(rootView, id);
      if (settingContactsCrm == null) {
        break missingId;
      }

      id = R.id.setting_general;
      Button settingGeneral = ViewBindings.findChildViewById(rootView, id);
      if (settingGeneral == null) {
        break missingId;
      }

      id = R.id.setting_integrations;
      Button settingIntegrations = ViewBindings.findChildViewById(rootView, id);
      if (settingIntegrations == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all six
      // children were found.
      return new FragmentSettingsMenuBinding((LinearLayout) rootView, backButton, settingCallhistory,
          settingContactsCrm, settingGeneral, settingIntegrations, tvTitle);
    }
    // Example: if back_button and setting_callhistory are found but setting_contacts_crm is not,
    // id equals R.id.setting_contacts_crm and the message ends with a name ending in
    // id/setting_contacts_crm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
