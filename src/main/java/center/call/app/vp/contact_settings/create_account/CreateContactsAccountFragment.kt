/*
 * Lists contacts account types to pick from, starts sign-in for the chosen one, and navigates once
 * the presenter reports the result. A click on a list item goes to the presenter first, and then
 * the account's auth manager starts sign-in with the activity. On resume, the activity intent is
 * handed to the presenter for auth handling. The presenter answers through lockUI, showError and
 * showAccount, and showAccount passes the new id to the parent fragment or activity acting as
 * ContactsAccountNavigator.
 */
package center.call.app.vp.contact_settings.create_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import call.center.shared.adapter.ContactsAccountsAdapter
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator

import center.call.app.phone.databinding.CreateContactsAccountFragmentBinding
import center.call.contacts.behaviour.IContactsAccount

import com.arellomobile.mvp.presenter.InjectPresenter

class CreateContactsAccountFragment : BaseFragment(), CreateContactsAccountView {
    @InjectPresenter
    lateinit var presenter: CreateContactsAccountPresenter

    private var vv: CreateContactsAccountFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it while vv is null throws.
     */
    private val v: CreateContactsAccountFragmentBinding
        get() = vv!!
    private val accountsAdapter: ContactsAccountsAdapter by lazy { ContactsAccountsAdapter() }

    private var uiLocked = false

    companion object {
        fun newInstance(): CreateContactsAccountFragment {
            return CreateContactsAccountFragment()
        }
    }

    /**
     * chooseAccount runs before auth so the presenter's callbacks are registered before sign-in
     * can answer; an account without an auth manager is still chosen and the UI locked, but no
     * sign-in starts.
     */
    internal fun onAdapterItemClick(acc: IContactsAccount) {
        with(presenter) {
            chooseAccount(acc)
            acc.authManager?.auth(requireActivity())
        }
    }

    private fun onBackClick(v: View) {
        // The parent fragment takes precedence over the activity as navigator; if neither
        // implements ContactsAccountNavigator, the click does nothing.
        val navigator = (parentFragment ?: activity) as? ContactsAccountNavigator
        navigator?.back()
    }

    override fun lockUI(isLocked: Boolean) {
        uiLocked = isLocked
        v.flUiLocker.visibility = if (uiLocked) View.VISIBLE
        else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = CreateContactsAccountFragmentBinding.inflate(inflater, container, false)
        return v.root
    }

    /**
     * The adapter is detached while the binding still exists, because v cannot be read once vv is
     * set to null.
     */
    override fun onDestroyView() {
        v.rvAccounts.adapter = null
        super.onDestroyView()
        vv = null
    }

    override fun onResume() {
        super.onResume()
        activity?.intent?.let {
            presenter.handleAuthIntent(it)
        }
        // Clearing the action keeps the same intent from being handled again
        activity?.intent?.action = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.rvAccounts.layoutManager = LinearLayoutManager(requireContext())
        v.rvAccounts.adapter = accountsAdapter
        v.backButton.setOnClickListener(::onBackClick)
        v.exitButton.setOnClickListener {
            ((parentFragment ?: activity) as? ContactsAccountNavigator)!!.run {
                back()
                back()
                back()
            }
        }
        accountsAdapter.onItemClick(::onAdapterItemClick)
    }

    override fun setAvailableAccounts(accounts: List<IContactsAccount>) {
        accountsAdapter.items = accounts
    }

    /**
     * The Long id is narrowed with toInt(), which keeps only its low 32 bits.
     */
    override fun showAccount(id: Long) {
        val navigator = (parentFragment ?: activity) as? ContactsAccountNavigator
        navigator?.openAccountSettings(id.toInt())
    }

    /**
     * An empty message shows no toast.
     */
    override fun showError(message: String) {
        if (message.isNotEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

}
