/*
 * Wires an AccountDetailsFragment to its inflated layout. The constructor looks up each view under
 * source by id, stores it in the fragment's fields, and attaches debounced click listeners that
 * call editContact and choosePhoto. unbind later reverses all of this. The constructor must run
 * after the layout is inflated, and unbind may be called only once per instance.
 */
package center.call.app.ui.fragment.accountinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.view.ContactPhotoView;

import center.call.app.R;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AccountDetailsFragment target;

  /**
   * Kept alongside the typed field so unbind can still remove the click listener after the
   * fragment's field has been cleared.
   */
  private View editAccountView;

  private View accountPhotoView;

  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mForwardingSwitch = Utils.findRequiredViewAsType(source, R.id.switch_call_forwarding, "field 'mForwardingSwitch'", Switch.class);
    target.mForwardingNumber = Utils.findRequiredViewAsType(source, R.id.etext_forwarding, "field 'mForwardingNumber'", EditText.class);
    target.mDndSwitch = Utils.findRequiredViewAsType(source, R.id.switch_dnd, "field 'mDndSwitch'", Switch.class);
    // The view is fetched untyped first because it serves two bindings, the field cast below and
    // the click listener; a missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.btn_edit_account, "field 'mEditAccountButton' and method 'editContact'");
    target.mEditAccountButton = Utils.castView(view, R.id.btn_edit_account, "field 'mEditAccountButton'", ImageButton.class);
    editAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_detail_photo, "field 'mAccountPhoto' and method 'choosePhoto'");
    target.mAccountPhoto = Utils.castView(view, R.id.account_detail_photo, "field 'mAccountPhoto'", ContactPhotoView.class);
    accountPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePhoto();
      }
    });
    target.personName = Utils.findRequiredViewAsType(source, R.id.user_person_name, "field 'personName'", TextView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_detail_name, "field 'mAccountName'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForwardingSwitch = null;
    target.mForwardingNumber = null;
    target.mDndSwitch = null;
    target.mEditAccountButton = null;
    target.mAccountPhoto = null;
    target.personName = null;
    target.mAccountName = null;

    // Detaching the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer keep it reachable.
    editAccountView.setOnClickListener(null);
    editAccountView = null;
    accountPhotoView.setOnClickListener(null);
    accountPhotoView = null;
  }
}
