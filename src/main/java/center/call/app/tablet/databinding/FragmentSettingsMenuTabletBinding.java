/*
 * Holds typed references to the tablet settings menu views. inflate loads
 * R.layout.fragment_settings_menu_tablet, optionally adds it to a parent, then hands the root to
 * bind. bind finds each required child by ID and builds the instance through the private
 * constructor. All fields are final and set once, so an instance always reflects the view tree
 * passed to bind. Callers reach that tree through getRoot or the public fields, and nothing else
 * is kept here.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.ui.button.CheckableButton;
import call.center.ui.custom_radio.ExtCheckableGroup;

import center.call.app.tablet.R;

public final class FragmentSettingsMenuTabletBinding implements ViewBinding {
  /**
   * The inflated top-level view. bind casts the root to LinearLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ExtCheckableGroup groupSettingSections;

  @NonNull
  public final View separatorTitleHorizontal;

  @NonNull
  public final FrameLayout settingsFragmentContainer;

  @NonNull
  public final CheckableButton settingsSectionCallhistory;

  @NonNull
  public final CheckableButton settingsSectionCrm;

  @NonNull
  public final CheckableButton settingsSectionGeneral;

  @NonNull
  public final CheckableButton settingsSectionIntegrations;

  private FragmentSettingsMenuTabletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ExtCheckableGroup groupSettingSections,
      @NonNull View separatorTitleHorizontal, @NonNull FrameLayout settingsFragmentContainer,
      @NonNull CheckableButton settingsSectionCallhistory,
      @NonNull CheckableButton settingsSectionCrm, @NonNull CheckableButton settingsSectionGeneral,
      @NonNull CheckableButton settingsSectionIntegrations) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.groupSettingSections = groupSettingSections;
    this.separatorTitleHorizontal = separatorTitleHorizontal;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.settingsSectionCallhistory = settingsSectionCallhistory;
    this.settingsSectionCrm = settingsSectionCrm;
    this.settingsSectionGeneral = settingsSectionGeneral;
    this.settingsSectionIntegrations = settingsSectionIntegrations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMenuTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMenuTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params, and
    // attaching is done by addView below, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_menu_tablet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMenuTabletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return with id still holding the ID that failed. For example, if
    // btnCancel is found but group_setting_sections is not, id is R.id.group_setting_sections when
    // the block is left.
    missingId: {
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.group_setting_sections;
      ExtCheckableGroup groupSettingSections = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingSections == null) {
        break missingId;
      }

      id = R.id.separatorTitleHorizontal;
      View separatorTitleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorTitleHorizontal == null) {
        break missingId;
      }

      id = R.id.settings_fragment_container;
      FrameLayout settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settings_section_callhistory;
      CheckableButton settingsSectionCallhistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionCallhistory == null) {
        break missingId;
      }

      id = R.id.settings_section_crm;
      CheckableButton settingsSectionCrm = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionCrm == null) {
        break missingId;
      }

      id = R.id.settings_section_general;
      CheckableButton settingsSectionGeneral = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionGeneral == null) {
        break missingId;
      }

      id = R.id.settings_section_integrations;
      CheckableButton settingsSectionIntegrations = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionIntegrations == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires the layout root to
      // be a LinearLayout.
      return new FragmentSettingsMenuTabletBinding((LinearLayout) rootView, btnCancel,
          groupSettingSections, separatorTitleHorizontal, settingsFragmentContainer,
          settingsSectionCallhistory, settingsSectionCrm, settingsSectionGeneral,
          settingsSectionIntegrations);
    }
    // getResourceName gives the full package:id/name form, so the message reads like Missing
    // required view with ID: ...:id/group_setting_sections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
