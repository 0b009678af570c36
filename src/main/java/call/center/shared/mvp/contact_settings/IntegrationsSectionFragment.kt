/*
 * Shows one switch for the start-call-immediately preference and persists each toggle to the
 * injected Preferences. The view binding lives from onCreateView to onDestroyView, and the back
 * and exit buttons use a navigator from the parent fragment or activity. The button bar is shown
 * only off tablets and when NO_TITLE_KEY is not true.
 */
package call.center.shared.mvp.contact_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import call.center.shared.R
import call.center.shared.databinding.FragmentIntegrationsSectionBinding
import call.center.shared.di.Injector
import call.center.shared.ext.gone
import center.call.domain.repository.Preferences
import javax.inject.Inject

class IntegrationsSectionFragment: Fragment() {
	@Inject
	lateinit var preferences: Preferences
	private var viewBinding: FragmentIntegrationsSectionBinding? = null
	private val binding: FragmentIntegrationsSectionBinding
		get() = viewBinding!!
	/**
	 * A parent fragment that is not a navigator yields null without the activity being tried, and
	 * the !! then throws.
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
		viewBinding = FragmentIntegrationsSectionBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewBinding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only the true case is applied; when the stored value is false, the switch keeps whatever
		// state the layout gives it.
		if (preferences.isStartCallImmediately()) {
			binding.switchStartCallImmediately.isChecked = true
		}
		// This runs before the NO_TITLE_KEY check below, which leaves the bar hidden on a tablet.
		if (isTablet()) {
			binding.buttonBar.gone()
		}
		// Attached after the initial state is set, so that setup does not write to preferences.
		binding.switchStartCallImmediately.setOnCheckedChangeListener { buttonView, isChecked ->  // here we set startCallImmediate for preferences
			preferences.setStartCallImmediately(isChecked)
		}

		binding.backButton.setOnClickListener {
			navigator.back()
		}
		binding.exitButton.setOnClickListener {
			navigator.hideSettingsDialog()
		}
		// Missing arguments count as false, so off tablets the bar is shown unless the flag is
		// explicitly true.
		if (!isTablet() && arguments?.getBoolean(SettingsFlags.NO_TITLE_KEY, false) != true) {
			binding.buttonBar.visibility = View.VISIBLE
		}
	}

	/**
	 * Throws if called while the fragment is detached.
	 */
	fun isTablet() = context!!.resources.getBoolean(R.bool.is_tablet)
}
