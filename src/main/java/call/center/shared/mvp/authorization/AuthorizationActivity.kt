/*
 * Runs the authorization screen, where the user enters a code by typing it or scanning a QR code.
 * Clicks and edits become presenter calls, and the presenter calls back through AuthorizationView
 * to show progress, errors, the re-authorization warning or the next screen. A registration code
 * from the EXTRA_REG_CODE extra reaches the presenter both on creation and on each new intent.
 * Keyboard tracking is attached in onStart and removed in onStop.
 */
package call.center.shared.mvp.authorization

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.text.util.Linkify
import android.view.View

import call.center.shared.BaseCallCenterApp
import call.center.shared.R
import call.center.shared.databinding.ActivityAuthorizationBinding
import call.center.shared.di.Injector
import call.center.shared.ext.addTextChangedListeners
import call.center.shared.ext.gone
import call.center.shared.ext.startActivityAndFinish
import call.center.shared.ext.visible
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity
import call.center.shared.mvp.authorization.success.SuccessActivity
import call.center.shared.mvp.base.BaseActivity
import call.center.shared.utils.KeyboardVisibilityManager
import call.center.shared.utils.NavigationUtils

import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.google.zxing.integration.android.IntentIntegrator

class AuthorizationActivity : BaseActivity(), AuthorizationView {

    private var vv: ActivityAuthorizationBinding? = null
    /**
     * Assumes onCreate has already set the binding; reading it earlier throws.
     */
    private inline val v get() = vv!!

    @InjectPresenter
    lateinit var presenter: AuthorizationPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.component.inject(this)

        vv = ActivityAuthorizationBinding.inflate(layoutInflater)
        setContentView(v.root)
        trackActivity(TAG)
        StatisticsManager.getInstance().trackScreen(PageName.AuthWizard)

        // When the extra is absent the presenter receives null.
        presenter.processCodeUri(intent.getStringExtra("EXTRA_REG_CODE"))

        Linkify.addLinks(v.tvGetKey, Linkify.WEB_URLS)

        v.btnClose.setOnClickListener { clickClose(it) }
        v.btnScanQrCode.setOnClickListener { clickScanQrCode(it) }
        v.tvGetKey.setOnClickListener { clickGetKey(it) }
        v.etCode.addTextChangedListeners(afterTextChanged = this::codeChanged)
        v.etCode.setOnFocusChangeListener { view, hasFocus -> onFocusChange(view, hasFocus) }
        v.ivShowPassword.setOnClickListener { clickShowPassword(it) }

        v.reAuth.ibCancel.setOnClickListener { clickCancel(it) }
        v.reAuth.ibAccept.setOnClickListener { clickAccept(it) }

