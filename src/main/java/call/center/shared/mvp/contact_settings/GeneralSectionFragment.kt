/*
 * Binds three stored flags (dialpad sound, telecom API, detailed reports) to switches and writes
 * each toggle straight back to the injected Preferences. Preferences is injected in onCreate, the
 * view binding exists only between onCreateView and onDestroyView, and onViewCreated wires
 * everything within that window. The back and exit buttons go to a navigator found on the parent
 * fragment or activity. The button bar is shown unless the NO_TITLE_KEY argument is true, and is
 * then hidden again on tablets.
 */
package call.center.shared.mvp.contact_settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import call.center.shared.R
import call.center.shared.databinding.FragmentGeneralSectionSettingsBinding
import call.center.shared.di.Injector
import call.center.shared.ext.gone
import center.call.domain.repository.Preferences
import javax.inject.Inject

class GeneralSectionFragment: Fragment() {
	@Inject
	lateinit var preferences: Preferences
	private var viewBinding: FragmentGeneralSectionSettingsBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
	 * view exists.
	 */
	private val binding: FragmentGeneralSectionSettingsBinding
		get() = viewBinding!!
	/**
	 * Looked up on every access. A parent fragment takes precedence: if one exists but is not a
	 * ContactsAccountNavigator, the activity is never tried and the cast result is null, which
	 * throws.
	 */
	private val navigator: ContactsAccountNavigator get() = ((parentFragment ?: activity) as? ContactsAccountNavigator)!!
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Injector.component.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		viewBinding = FragmentGeneralSectionSettingsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding releases the old view tree while the fragment itself lives on.
		viewBinding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.backButton.setOnClickListener {
			navigator.back()
		}
		binding.exitButton.setOnClickListener {
			navigator.hideSettingsDialog()
		}

		// The state is set before the listener is attached, so the initial value is not written
		// back.
		binding.swDialpadSound.isChecked = preferences.getEnabledDialpadSound()
		binding.swDialpadSound.setOnCheckedChangeListener { button, isChecked ->
			checkedChangeListener(button, isChecked)
		}

		// Here the listener is attached first, so when the stored value differs from the switch's
		// initial state, setting isChecked below fires it and stores that same value again.
		binding.swTelecomApi.setOnCheckedChangeListener { buttonView, isChecked ->
			telecomApiChangeListener(buttonView, isChecked)
		}
		// Below API 23 the switch is hidden but still checked and listened to.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			binding.swTelecomApi.visibility = View.GONE
		}
		binding.swTelecomApi.isChecked = preferences.isTelecomApiEnabled()

		binding.swSendingDetailedReports.isChecked = preferences.isSendingDetailedReportsEnabled()
		binding.swSendingDetailedReports.setOnCheckedChangeListener { button, isChecked ->
			detailedReportsChangeListener(button, isChecked)
		}

		// With no arguments the expression is null != true, which is true, so the bar is shown.
		if (arguments?.getBoolean(SettingsFlags.NO_TITLE_KEY, false) != true) {
			binding.buttonBar.visibility = View.VISIBLE
		}
		if (isTablet()) {
			binding.buttonBar.gone()
		}
	}

	/**
	 * Throws if called while the fragment is detached from a context.
	 */
	fun isTablet() = context!!.resources.getBoolean(R.bool.is_tablet)
	companion object {
		fun newInstance(): GeneralSectionFragment {
			return GeneralSectionFragment()
		}
	}

	private fun checkedChangeListener(btn: CompoundButton, isChecked: Boolean) {
		preferences.setEnabledDialpadSound(isChecked)
	}

	private fun detailedReportsChangeListener(button: CompoundButton, isChecked: Boolean) {
		preferences.setSendingDetailedReportsEnabled(isChecked)
	}

	private fun telecomApiChangeListener(button: CompoundButton, isChecked: Boolean) {
		preferences.setTelecomApiEnabled(isChecked)
	}

}
