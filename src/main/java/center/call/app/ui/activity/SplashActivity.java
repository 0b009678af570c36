/*
 * Splash screen that shows a status line, writes a fixed set of values into CoreSettings on
 * creation, and makes sure a MainFragment is present each time it resumes. showStatus lets any
 * thread update the status text.
 */
package center.call.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import call.center.shared.mvp.base.BaseActivity;

import center.call.app.R;
import center.call.app.core.CallCenterApp;
import center.call.app.ui.fragment.MainFragment;
import center.call.corev2.settings.CoreSettings;

public class SplashActivity extends BaseActivity {

  @Inject
  CoreSettings settings;

  @BindView(R.id.status_text)
  TextView statusText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first because settings is used below, and binding must follow
    // setContentView so the status view exists.
    CallCenterApp.getComponent().inject(this);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    setScreenName("SplashActivity");

    // These values are written on every onCreate, whatever the keys held before.
    settings.putLong("TAIL_LEN", 30L);
    settings.putLong("EC_OPTION", 3L);
    settings.putInt("CLOCK_RATE", 16000);
    settings.putBoolean("USE_CW_ECHO", false);
    settings.putBoolean("USE_NOISE_SUPPRESSION", false);
    settings.putLong("ECHO_AGGRESIVENESS", 0L);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MainFragment startFragment = (MainFragment) e().a(MainFragment.TAG);

    // A new one is created, and handed on with that same tag, only when the lookup under
    // MainFragment.TAG yields null.
    if (startFragment == null) {
      e().a().a(MainFragment.newInstance(), MainFragment.TAG).b();
    }
  }

  public void showStatus(final String status) {
    // Posting to the UI thread lets callers on other threads use this method.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        statusText.setText(status);
      }
    });
  }
}
