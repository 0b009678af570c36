/*
 * Looks up the QA settings controls in the inflated view tree, stores the sandbox checkbox and
 * log-level label on the fragment, and routes checkbox changes and four button clicks to fragment
 * methods. The constructor does all the wiring at once, and unbind reverses it by clearing the
 * fragment's view fields and detaching every listener. The target field doubles as the bound flag
 * that unbind checks, so unbind may run only once.
 */
package call.center.shared.mvp.about;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.CallCenterIds;

public final class QaSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private QaSettingsFragment target;

  /**
   * Kept only so unbind can detach the checked-change listener from the checkbox.
   */
  private View cbSandboxView;

  private View increaseLogLevelButton;

  private View hideFpsButton;

  private View showFpsButton;

  private View decreaseLogLevelButton;

  public QaSettingsFragment_ViewBinding(final QaSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent from source, so a missing layout element fails binding immediately.
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.cb_sandbox, "field 'cbSandbox' and method 'onSandboxCheckedChange'");
    target.cbSandbox = Utils.castView(view, CallCenterIds.SipDialogViewIds.cb_sandbox, "field 'cbSandbox'", CheckBox.class);
    cbSandboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSandboxCheckedChange(isChecked);
      }
    });
    target.tvLogLevel = Utils.findRequiredViewAsType(source, CallCenterIds.SipDialogViewIds.tv_log_level, "field 'tvLogLevel'", TextView.class);
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_increase_log_level, "method 'clickIncreaseLogLevel'");
    increaseLogLevelButton = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIncreaseLogLevel();
      }
    });
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_hide_fps, "method 'clickHideFps'");
    hideFpsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHideFps();
      }
    });
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_show_fps, "method 'clickShowFps'");
    showFpsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowFps();
      }
    });
    view = Utils.findRequiredView(source, CallCenterIds.SipDialogViewIds.btn_decrease_log_level, "method 'clickDecreaseLogLevel'");
    decreaseLogLevelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDecreaseLogLevel();
      }
    });
  }

  @Override
  public void unbind() {
    QaSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are detached so that a second unbind call throws above instead
    // of running the cleanup again.
    this.target = null;

    target.cbSandbox = null;
    target.tvLogLevel = null;

    ((CompoundButton) cbSandboxView).setOnCheckedChangeListener(null);
    cbSandboxView = null;
    increaseLogLevelButton.setOnClickListener(null);
    increaseLogLevelButton = null;
    hideFpsButton.setOnClickListener(null);
    hideFpsButton = null;
    showFpsButton.setOnClickListener(null);
    showFpsButton = null;
    decreaseLogLevelButton.setOnClickListener(null);
    decreaseLogLevelButton = null;
  }
}
