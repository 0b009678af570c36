/*
 * Binds fragment_callhistory_section_settings_tablet, which needs only the clear-history
 * FrameLayout under a LinearLayout root. With a single view to check, bind tests it inline and
 * throws at once, with no labeled block.
 */
package call.center.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import call.center.shared.R;

public final class FragmentCallhistorySectionSettingsTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClearCallHistory;

  private FragmentCallhistorySectionSettingsTabletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClearCallHistory) {
    this.rootView = rootView;
    this.btnClearCallHistory = btnClearCallHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallhistorySectionSettingsTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallhistorySectionSettingsTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_callhistory_section_settings_tablet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallhistorySectionSettingsTabletBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView and their descendants, not rootView
    // itself, so this id must sit below the root.
    int id = R.id.btn_clear_call_history;
    FrameLayout btnClearCallHistory = ViewBindings.findChildViewById(rootView, id);
    if (btnClearCallHistory == null) {
      // Names the missing view by its full resource name, the same message format as the other
      // bindings.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast runs after the lookup succeeds and throws ClassCastException for
    // another root type.
    return new FragmentCallhistorySectionSettingsTabletBinding((LinearLayout) rootView,
        btnClearCallHistory);
  }
}
