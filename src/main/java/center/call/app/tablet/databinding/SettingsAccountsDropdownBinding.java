/*
 * Binds the settings accounts dropdown layout. inflate loads R.layout.settings_accounts_dropdown,
 * and bind looks up the two LinearLayout children, add_google_account then container, throwing on
 * the first absent one. The resulting instance holds final references, and getRoot returns the
 * FrameLayout root.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class SettingsAccountsDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addGoogleAccount;

  @NonNull
  public final LinearLayout container;

  private SettingsAccountsDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addGoogleAccount, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.addGoogleAccount = addGoogleAccount;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAccountsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAccountsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives this layout's root. With attachToParent true,
    // addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.settings_accounts_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAccountsDropdownBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the ID that was not found; if only container is missing, the message
    // names container.
    missingId: {
      id = R.id.add_google_account;
      LinearLayout addGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (addGoogleAccount == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new SettingsAccountsDropdownBinding((FrameLayout) rootView, addGoogleAccount,
          container);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
