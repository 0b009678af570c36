/*
 * Shows the app version, changelog and update state that AppInfoPresenter pushes, and opens the
 * store, terms and privacy pages. The view binding exists only between onCreateView and
 * onDestroyView. A rapid-tap gesture on the version title asks the hosting container to open the
 * QA settings tab.
 */
package call.center.shared.mvp.about.app_info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.R
import call.center.shared.databinding.FragmentAppInfoBinding
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.about.AboutContainer
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.utils.NavigationUtils

import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.syranix.logger.rx.RxErrorHandler
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class AppInfoFragment : BaseFragment(), AppInfoView {

    @InjectPresenter
    lateinit var presenter: AppInfoPresenter
    private var _v: FragmentAppInfoBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, and that includes any show method
     * called outside that window.
     */
    private val v get() = _v!!
    private var qaClicksDisposable: Disposable? = null

    private fun clickUpdate(view: View) {
        NavigationUtils.browse("https://play.google.com/store/apps/details?id=center.call.app")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _v = FragmentAppInfoBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        // Disposed before the views go away, so a late tap batch cannot reach a destroyed view.
        qaClicksDisposable?.dispose()
        qaClicksDisposable = null
        super.onDestroyView()
        // Cleared after super so that the fragment does not keep the old view hierarchy.
        _v = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.btnUpdate.setOnClickListener { clickUpdate(it) }
        // The tap chain that follows groups clicks into fixed two-second windows, so five taps
        // split three and two across a window boundary do not trigger it. Because buffer emits off
        // the main thread, observeOn is needed before the host is touched. The host is the parent
        // fragment if it implements AboutContainer, else the activity, and if neither does,
        // nothing happens.
        StatisticsManager.getInstance().trackScreen(PageName.About)

        // More than four taps on the version title within two seconds opens the QA settings tab
        qaClicksDisposable = RxView.clicks(v.tvNewVersionTitle)
                .buffer(2, TimeUnit.SECONDS)
                .filter { it.size > 4 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (parentFragment as? AboutContainer ?: activity as? AboutContainer)?.showQaSettingsTab()
                }, { RxErrorHandler.handleOnError(it) })
        v.btnTerms.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/terms-and-agreements/"))
            try {
                // Throws ActivityNotFoundException when no app handles the VIEW intent, and the
                // tap is then only logged.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("btnTerms", "ActivityNotFound")
            }
        }

        v.btnPrivacy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-site.example/privacy.html"))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("btnPrivacy", "ActivityNotFound")
            }
        }
    }

    override fun showCurentVersionAndChangelog(version: String, changelog: String) {
        // Current-version state: the title shows the version with its changelog, and the update
        // button is hidden.
        v.tvNewVersionTitle.text = getString(R.string.title_current_version, version)
        v.tvNewVersionDescription.text = changelog
        v.tvNewVersionDescription.visible()
        v.btnUpdate.gone()
    }

    override fun showProgress(show: Boolean) {
        if (show) v.progressBar.visible() else v.progressBar.gone()
    }

    override fun showUpToDate(version: String) {
        // Up to date: the changelog is hidden as well as the update button.
        v.tvNewVersionTitle.text = getString(R.string.title_current_version, version)
        v.tvNewVersionDescription.gone()
        v.btnUpdate.gone()
    }

    override fun showVersionAndChangelog(version: String, changelog: String) {
        // Newer version available: this is the only state that shows the update button, which
        // opens the store page through clickUpdate.
        v.tvNewVersionTitle.text = getString(R.string.title_about_new_version_available, version)
        v.tvNewVersionDescription.text = changelog
        v.tvNewVersionDescription.visible()
        v.btnUpdate.visible()
    }

    companion object {

        @JvmStatic
        fun newInstance(): AppInfoFragment = AppInfoFragment()
    }
}
