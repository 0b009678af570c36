/*
 * Binds the authorization screen: labels, layouts, the code input and buttons are assigned to the
 * activity's fields, edits in the code field are forwarded to codeChanged, and three buttons route
 * debounced clicks to handlers. The constructor wires everything once; unbind undoes it by nulling
 * the six fields, removing the text watcher and clearing three click listeners.
 */
package call.center.shared.mvp.authorization;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class AuthorizationActivity_ViewBinding implements Unbinder {
  private AuthorizationActivity target;

  private View codeFieldView;

  private View scanQrCodeButton;

  private View getKeyButton;

  private View closeButton;

  /**
   * Kept because a text watcher, unlike a click listener, can only be removed by passing the same
   * instance back.
   */
  private TextWatcher codeTextWatcher;

  public AuthorizationActivity_ViewBinding(final AuthorizationActivity target, View source) {
    this.target = target;

    View view;
    target.errorLabel = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.error_message_label, "field 'errorLabel'", TextView.class);
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.code_field, "field 'codeField' and method 'codeChanged'");
    target.codeField = Utils.castView(view, CallCenterIds.SipDialogViewIds.code_field, "field 'codeField'", EditText.class);
    codeFieldView = view;
    // Only onTextChanged does work, passing the whole current text, so codeChanged runs on each
    // edit, including text set from code.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.codeChanged(s);
      }

      // Left empty; the interface requires these two callbacks but only onTextChanged forwards
      // anything.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    // The image button field and the clickScanQrCode handler share one lookup, and castView throws
    // if the view is not an ImageButton.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.scan_qr_code_image_button, "field 'scanQrCodeImageButton' and method 'clickScanQrCode'");
    target.scanQrCodeImageButton = Utils.castView(view, CallCenterIds.SipDialogViewIds.scan_qr_code_image_button, "field 'scanQrCodeImageButton'", ImageButton.class);
    scanQrCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScanQrCode();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.error_notification_layout, "field 'errorLayout'", ViewGroup.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.progress_layout, "field 'progressLayout'", ViewGroup.class);
    // The field tvGetKey is typed as TextView yet also receives clicks, so any TextView subclass
    // under this id passes castView.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.get_key_button, "field 'tvGetKey' and method 'clickGetKey'");
    target.tvGetKey = Utils.castView(view, CallCenterIds.SipDialogViewIds.get_key_button, "field 'tvGetKey'", TextView.class);
    getKeyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetKey();
      }
    });
    // The close button gets a handler but no field on the activity, so closeButton is its only
    // reference.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.close_image_button, "method 'clickClose'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before cleanup so a second unbind throws IllegalStateException instead of acting on
    // released views.
    this.target = null;

    target.errorLabel = null;
    target.codeField = null;
    target.scanQrCodeImageButton = null;
    target.errorLayout = null;
    target.progressLayout = null;
    target.tvGetKey = null;

    ((TextView) codeFieldView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeFieldView = null;
    scanQrCodeButton.setOnClickListener(null);
    scanQrCodeButton = null;
    getKeyButton.setOnClickListener(null);
    getKeyButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
