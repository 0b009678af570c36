/*
 * Holds final, typed references to the views of the fragment_choose_crm layout: back and exit
 * buttons, an add-account button, a button bar, an accounts RecyclerView and two text labels.
 * inflate creates the layout and delegates to bind, which resolves each child in a fixed order.
 * Bind constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package center.call.app.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import center.call.app.phone.R;

public final class FragmentChooseCrmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btAddAccount;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final ImageButton exitButton;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it. The caller
   * must attach those before any items can be laid out.
   */
  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTitle;

  private FragmentChooseCrmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btAddAccount,
      @NonNull RelativeLayout buttonBar, @NonNull ImageButton exitButton,
      @NonNull RecyclerView rvAccounts, @NonNull TextView tvHead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btAddAccount = btAddAccount;
    this.buttonBar = buttonBar;
    this.exitButton = exitButton;
    this.rvAccounts = rvAccounts;
    this.tvHead = tvHead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching is done by the addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_crm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCrmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Each field name is the camel-case form of its snake_case id, for example backButton for
      // back_button. The R.id reference here must match the layout's id, or this does not compile.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_add_account;
      Button btAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btAddAccount == null) {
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

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException here
      // even after all seven lookups succeed.
      return new FragmentChooseCrmBinding((LinearLayout) rootView, backButton, btAddAccount,
          buttonBar, exitButton, rvAccounts, tvHead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
