/*
 * Binds the CRM-section settings layout, whose root is a NestedScrollView, to three typed views: a
 * Button, a FrameLayout and a RecyclerView. inflate creates the tree from
 * R.layout.fragment_crm_section_settings_tablet and hands it to bind. bind finds each view by id
 * and builds the instance through the private constructor. All three views are required, and the
 * first one missing aborts binding with an exception naming its id.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class FragmentCrmSectionSettingsTabletBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addAccountButton;

  @NonNull
  public final FrameLayout flUiLocker;

  @NonNull
  public final RecyclerView rvAccounts;

  private FragmentCrmSectionSettingsTabletBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addAccountButton, @NonNull FrameLayout flUiLocker,
      @NonNull RecyclerView rvAccounts) {
    this.rootView = rootView;
    this.addAccountButton = addAccountButton;
    this.flUiLocker = flUiLocker;
    this.rvAccounts = rvAccounts;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSectionSettingsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSectionSettingsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout's own view. The parent,
    // if given, supplies only layout params. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_crm_section_settings_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSectionSettingsTabletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order add_account_button, fl_ui_locker, rv_accounts. On a null, id still
    // holds the failing lookup's id, and control jumps past the constructor to the error path.
    missingId: {
      id = R.id.add_account_button;
      Button addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = R.id.fl_ui_locker;
      FrameLayout flUiLocker = ViewBindings.findChildViewById(rootView, id);
      if (flUiLocker == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentCrmSectionSettingsTabletBinding((NestedScrollView) rootView,
          addAccountButton, flUiLocker, rvAccounts);
    }
    // getResourceName converts the int id stored before the failed lookup into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
