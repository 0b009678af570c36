/*
 * Backs a QA screen whose widgets read and write settings held in Preferences and trigger side
 * effects such as company directory and contact method setup, an FPS overlay, log level changes, a
 * config sync and a test crash. Injection happens in onCreate, and the binding lives from
 * onCreateView to onDestroyView. Click, IPv4 and spinner listeners are wired in onViewCreated,
 * while onStart loads stored values into the widgets and attaches the two feature-switch
 * listeners. Every Rx subscription goes into one CompositeDisposable that onStop clears.
 */
package call.center.shared.mvp.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.Toast
import call.center.shared.BaseCallCenterApp
import call.center.shared.CallCenterApiManager
import call.center.shared.databinding.FragmentQaSettingsBinding
import call.center.shared.di.Injector
import call.center.shared.mvp.base.BaseFragment
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.repository.ContactMethodRepository
import center.call.domain.repository.ICompanyDirectoryInteractor
import center.call.domain.repository.Preferences
import com.fenmetro.fpslibrary.TinyDancer
import com.fenmetro.fpslibrary.TinyDancerBuilder
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import com.microsoft.appcenter.crashes.Crashes
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class QaSettingsFragment : BaseFragment(), AdapterView.OnItemSelectedListener{
    @Inject
    lateinit var apiManager: CallCenterApiManager
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var sipLineManager: SipLinesManager
    @Inject
    lateinit var contactMethodRepository: ContactMethodRepository
    @Inject
    lateinit var companyDirectoryInteractor: ICompanyDirectoryInteractor
    /**
     * Non-null only between onCreateView and onDestroyView; reading viewBinding outside that span
     * throws.
     */
    private var binding: FragmentQaSettingsBinding? = null
    private val viewBinding: FragmentQaSettingsBinding
        get() = binding!!

    /**
     * Holds every subscription started here; onStop clears it rather than disposing it, so the
     * same container accepts new subscriptions on the next onStart.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read, since every later callback uses them.
        Injector.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQaSettingsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held after the view is gone.
        binding = null
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner index itself is stored, so the order of the spinner entries decides which
        // base URL each index means.
        preferences.setBaseURL(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        print("")
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        // Whenever the stored value changes the switch's state, the IPv4 listener set in
        // onViewCreated fires and writes that same value back to preferences.
        compositeDisposable.add(preferences.getIPv4Only().subscribe({enable ->
            viewBinding.swIPv4Only.isChecked = enable
        }, {
            RxErrorHandler.handleOnError(it)
        }))
        // Setting the selection can call onItemSelected, which stores the same position again.
        compositeDisposable.add(preferences.getBaseURL().subscribe({position ->
            viewBinding.spBaseurl.setSelection(position)
        }, {
            RxErrorHandler.handleOnError(it)
        }))

        // The stored flags are applied before the listeners below are attached, so on the first
        // start these assignments do not run the feature handlers.
        viewBinding.swCompanyDirectoryEnabled.isChecked = preferences.isEnabledCompanyDirectory()
        viewBinding.swContactMethodEnabled.isChecked = preferences.isEnabledContactMethod()

        viewBinding.swContactMethodEnabled.setOnCheckedChangeListener { cb, isChecked->
            contactMethodCheckedChangeListener(cb, isChecked)
        }
        viewBinding.swCompanyDirectoryEnabled.setOnCheckedChangeListener { cb, isChecked->
            companyDirectoryCheckedChangeListener(cb, isChecked)
        }
    }

    /**
     * Saves the flag first, then adds or removes the company directory to match it.
     */
    private fun companyDirectoryCheckedChangeListener(cb: CompoundButton, isChecked: Boolean) {
        preferences.setEnabledCompanyDirectory(isChecked)
        if(isChecked){
            companyDirectoryInteractor.tryAddCompanyDirectory()
        }
        else{
            companyDirectoryInteractor.removeCompanyDirectory()
        }
    }

    /**
     * Turning on fetches the remote contact method on the io scheduler, saves it on the main
     * thread path, then re-registers its SIP line; turning off removes the stored method. The
     * enabled flag is saved right away in both cases, before the async load has finished or
     * failed.
     */
    private fun contactMethodCheckedChangeListener(cb: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            compositeDisposable.add(contactMethodRepository.loadRemoteContactMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { data ->
                    if (data.isPresent) {
                        contactMethodRepository.saveContactMethod(data.get())
                            .andThen(CompletableSource {
                                // Unregistering first lets the line register again with the data
                                // that was just saved.
                                sipLineManager.unregisterSipLine(data.get())
                                sipLineManager.registerSipLine(data.get())
                                it.onComplete()
                            })
                    } else {
                        Completable.complete()
                    }
                }
                .subscribe({
                    LogWrapper.other(LogLevel.INFO, "[QaSettingsFragment:contactMethodCheckedChangeListener] -> Contact method added successful")
                }, {
                    RxErrorHandler.handleOnError(it)
                }))
        } else {
            contactMethodRepository.removeContactMethod()
        }
        preferences.setEnabledContactMethod(isChecked)
    }

    override fun onStop() {
        super.onStop()
        // Ends pending subscriptions, including an unfinished contact method load, so their
        // callbacks stop while the fragment is not started.
        compositeDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.btnShowFps.setOnClickListener {
            clickShowFps(it)
        }

        viewBinding.btnHideFps.setOnClickListener {
            clickHideFps(it)
        }

        viewBinding.btnDecreaseLogLevel.setOnClickListener {
            clickDecreaseLogLevel(it)
        }

        viewBinding.btSyncConfig.setOnClickListener { loadConfig() }

        viewBinding.btnIncreaseLogLevel.setOnClickListener {
            clickIncreaseLogLevel(it)
        }

        viewBinding.swIPv4Only.setOnCheckedChangeListener { cb, isChecked->
            ipv4CheckedChangeListener(cb, isChecked)
        }

        viewBinding.generateCrash.setOnClickListener {
            Crashes.generateTestCrash()
        }

        // The fragment itself receives spinner selections through onItemSelected.
        viewBinding.spBaseurl.onItemSelectedListener = this
        // Shows the current level as soon as the view exists.
        updateLogLevel()
    }

    private fun clickHideFps(v: View?) {
        // TinyDancer hides its callback field, so check it through reflection before hiding
        val fpsViewField = TinyDancerBuilder::class.java.getDeclaredField("fpsFrameCallback")
        fpsViewField.isAccessible = true
        // The field is read by reflection, and hide runs only when it is non-null.
        val callback = fpsViewField[Any()]
        if (callback != null)
            TinyDancer.hide(context)
    }

    private fun clickShowFps(v: View?) {
        TinyDancer.create().show(context)
    }

    private fun clickDecreaseLogLevel(v: View?) {
        // For example, a level of 3 becomes 2 and the label then shows 2.
        BaseCallCenterApp.instance.logLevel = BaseCallCenterApp.instance.logLevel - 1
        updateLogLevel()
    }

    private fun loadConfig(){
        // Passes true as the first argument; the toast is shown from the completion callback.
        apiManager.syncConfiguration(true){
            Toast.makeText(activity, "Configuration synchronized", Toast.LENGTH_SHORT).show()
        }
    }

    private fun clickIncreaseLogLevel(v: View?) {
        BaseCallCenterApp.instance.logLevel = BaseCallCenterApp.instance.logLevel + 1
        // For example, a level of 3 becomes 4, then the label is refreshed.
        updateLogLevel()
    }

    private fun ipv4CheckedChangeListener(cb: CompoundButton?, isChecked: Boolean) {
        preferences.setIPv4Only(isChecked)
    }

    private fun updateLogLevel() {
        // Renders the numeric level as plain text.
        viewBinding.tvLogLevel.text = "${BaseCallCenterApp.instance.logLevel}"
    }
}
