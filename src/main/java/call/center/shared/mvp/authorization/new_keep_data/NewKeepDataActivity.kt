/*
 * Screen that shows one password field for each SIP line the presenter sends, and returns the
 * edited passwords on save. onCreate picks a tablet dialog layout or a phone layout, binds the
 * views and sets plain or success mode from the EXTRA_SHOW_SUCCESS extra. Passwords travel as a
 * four-slot array indexed by line priority. The presenter decides what to store and then calls
 * close, which opens SuccessActivity or the app's main activity depending on the same flag.
 */
package call.center.shared.mvp.authorization.new_keep_data

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import call.center.shared.BaseCallCenterApp
import call.center.shared.R
import call.center.shared.di.Injector
import call.center.shared.ext.gone
import call.center.shared.ext.hideKeyboard
import call.center.shared.ext.isVisible
import call.center.shared.ext.startActivityAndFinish
import call.center.shared.ext.visible
import call.center.shared.mvp.authorization.success.SuccessActivity
import call.center.shared.mvp.base.BaseActivity
import call.center.shared.utils.NavigationUtils
import call.center.shared.view.SipPasswordView

import center.call.domain.model.SipLine

import com.arellomobile.mvp.presenter.InjectPresenter

class NewKeepDataActivity : BaseActivity(), NewKeepDataView {

    @InjectPresenter
    lateinit var newKeepDataPresenter: NewKeepDataPresenter

    private lateinit var viewSipPassword1: SipPasswordView
    private lateinit var viewSipPassword2: SipPasswordView
    private lateinit var viewSipPassword3: SipPasswordView
    private lateinit var viewSipPassword4: SipPasswordView
    private lateinit var btnClose: View
    private lateinit var btnSave: View
    private lateinit var btnMoreSettings: View
    private lateinit var sectionTransparent: View
    private lateinit var toolbar: View
    private lateinit var textviewFullscreen: View
    private lateinit var toolbarSuccess: View
    private lateinit var btnCloseSuccess: View

    /**
     * Read once in onCreate, this flag decides both the layout changes and where close navigates.
     */
    private var showSuccess = false

    /**
     * Slot i is the field for lines with priority i, so a priority outside 0..3 throws in
     * setUpViewForSipLine.
     */
    private lateinit var sipPasswordViews: Array<SipPasswordView>

    private fun clickClose(view: View) {
        newKeepDataPresenter.clickClose()
    }

    private fun clickMoreSettings(view: View) {
        newKeepDataPresenter.clickMoreSettings()
    }

    private fun clickSave(view: View) {
        // The order must match sipPasswordViews, because the presenter indexes this array by line
        // priority. For example, a line with priority 2 reads from viewSipPassword3.
        newKeepDataPresenter.clickSave(
            arrayOf(
                getPasswordFromView(viewSipPassword1),
                getPasswordFromView(viewSipPassword2),
                getPasswordFromView(viewSipPassword3),
                getPasswordFromView(viewSipPassword4)
            )
        )
    }

    // Hidden fields yield null, so their lines keep the stored password
    private fun getPasswordFromView(sipPasswordView: SipPasswordView): String? {
        return if (sipPasswordView.isVisible()) {
            sipPasswordView.text
        } else {
            null
        }
    }

    // The line's priority selects which password field it uses
    private fun setUpViewForSipLine(sipLine: SipLine) {
        val view = sipPasswordViews[sipLine.priority]
        with(view) {
            // Only lines passed to showSipLines become visible here, so getPasswordFromView
            // returns null for the remaining slots.
            visible()
            setHint(sipLine.name)
            setPassword(sipLine.password)
        }
    }

    override fun close() {
        hideKeyboard()
        // In success mode the success screen is started before this one finishes. Otherwise the
        // main activity class supplied by the app replaces this screen.
        if (showSuccess) {
            startActivity(Intent(this, SuccessActivity::class.java))
            finish()
        } else {
            startActivityAndFinish(Intent(this, BaseCallCenterApp.instance.mainActivityClass))
        }
    }

    override fun showMoreSettings() {
        NavigationUtils.browse("https://app.example/welcome")
    }

    override fun showSipLines(sipLines: List<SipLine>) {
        sipLines.forEach { setUpViewForSipLine(it) }
    }

    fun isTablet(): Boolean {
        return applicationContext.resources.getBoolean(R.bool.is_tablet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.component.inject(this)

        // A missing extras bundle and a missing key both count as false.
        showSuccess = intent.extras?.getBoolean("EXTRA_SHOW_SUCCESS") ?: false

        // On tablets the screen is a dialog that ignores outside touches. The dialog theme is set
        // before setContentView so it applies to the inflated layout, and success mode keeps the
        // default theme.
        if (isTablet()) {
            setFinishOnTouchOutside(false)

            if (!showSuccess) {
                setTheme(R.style.ActivityDialogTheme)
            }
            setContentView(R.layout.activity_new_keep_data)
        } else {
            setContentView(R.layout.activity_new_keep_data_phone)

            // Only the phone layout has this view. It stays uninitialised on tablets, so every
            // later use is guarded by isTablet().
            sectionTransparent = findViewById(R.id.section_transparent)!!
        }

        // These ids must exist in both layouts, and the !! makes a missing one fail here when the
        // screen starts.
        viewSipPassword1 = findViewById(R.id.viewSipPassword1)!!
        viewSipPassword2 = findViewById(R.id.viewSipPassword2)!!
        viewSipPassword3 = findViewById(R.id.viewSipPassword3)!!
        viewSipPassword4 = findViewById(R.id.viewSipPassword4)!!
        btnClose = findViewById(R.id.btnClose)!!
        btnSave = findViewById(R.id.btnSave)!!
        btnMoreSettings = findViewById(R.id.btnMoreSettings)!!
        toolbar = findViewById(R.id.toolbar)!!
        textviewFullscreen = findViewById(R.id.textview_fullscreen)!!
        toolbarSuccess = findViewById(R.id.toolbarSuccess)!!
        btnCloseSuccess = findViewById(R.id.btnCloseSuccess)!!

        sipPasswordViews = arrayOf(
            viewSipPassword1,
            viewSipPassword2,
            viewSipPassword3,
            viewSipPassword4
        )

        btnClose.setOnClickListener { clickClose(it) }
        btnCloseSuccess.setOnClickListener { clickClose(it) }
        btnSave.setOnClickListener { clickSave(it) }
        btnMoreSettings.setOnClickListener { clickMoreSettings(it) }


        // Success mode hides the settings button and the normal toolbar and shows the fullscreen
        // text. The success toolbar and its close button stay visible.
        if (showSuccess) {
            if (!isTablet()) {
                sectionTransparent.gone()
            }
            btnMoreSettings.gone()

            toolbar.gone()
            textviewFullscreen.visible()

        } else {
            toolbarSuccess.gone()
            if (!isTablet()) {
                // Only phones in plain mode darken the status bar, and onDestroy restores it.
                window.statusBarColor = ContextCompat.getColor(this, R.color.darkened)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // This reset runs on every destroy, even when the colour was never changed.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
    }
}