        // The field starts empty, so the toggle starts hidden; codeChanged shows it once text is
        // entered.
        v.ivShowPassword.visibility = View.GONE
    }

    private fun clickClose(view: View) {
        presenter.clickClose()
    }

    private fun clickGetKey(view: View) {
        presenter.clickGetKey()
        StatisticsManager.getInstance().trackEvent(EventCategory.AuthWizardUIAction, EventName.UIActionGetAuthKey)
    }

    private fun clickScanQrCode(view: View) {

        // One button does two jobs: an empty field starts QR scanning, otherwise the typed code is
        // submitted; codeChanged swaps its icon to match.
        if (v.etCode.text.isEmpty()) {
            presenter.clickScanQrCode()
            StatisticsManager.getInstance().trackEvent(EventCategory.AuthWizardUIAction, EventName.UIActionQRCodeLogin)
        } else {
            presenter.processCode(v.etCode.text.toString())
            StatisticsManager.getInstance().trackEvent(EventCategory.AuthWizardUIAction, EventName.UIActionPasswordLogin)
        }
    }

    private fun clickCancel(view: View) {
        presenter.clickReAuthCancel()
    }

    private fun clickAccept(view: View) {
        presenter.clickReAuthAccept()
    }

    private fun clickShowPassword(view: View) {
        // The caret position is saved here and restored by setSelection after the swap, so it
        // stays where the user left it.
        val position = v.etCode.selectionEnd

        // A null transformation shows plain text, so this branch masks the code again; each branch
        // also swaps the toggle icon.
        if (v.etCode.transformationMethod == null) {
            v.etCode.transformationMethod = PasswordTransformationMethod()
            v.ivShowPassword.setImageResource(R.drawable.ic_password_visible)
        } else {
            v.etCode.transformationMethod = null
            v.ivShowPassword.setImageResource(R.drawable.ic_password_hidden)
        }
        v.etCode.setSelection(position)
    }

    override fun showCode(code: String) {
        v.etCode.setText(code)
    }

    /**
     * Runs after every edit: any shown error is hidden; an empty field hides the toggle and shows
     * the QR icon, a non-empty one shows the toggle and the arrow icon for submitting.
     */
    private fun codeChanged(newCode: Editable) {
        v.loError.gone()
        if (newCode.isEmpty()) {
            v.ivShowPassword.visibility = View.GONE
            v.btnScanQrCode.setImageResource(R.drawable.ic_qr_code)

        } else {
            v.ivShowPassword.visibility = View.VISIBLE
            v.btnScanQrCode.setImageResource(R.mipmap.login_arrow)
        }
    }

    private fun onFocusChange(view: View, isFocused: Boolean) {
        if (!isFocused)
            KeyboardVisibilityManager.hideSoftKeyboard()
    }

    /**
     * Registers the shared KeyboardVisibilityManager on this window's layout events;
     * clearKeyboardListener, called from onStop, undoes it.
     */
    private fun setupKeyboarListener() {
        val activityRootView = window.decorView
        KeyboardVisibilityManager.updateDecorView(activityRootView)
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityManager)
    }

    /**
     * Reverses setupKeyboarListener: the manager gets a null decor view and is detached from this
     * window's layout events.
     */
    private fun clearKeyboardListener() {
        val activityRootView = window.decorView
        KeyboardVisibilityManager.updateDecorView(null)
        activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(KeyboardVisibilityManager)
    }

    override fun showProgress() {
        v.progressLayout.visible()
    }

    /**
     * Clears the field, shows the invalid-code message and hides the progress overlay.
     */
    override fun showErorrToShort() {
        v.etCode.setText("")
        v.tvErrorMessage.setText(R.string.error_code_not_valid)
        v.loError.visible()
        v.progressLayout.gone()
    }

    /**
     * A missing connection overrides everything else: only the no-connection message shows, and
     * the field is kept even if clearField is true.
     */
    override fun showError(isNetworkConnected: Boolean, clearField: Boolean, error: AuthorizationView.ErrorType) {

        if (!isNetworkConnected) {
            showNoInternetConnectionError()
            return
        }

        if (clearField)
            v.etCode.setText("")

        // AUTHORIZATION and SERVER/UNKNOWN get separate messages; any other type keeps the
        // previous message text but still shows the error layout.
        when (error) {
            AuthorizationView.ErrorType.AUTHORIZATION -> v.tvErrorMessage.setText(R.string.error_authorization)
            AuthorizationView.ErrorType.SERVER,
            AuthorizationView.ErrorType.UNKNOWN -> v.tvErrorMessage.setText(R.string.error_server)
            else -> {}
        }
        v.loError.visible()
        v.progressLayout.gone()
    }

    override fun showNoInternetConnectionError() {
        v.loError.visible()
        v.tvErrorMessage.setText(R.string.no_internet_connection)
        v.progressLayout.gone()
    }

    /**
     * Both settings screens get EXTRA_SHOW_SUCCESS set to true; the old or new account choice only
     * picks the target activity.
     */
    override fun showOldSipAccountSettings() {
        startActivityAndFinish(Intent(this, KeepDataActivity::class.java).apply {
            putExtra("EXTRA_SHOW_SUCCESS", true)
        })
    }

    override fun showNewSipAccountSettings() {
        startActivityAndFinish(Intent(this, NewKeepDataActivity::class.java).apply {
            putExtra("EXTRA_SHOW_SUCCESS", true)
        })
    }

    override fun navigateToCallCenterSite() {
        NavigationUtils.browse("https://app-vendor.example/welcome")
    }

    /**
     * The re-authorization panel and the normal form replace each other; exactly one is visible
     * after either call.
     */
    override fun showReAuthWarning() {
        v.authLayout.visibility = View.GONE
        v.reAuth.root.visibility = View.VISIBLE
    }

    override fun hideReAuthWarning() {
        v.authLayout.visibility = View.VISIBLE
        v.reAuth.root.visibility = View.GONE
    }

    override fun showSuccess() {
        LogWrapper.other(LogLevel.DEBUG, "[AuthorizationActivity:showSuccess] -> Auth success")
        startActivity(Intent(this, SuccessActivity::class.java))
        finish()
    }

    override fun close() {
        startActivityAndFinish(Intent(this, BaseCallCenterApp.instance.mainActivityClass))
    }

    override fun onStart() {
        super.onStart()
        setupKeyboarListener()
    }

    override fun onStop() {
        super.onStop()
        clearKeyboardListener()
    }

    override fun navigateToQrCodeScannerScreen() {
        val integrator = IntentIntegrator(this)
        val scanIntent = integrator.setOrientationLocked(false).createScanIntent()
        scanIntent.setClass(this, CustomCaptureActivity::class.java)
        startActivityForResult(scanIntent, 49374)
    }

    /**
     * A null parse result means the scanner did not recognise this result, so it goes to the
     * superclass. A recognised result with null contents, as when scanning is cancelled, is
     * dropped; otherwise the scanned text takes the same processCode path as a typed code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        if (result.contents != null) {
            presenter.processCode(result.contents)
        }
    }

    /**
     * A new intent delivered to this running activity is checked for a registration code as in
     * onCreate; a null intent gives the presenter null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenter.processCodeUri(intent?.getStringExtra("EXTRA_REG_CODE"))
    }

    /**
     * close starts the main activity and finishes before the default back handling runs.
     */
    override fun onBackPressed() {
        close()
        super.onBackPressed()
    }

    companion object {
        private const val TAG = "AuthorizationActivity"
    }
}
