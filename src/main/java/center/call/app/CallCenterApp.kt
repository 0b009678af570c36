/*
 * Application class that builds the dependency graph, picks the tablet or phone main activity from
 * a boolean resource, and prepares the app at startup. In onCreate it skips all setup in the
 * LeakCanary analyzer process. Otherwise it injects its own fields, hands the same component to
 * both injectors, applies the stored log configuration, logs the app version and migrates
 * preferences by stored version code. The injection step must come first, because the
 * configuration and environment fields are lateinit and are used right after it.
 */
package center.call.app

import android.app.Activity
import android.webkit.WebView

import call.center.shared.BaseCallCenterApp
import call.center.shared.di.SharedComponent
import call.center.shared.mvp.incoming_call.IncomingCallActivity

import center.call.app.di.AppComponent
import center.call.app.di.DaggerAppComponent
import center.call.app.injection.PhoneInjector
import center.call.app.injection.TabletInjector
import center.call.app.ui.activity.MainActivity
import center.call.corev2.injection.Corev2Module
import center.call.data.ConfigurationDataRepository
import center.call.domain.interactor.GetEnvironmentInfo

import com.arellomobile.mvp.RegisterMoxyReflectorPackages
import com.syranix.logger.LogConfig
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.squareup.leakcanary.LeakCanary

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@RegisterMoxyReflectorPackages("center.call.shared", "center.call.phone", "center.call.tablet")
class CallCenterApp : BaseCallCenterApp() {

    @Inject
    lateinit var configuration: ConfigurationDataRepository
    @Inject
    lateinit var getEnvironmentInfo: GetEnvironmentInfo

    private val tabletMainActivityClass = MainActivity::class.java
    private val phoneMainActivityClass = center.call.app.vp.main.MainActivity::class.java

    private val disposables = CompositeDisposable()

    /**
     * Compares the stored version code with 314. For example, a stored 0 may set
     * start-call-immediately, resets the timestamp and clean starts, and stores 314. A stored 314
     * changes nothing. A stored 400 resets the timestamp and rewrites the code to 314 but keeps
     * clean starts, because 314 > 400 is false.
     */
    private fun checkVersion() {
        val ver = preferences.getVersionCode()
        if (ver == 0) {
            // Only the first emission of the current account is used; the preference is set later,
            // when that emission arrives, and only if an account is present and no start-call
            // preference exists yet.
            disposables.add(accountManager.currentAccount.firstElement()
                .map { it.isPresent }
                .subscribe {
                    if (it && !preferences.isStartCallPrefPresent()) {
                        preferences.setStartCallImmediately(true)
                    }
                })
        }
        if (314 != ver) {
            preferences.setTimestamp(0)
            LogWrapper.app_info(LogLevel.INFO, "Preferences migration (314 build) has applied")
        }
        if (314 > ver) {
            preferences.setCleanStarts(0)
        }
        if (314 != ver) {
            preferences.setVersionCode(314)
        }
    }

    private fun enableWebViewDebugging() {
        WebView.setWebContentsDebuggingEnabled(true)
    }

    /**
     * Read from the resource on each access, so resource qualifiers decide the form factor.
     */
    private val isTablet
        get() = resources.getBoolean(R.bool.is_tablet)

    override val incomingCallActivityClass: Class<out Activity>
        get() = IncomingCallActivity::class.java

    /**
     * For a given form factor, the push activity below resolves to this same class.
     */
    override val mainActivityClass: Class<out Activity> get() = if (isTablet) tabletMainActivityClass else phoneMainActivityClass

    override val pushActivityClass: Class<out Activity> get() = if (isTablet) tabletMainActivityClass else phoneMainActivityClass

    override val branch: String get() = getString(R.string.app_branch, getString(R.string.form_factor))

    override val flavorBranch: String get() = getString(R.string.FLAVOR_BRANCH, getString(R.string.form_factor))

    /**
     * Corev2Module gets the form factor, so the graph built here depends on it.
     */
    override fun buildComponent(): SharedComponent = DaggerAppComponent.builder()
        .corev2Module(Corev2Module(this, isTablet))
        .build()

    override fun onCreate() {
        super.onCreate()

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }

        // Must run before the configuration and getEnvironmentInfo fields are read below;
        // otherwise reading them throws UninitializedPropertyAccessException.
        appComponent().inject(this)
        PhoneInjector.component = appComponent()
        TabletInjector.component = appComponent()

        val configDisposables = CompositeDisposable()
        // blockingGet holds the main thread until environment info is available.
        val appVersion = getEnvironmentInfo.asObservable().blockingGet().appVersion
        // If the config is emitted during subscribe, add() runs after dispose() and disposes this
        // subscription at once.
        configDisposables.add(configuration.getLocalConfiguration().subscribe { config ->
            config.doIfPresent {
                LogConfig.setConfig(it.logConfig)
                // Stops listening after the first present config, so later config emissions do not
                // change the log settings.
                configDisposables.dispose()
            }
        })

        LogWrapper.app_info(LogLevel.INFO, "Application version: $appVersion")

        checkVersion()
    }

    companion object {
        /**
         * The cast throws ClassCastException if the base class built any component other than
         * AppComponent.
         */
        fun appComponent() = BaseCallCenterApp.instance.appComponent as AppComponent

        fun instance() = BaseCallCenterApp.instance as CallCenterApp
    }
}
