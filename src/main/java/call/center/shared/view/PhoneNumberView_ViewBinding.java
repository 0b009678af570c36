/*
 * Binds a PhoneNumberView to its number-type icon, separator, favorite button and number text by
 * SipDialogViewIds ids, and clears them again on unbind, which fails if called a second time.
 */
package call.center.shared.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class PhoneNumberView_ViewBinding implements Unbinder {
  private PhoneNumberView target;

  public PhoneNumberView_ViewBinding(PhoneNumberView target, View source) {
    this.target = target;

    target.ivNumberType = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.iv_number_type, "field 'ivNumberType'", ImageView.class);
    // separator is taken as a plain View, so unlike the other three it gets no type check, only a
    // check that it exists.
    target.separator = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.separator, "field 'separator'");
    target.btnFavorite = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.btn_number_favorite, "field 'btnFavorite'", ImageButton.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNumberType = null;
    target.separator = null;
    target.btnFavorite = null;
    target.tvPhoneNumber = null;
  }
}
