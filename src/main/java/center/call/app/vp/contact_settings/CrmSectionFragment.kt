/*
 * Shows the contacts accounts from the injected factory in a list and sends each tap to a
 * ContactsAccountNavigator, taken from the parent fragment or else the host activity. If the
 * fragment was built with a contact id, tapping an account asks the navigator to create that
 * contact under the account; otherwise it opens that account's settings. Injection runs in
 * onCreate, so the factory is ready by the time onViewCreated loads the items. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package center.call.app.vp.contact_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import call.center.shared.adapter.ContactsAccountsAdapter
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory

import center.call.app.injection.PhoneInjector
import center.call.app.phone.databinding.FragmentChooseCrmBinding
import center.call.domain.repository.Preferences
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import javax.inject.Inject

class CrmSectionFragment : BaseFragment() {

    /**
     * Kept nullable so it can be dropped in onDestroyView; reading v outside that window throws.
     */
    private var vv: FragmentChooseCrmBinding? = null
    private val v: FragmentChooseCrmBinding
        get() = vv!!

    private val accountsAdapter: ContactsAccountsAdapter by lazy { ContactsAccountsAdapter() }
    /**
     * Is -1 when there are no arguments, as with the no-argument newInstance, and
     * createAccountWithAccId then takes the account-settings branch.
     */
    private val contactId: Int by lazy {
        arguments?.getInt(CONTACT_ID) ?: -1
    }

    @Inject lateinit var contactsAccountsFactory: ContactsAccountsFactory
    @Inject lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneInjector.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentChooseCrmBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        // The lazily created adapter outlives the view, so it is detached first to stop it keeping
        // a reference to the old RecyclerView.
        v.rvAccounts.adapter = null
        super.onDestroyView()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        v.exitButton.setOnClickListener {
            navigator.hideSettingsDialog()
        }

        accountsAdapter.onItemClick {
            createAccountWithAccId(it.id.toInt())
        }

        v.rvAccounts.apply {
            layoutManager = LinearLayoutManager(this@CrmSectionFragment.context)
            adapter = accountsAdapter
        }
        accountsAdapter.items = contactsAccountsFactory.loadAllAccounts()
        v.backButton.setOnClickListener(::onBack)
        v.btAddAccount.setOnClickListener(::addAccountClick)

        StatisticsManager.getInstance().trackScreen(PageName.Settings)
        // The button bar is shown unless the arguments carry "no_title_key" set to true; with no
        // arguments at all it is shown.
        if (arguments?.getBoolean("no_title_key", false) != true) {
            v.buttonBar.visibility = View.VISIBLE
        }
    }

    private fun createAccountWithAccId(accId: Int) {
        // Uses a safe cast, so if no navigator is found the tap does nothing instead of throwing
        // as the navigator property would.
        val navigator = (parentFragment ?: activity) as? ContactsAccountNavigator
        when {
            // For example, contactId 5 with account 3 calls createContactWithAccount(5, 3), while
            // contactId -1 calls openAccountSettings(3).
            contactId >= 0 -> navigator?.createContactWithAccount(contactId, accId)
            else -> navigator?.openAccountSettings(accId)
        }
    }

    private fun onBack(v: View) {
        navigator.back()
    }

    private fun addAccountClick(v: View) {
        navigator.createContactsAccount()
    }

    /**
     * Looked up again on every access and throws if neither the parent fragment nor the activity
     * implements ContactsAccountNavigator.
     */
    private val navigator: ContactsAccountNavigator get() = ((parentFragment ?: activity) as? ContactsAccountNavigator)!!

    companion object {
        fun newInstance(): CrmSectionFragment {
            return CrmSectionFragment()
        }

        const val CONTACT_ID = "CONTACT_ID"
        fun newInstance(
            contactId: Int) = CrmSectionFragment().apply {
            arguments = Bundle().apply {
                putInt(CONTACT_ID, contactId)
            }
        }
    }
}
