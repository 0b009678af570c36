/*
 * Binds a KeepDataActivity to its inflated layout: the constructor looks up four required text
 * inputs and stores them in the activity's fields, then routes clicks on the save and close views
 * to clickSave and close. Unbind undoes this and may run only once per binding.
 */
package call.center.shared.mvp.authorization.keep_data;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import call.center.shared.R;

public final class KeepDataActivity_ViewBinding implements Unbinder {
  private KeepDataActivity target;

  /**
   * Held so unbind can detach the listener after the activity's reference is cleared.
   */
  private View saveView;

  private View closeView;

  public KeepDataActivity_ViewBinding(final KeepDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or not a TextInputEditText; the quoted text names the field in
    // that error.
    target.sipPasswordField = Utils.findRequiredViewAsType(source, R.id.etext_sip_account_pass, "field 'sipPasswordField'", TextInputEditText.class);
    target.sipDomainField = Utils.findRequiredViewAsType(source, R.id.etext_sip_account_domain, "field 'sipDomainField'", TextInputEditText.class);
    target.sipPortField = Utils.findRequiredViewAsType(source, R.id.etext_sip_account_port, "field 'sipPortField'", TextInputEditText.class);
    target.sipUsernameField = Utils.findRequiredViewAsType(source, R.id.etext_sip_account_name, "field 'sipUsernameField'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickSave'");
    saveView = view;
    // The debouncing listener suppresses rapid repeated clicks, so clickSave fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_button, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    KeepDataActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sipPasswordField = null;
    target.sipDomainField = null;
    target.sipPortField = null;
    target.sipUsernameField = null;

    saveView.setOnClickListener(null);
    saveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
