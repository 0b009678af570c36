/*
 * Shows the settings screen for one contacts account: its name, an enable switch, and sync, clear
 * and remove actions, each shown only when the account's actions allow it. In onViewCreated the
 * fragment reads the account id from its arguments and passes it and the navigator to the
 * presenter. The presenter answers through showAccount, startImportContacts, stopImportContacts
 * and close. Button taps go back to the presenter, and clear and remove first ask for a yes/no
 * confirmation. The view binding exists only between onCreateView and onDestroyView.
 */
package center.call.app.vp.contact_settings.account_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AlertDialog
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.ui.ViewUtils
import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentContactsAccountsBinding
import center.call.contacts.behaviour.IContactsAccount
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager
import com.arellomobile.mvp.presenter.InjectPresenter

class ContactsAccountSettingsFragment : BaseFragment(), ContactsAccountSettingsView {

    companion object {
        const val ACC_ID = "accId"

        /**
         * Stores the Int id as a Long under ACC_ID because onViewCreated reads it back with
         * getLong, so newInstance(5) stores 5L.
         */
        fun newInstance(acc: Int): ContactsAccountSettingsFragment {
            val b = Bundle()
            b.putLong(ACC_ID, acc.toLong())
            return ContactsAccountSettingsFragment().apply {
                arguments = b
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: ContactsAccountSettingsPresenter
    /**
     * Spins a view once per second about its own center, repeating without end and holding its
     * last frame.
     */
    private val rotateAnimation: RotateAnimation =
        RotateAnimation(
            0f,
            359f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 1000
            startOffset = 0
            fillAfter = true
        }
    private var vv: FragmentContactsAccountsBinding? = null
    /**
     * Gives non-null access to the binding, but throws if used before onCreateView or after
     * onDestroyView, so listeners and posted work must run only while the view exists.
     */
    private val v: FragmentContactsAccountsBinding
        get() = vv!!
    /**
     * Tries the parent fragment first, then the activity, and throws when neither implements
     * ContactsAccountNavigator, whereas close then simply does nothing.
     */
    private val navigator: ContactsAccountNavigator
        get() = ((parentFragment ?: activity) as? ContactsAccountNavigator)!!

    /**
     * Passes the new state to the presenter and allows sync to be tapped only while the account is
     * enabled.
     */
    private fun checkedChanged(buttonView: View, isChecked: Boolean) {
        presenter.enabledChanged(isChecked)
        if (isChecked) {
            ViewUtils.enableView(v.btSync)
        } else {
            ViewUtils.disableView(v.btSync)
        }
    }
    /**
     * The presenter clears the account only after the user answers yes.
     */
    private fun clearAccount(view: View) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.app_name)
        builder.setMessage(R.string.clear_contact_message)
        builder.setPositiveButton(android.R.string.yes) { _, _ ->
            presenter.clearAccountClick()
        }
        builder.setNegativeButton(android.R.string.no) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
    /**
     * Follows the same confirmation flow as clearAccount, and the presenter's remove closes this
     * screen once removal calls back.
     */
    private fun deleteAccountClick(view: View) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.app_name)
        builder.setMessage(R.string.delete_contact_account_message)
        builder.setPositiveButton(android.R.string.yes) { _, _ ->
            presenter.deleteAccountClick()
        }
        builder.setNegativeButton(android.R.string.no) {dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
    private fun onBackClick(view: View) {
        navigator.back()
    }
    /**
     * Disables the button at once so it cannot be tapped again until stopImportContacts re-enables
     * it.
     */
    private fun synchronizeContactClick(view: View) {
        presenter.synchronizeClick()
        ViewUtils.disableView(v.btSync)
    }
    override fun close() {
        ((parentFragment ?: activity) as? ContactsAccountNavigator)?.back()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = FragmentContactsAccountsBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hard cast throws if the host is not a ContactsAccountNavigator, and the presenter
        // keeps only a weak reference to it.
        presenter.setRouter((parentFragment ?: activity) as ContactsAccountNavigator)
        // This is null only when the fragment has no arguments, which makes the presenter navigate
        // back, while a missing key yields 0.
        val accId = arguments?.getLong(ACC_ID)
        presenter.loadAccount(accId)
        v.exitButton.setOnClickListener {
            navigator.hideSettingsDialog()
        }
    }

    override fun showAccount(acc: IContactsAccount?) {
        v.tvTitle.text = acc?.accountName
        // A null account counts as disabled, so the switch is off and sync is greyed out.
        if (acc?.enable == true) {
            v.swEnabled.isChecked = true
            ViewUtils.enableView(v.btSync)
        } else {
            v.swEnabled.isChecked = false
            ViewUtils.disableView(v.btSync)
        }
        // The listener is attached after the switch is set, so on first display this initial state
        // does not reach the presenter.
        v.swEnabled.setOnCheckedChangeListener {
                buttonView, isChecked -> checkedChanged(buttonView, isChecked)
        }
        // Each section is GONE, taking no space, unless the account's actions allow it, and a null
        // account or null actions hides all three.
        v.syncContacts.visibility = if (acc?.actions?.isSynchronisable() == true) {
            View.VISIBLE
        } else View.GONE
        v.clearContacts.visibility = if (acc?.actions?.isClearable() == true) {
            View.VISIBLE
        } else View.GONE
        v.removeAccount.visibility = if (acc?.actions?.isDeletable() == true) {
            View.VISIBLE
        } else View.GONE
        v.btClear.setOnClickListener { clearAccount(it) }
        v.btSync.setOnClickListener { synchronizeContactClick(it) }
        v.btRemove.setOnClickListener { deleteAccountClick(it) }
        v.backButton.setOnClickListener { onBackClick(it) }
        StatisticsManager.getInstance().trackScreen(PageName.AccountDialog)
    }

    /**
     * Locks every control while a sync runs.
     */
    override fun startImportContacts() {
        ViewUtils.disableView(v.btSync)
        ViewUtils.disableView(v.btClear)
        ViewUtils.disableView(v.btRemove)
        ViewUtils.disableView(v.swEnabled)
    }

    override fun stopImportContacts() {
        // Each re-enable is posted to the view's queue so it runs on the UI thread, and the sync
        // button also drops any running animation.
        v.btSync.run {
            post {
                ViewUtils.enableView(this)
                clearAnimation()
            }
        }
        v.btClear.run { post { ViewUtils.enableView(this) } }
        v.btRemove.run { post { ViewUtils.enableView(this) } }
        v.swEnabled.run { post { ViewUtils.enableView(this) } }
    }
}
