/*
 * Holds direct references to the account row views of the contacts_account_item_tablet layout: a
 * switch, three frame-layout buttons, a logo image and a name label. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id and only then creates the
 * holder through the private constructor, so every returned instance has all six children. A
 * missing child stops bind with a NullPointerException naming that id, and the root must be a
 * LinearLayout for the final cast to succeed.
 */
package center.call.app.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.tablet.R;

public final class ContactsAccountItemTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch accountSwitch;

  @NonNull
  public final FrameLayout btnClearCallHistory;

  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final FrameLayout btnSync;

  @NonNull
  public final ImageView ivAccLogo;

  @NonNull
  public final TextView tvAccName;

  /**
   * Private, so bind is the only way to create an instance, and it passes views that were each
   * checked for null first.
   */
  private ContactsAccountItemTabletBinding(@NonNull LinearLayout rootView,
      @NonNull Switch accountSwitch, @NonNull FrameLayout btnClearCallHistory,
      @NonNull FrameLayout btnRemove, @NonNull FrameLayout btnSync, @NonNull ImageView ivAccLogo,
      @NonNull TextView tvAccName) {
    this.rootView = rootView;
    this.accountSwitch = accountSwitch;
    this.btnClearCallHistory = btnClearCallHistory;
    this.btnRemove = btnRemove;
    this.btnSync = btnSync;
    this.ivAccLogo = ivAccLogo;
    this.tvAccName = tvAccName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAccountItemTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives the root no layout params from a parent, and the result stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsAccountItemTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately below, so when attachToParent is true the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.contacts_account_item_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsAccountItemTabletBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup records its id before searching, and the first null breaks out of this block.
    // The views after it are left unchecked, so the exception names only the earliest missing id
    // in this order.
    missingId: {
      id = R.id.account_switch;
      Switch accountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accountSwitch == null) {
        break missingId;
      }

      id = R.id.btn_clear_call_history;
      FrameLayout btnClearCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCallHistory == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      FrameLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      FrameLayout btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.iv_acc_logo;
      ImageView ivAccLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAccLogo == null) {
        break missingId;
      }

      id = R.id.tv_acc_name;
      TextView tvAccName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccName == null) {
        break missingId;
      }

      return new ContactsAccountItemTabletBinding((LinearLayout) rootView, accountSwitch,
          btnClearCallHistory, btnRemove, btnSync, ivAccLogo, tvAccName);
    }
    // Reached only through a break, so id holds the view that was not found; for example it is
    // R.id.btn_remove when the first two lookups succeed and the third fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
