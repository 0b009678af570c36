/*
 * Binds the contacts-accounts layout, exposing as final fields its back and exit buttons, button
 * bar, title, the swEnabled switch, three FrameLayouts (clearContacts, removeAccount,
 * syncContacts) and three ImageButtons (btClear, btRemove, btSync). Either inflate overload
 * inflates the layout and passes its root to bind. Bind looks up all ten children in a fixed
 * order, aborts at the first missing one, and only then calls the private constructor.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class FragmentContactsAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton btClear;

  @NonNull
  public final ImageButton btRemove;

  @NonNull
  public final ImageButton btSync;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final FrameLayout clearContacts;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final FrameLayout removeAccount;

  /**
   * The field has the type android.widget.Switch. If the view under sw_enabled is of another
   * class, such as SwitchCompat, which does not extend Switch, bind throws ClassCastException.
   */
  @NonNull
  public final Switch swEnabled;

  @NonNull
  public final FrameLayout syncContacts;

  @NonNull
  public final TextView tvTitle;

  private FragmentContactsAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton btClear,
      @NonNull ImageButton btRemove, @NonNull ImageButton btSync,
      @NonNull RelativeLayout buttonBar, @NonNull FrameLayout clearContacts,
      @NonNull ImageButton exitButton, @NonNull FrameLayout removeAccount,
      @NonNull Switch swEnabled, @NonNull FrameLayout syncContacts, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btClear = btClear;
    this.btRemove = btRemove;
    this.btSync = btSync;
    this.buttonBar = buttonBar;
    this.clearContacts = clearContacts;
    this.exitButton = exitButton;
    this.removeAccount = removeAccount;
    this.swEnabled = swEnabled;
    this.syncContacts = syncContacts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and nothing is
    // attached. Callers needing parent-derived parameters use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent true triggers the addView below, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_contacts_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // With ten lookups, the order decides the message. If bt_sync and sw_enabled are both missing,
    // bt_sync is checked fourth and sw_enabled ninth, so only bt_sync is named and the later views
    // are never searched.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_clear;
      ImageButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_remove;
      ImageButton btRemove = ViewBindings.findChildViewById(rootView, id);
      if (btRemove == null) {
        break missingId;
      }

      id = R.id.bt_sync;
      ImageButton btSync = ViewBindings.findChildViewById(rootView, id);
      if (btSync == null) {
        break missingId;
      }

      id = R.id.button_bar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.clear_contacts;
      FrameLayout clearContacts = ViewBindings.findChildViewById(rootView, id);
      if (clearContacts == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.remove_account;
      FrameLayout removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.sw_enabled;
      Switch swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.sync_contacts;
      FrameLayout syncContacts = ViewBindings.findChildViewById(rootView, id);
      if (syncContacts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten children are non-null here. The cast throws ClassCastException unless the layout's
      // root is a LinearLayout.
      return new FragmentContactsAccountsBinding((LinearLayout) rootView, backButton, btClear,
          btRemove, btSync, buttonBar, clearContacts, exitButton, removeAccount, swEnabled,
          syncContacts, tvTitle);
    }
    // getResourceName gives the full package:type/name string for the failing id. If these
    // resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
