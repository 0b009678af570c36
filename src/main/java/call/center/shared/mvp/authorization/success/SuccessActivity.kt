/*
 * Shows a welcome screen whose header greets the user, by name when one is given, and whose OK
 * button hands control to SuccessPresenter. The presenter drives the screen through
 * SuccessContract.View: showPersonName fills the header and close() opens the app's main activity.
 * onCreate inflates the binding before wiring the button, so clickOk always has a bound view.
 */
package call.center.shared.mvp.authorization.success

import android.content.Intent
import android.os.Bundle
import android.view.View

import call.center.shared.BaseCallCenterApp
import call.center.shared.R
import call.center.shared.databinding.ActivitySuccessBinding
import call.center.shared.di.Injector
import call.center.shared.ext.startActivityAndFinish
import call.center.shared.mvp.androidx.MvpAppCompatActivity

import com.arellomobile.mvp.presenter.InjectPresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

class SuccessActivity : MvpAppCompatActivity(), SuccessContract.View {

    @InjectPresenter
    lateinit var presenter: SuccessPresenter

    private lateinit var v: ActivitySuccessBinding

    private fun clickOk(view: View) {
        presenter.clickOk()
    }

    override fun close() {
        startActivityAndFinish(
            Intent(this, BaseCallCenterApp.instance.mainActivityClass)
        )
    }

    /**
     * Back navigates to the main activity the same way as close(), before the default handling.
     */
    override fun onBackPressed() {
        close()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.component.inject(this)
        v = ActivitySuccessBinding.inflate(layoutInflater)
        setContentView(v.root)
        v.btnOk.setOnClickListener { view -> clickOk(view) }

        LogWrapper.other(
            LogLevel.DEBUG,
            "[SuccessActivity:onCreate] -> showed"
        )
    }

    override fun showPersonName(name: String) {
        // An empty name gives the plain welcome string, and any other name is formatted into the
        // placeholder string; for example, "" gives the welcome text alone.
        val header: String = if (name.isEmpty()) {
            getString(R.string.welcome)
        } else {
            getString(R.string.welcome_with_name_placeholder, name)
        }
        v.tvHeader.text = header
    }
}
