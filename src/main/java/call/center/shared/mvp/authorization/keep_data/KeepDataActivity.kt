/*
 * Shows an account-data screen whose pager holds two fragments: username, password, domain and
 * port on one, and proxy server, authorization username, display name and protocol on the other.
 * On save it hands all eight values to KeepDataPresenter. onCreate inflates the binding, reads the
 * show-success flag from the intent, builds the pager adapter and then links the tabs to it,
 * before wiring the close and save buttons. The presenter answers through the KeepDataView
 * callbacks. close() leaves either for SuccessActivity or for the app's main activity, depending
 * on the flag.
 */
package call.center.shared.mvp.authorization.keep_data

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import call.center.shared.BaseCallCenterApp
import call.center.shared.R
import call.center.shared.databinding.ActivityKeepDataBinding
import call.center.shared.di.Injector
import call.center.shared.ext.startActivityAndFinish
import call.center.shared.mvp.authorization.success.SuccessActivity
import call.center.shared.mvp.base.BaseActivity

import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.presenter.InjectPresenter

class KeepDataActivity : BaseActivity(), KeepDataView {

    companion object {
        const val EXTRA_SHOW_SUCCESS = "EXTRA_SHOW_SUCCESS"
    }

    @InjectPresenter
    lateinit var presenter: KeepDataPresenter

    /**
     * Set once in onCreate from EXTRA_SHOW_SUCCESS, and it picks close()'s destination; missing
     * extras or a missing key leave it false.
     */
    private var showSuccess: Boolean = false
    /**
     * Pixel size of the base stroke, applied in setUpTabs as the first tab's right margin.
     */
    private var strokeWidth = 0

    private lateinit var adapter: KeepDataPagerAdapter
    private lateinit var v: ActivityKeepDataBinding

    /**
     * Forwards only when the adapter holds both fragments; if either is null the save click does
     * nothing.
     */
    private fun save() {
        val fragmentBasic = adapter.fragmentBasic
        val fragmentAdvanced = adapter.fragmentAdvanced
        if (fragmentBasic != null && fragmentAdvanced != null) {
            presenter.clickSave(
                fragmentBasic.getUsername(),
                fragmentBasic.getPassword(),
                fragmentBasic.getDomain(),
                fragmentBasic.getPort(),
                fragmentAdvanced.getProxyServer(),
                fragmentAdvanced.getAuthorizationUsername(),
                fragmentAdvanced.getDisplayName(),
                fragmentAdvanced.getProtocol()
            )
        }
    }

    /**
     * Must run after setUpViewPager, because setupWithViewPager builds its tabs from the adapter
     * already set on the pager.
     */
    private fun setUpTabs() {
        v.tabLayout.setupWithViewPager(v.viewPager)
        // The casts rely on the TabLayout's first child being the strip that holds the tab views.
        val tabStrip = v.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabStrip.getChildAt(0)
        val layoutParams =
            tab.layoutParams as ViewGroup.MarginLayoutParams
        // Only the right margin is set, so a gap of strokeWidth separates the first tab from the
        // one after it.
        layoutParams.setMargins(0, 0, strokeWidth, 0)
        tab.layoutParams = layoutParams
    }

    private fun setUpViewPager() {
        // The tab titles come from this array, passed to the adapter along with the fragment
        // manager.
        val titles = resources.getStringArray(R.array.keep_data_titles)
        adapter = KeepDataPagerAdapter(supportFragmentManager, titles)
        v.viewPager.adapter = adapter
    }

    /**
     * With showSuccess true, SuccessActivity is opened on top and this screen finishes; otherwise
     * the main activity class supplied by the app is started through startActivityAndFinish.
     */
    override fun close() {
        if (showSuccess) {
            startActivity(Intent(this, SuccessActivity::class.java))
            finish()
        } else {
            startActivityAndFinish(
                Intent(this, BaseCallCenterApp.instance.mainActivityClass)
            )
        }
    }

    /**
     * Back runs the same navigation as the close button before the default back handling.
     */
    override fun onBackPressed() {
        close()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsManager.getInstance().trackScreen(PageName.AccountDialog)
        Injector.component.inject(this)

        v = ActivityKeepDataBinding.inflate(layoutInflater)
        setContentView(v.root)

        val intentExtras = intent.extras
        // The safe call yields null when there are no extras, and comparing to true turns that
        // into false.
        showSuccess = intentExtras?.getBoolean(EXTRA_SHOW_SUCCESS) == true
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.stroke_width_base)
        setUpViewPager()
        setUpTabs()
        v.btnClose.setOnClickListener({ close() })
        v.btnSave.setOnClickListener({ save() })
    }

    /**
     * Hides the soft keyboard from whichever view holds focus, so it is not left open once the
     * screen stops.
     */
    override fun onStop() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.onStop()
    }

    override fun showFieldsMustNotBeEmptyMessage() {
        Toast.makeText(this, R.string.fields_must_not_be_empty, Toast.LENGTH_SHORT).show()
    }

    /**
     * Intentionally left empty, because this view has no field for the presenter's line data.
     */
    override fun displaySipLine(viewObject: KeepDataPresenter.KeepDataVO) {
        // Nothing to display on this screen
    }
}
