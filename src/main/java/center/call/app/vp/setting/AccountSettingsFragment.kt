/*
 * Shows an account's call-handling settings and passes each user change to an AccountPresenter.
 * The presenter hands the account to showAccount, which fills the radio group, recording switch
 * and forwarding number once per view. After that, the listeners attached in onViewCreated report
 * edits back as options, record events and forwarding text. Navigation the presenter asks for goes
 * through a router object that the fragment builds and assigns in onViewCreated. The binding and
 * the cached account live from onCreateView until onDestroyView clears both.
 */
package center.call.app.vp.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import call.center.shared.ext.addTextChangedListeners
import call.center.shared.mvp.account.AbstractAccountRouter
import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.account.AccountView
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState
import call.center.shared.ui.ViewUtils
import call.center.shared.utils.NavigationUtils
import call.center.ui.custom_radio.ExtCheckableGroup

import center.call.app.phone.R
import center.call.app.phone.databinding.ViewAccountSettingsBinding
import center.call.app.vp.main.MainActivity
import center.call.domain.model.Account
import center.call.domain.model.FilterData

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class AccountSettingsFragment : BaseFragment(), AccountView {

    @InjectPresenter
    lateinit var accountPresenter: AccountPresenter

    /**
     * Non-null access to the binding. It throws if used before onCreateView or after
     * onDestroyView, so listeners must only run while a view exists.
     */
    private val v get() = vv!!
    private var vv: ViewAccountSettingsBinding? = null

    /**
     * Holds the first account shown for the current view. showAccount uses it as a guard, and it
     * is reset together with the binding.
     */
    private var account: Account? = null

    /**
     * Radios are tested in a fixed order and only the first checked one is reported; if none is
     * checked, no option is sent.
     */
    private val radioListener =
        ExtCheckableGroup.OnGroupCheckedChangeListener { _, _ ->
            when {
                v.radioDnd.isChecked -> accountPresenter.optionChanged(AccountPresenter.Option.DND)
                v.radioSmartDnd.isChecked -> accountPresenter.optionChanged(AccountPresenter.Option.SMART_DND)
                v.radioCallForwarding.isChecked -> accountPresenter.optionChanged(AccountPresenter.Option.FORWARDING)
                v.radioIncomingCalls.isChecked -> accountPresenter.optionChanged(AccountPresenter.Option.DEFAULT)
            }
            // The forwarding number can be edited only while the forwarding radio is checked.
            if (v.radioCallForwarding.isChecked) ViewUtils.enableView(v.etForwardingNumber) else ViewUtils.disableView(v.etForwardingNumber)
        }

    /**
     * Wraps the switch state in a RecordEvent for the presenter.
     */
    private val recordingCheckedChange =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            accountPresenter.recordingChanged(AccountPresenter.RecordEvent(isChecked))
        }

    /**
     * Starting an activity here uses this fragment's context, so the fragment must be attached
     * when the presenter navigates.
     */
    private fun createAccountRouter() = object : AbstractAccountRouter() {

        override fun navigateToOldSipAccountSettings() {
            startActivity(Intent(context, KeepDataActivity::class.java))
        }

        override fun navigateToNewSipAccountSettings() {
            startActivity(Intent(context, NewKeepDataActivity::class.java))
        }

        // Assumes the host activity is MainActivity; any other host throws a ClassCastException
        // here.
        override fun navigateToSettingsMenu() {
            (activity as MainActivity).pushState(ScreenState.SettingsMenu)
        }

        override fun navigateToEditAccount() {
            NavigationUtils.browse("https://vendor.example/welcome")
        }
    }

    /**
     * Returns -1 when the fragment has no arguments, for example when it was not built through
     * newInstance.
     */
    fun extractOwnerId(): Int {
        return this.arguments?.getInt(ARG_OWNER_ID) ?: -1
    }

    /**
     * Without arguments this falls back to ordinal 0, the first OwnerType; a stored ordinal
     * outside the enum's range throws.
     */
    fun extractOwnerType(): OwnerType {
        return OwnerType.values()[this.arguments?.getInt(ARG_OWNER_TYPE) ?: 0]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment system adds the
        // returned root itself.
        vv = ViewAccountSettingsBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the account lets showAccount fill the next view again.
        account = null
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        v.btnBack.setOnClickListener { activity?.onBackPressed() }
        v.btnEdit.setOnClickListener { accountPresenter.editClicked() }
        v.btnSettings.setOnClickListener { accountPresenter.accountsSettingsClick() }

        // The router is replaced for each new view, so navigation targets this fragment instance.
        accountPresenter.router = createAccountRouter()

        v.groupRadios.setOnCheckedChangeListener(radioListener)
        v.swRecording.setOnCheckedChangeListener(recordingCheckedChange)
        v.etForwardingNumber.addTextChangedListeners { text -> accountPresenter.forwardingNumberChanged(text.toString()) }
    }

    @ProvidePresenter
    fun providePresenter(): AccountPresenter = AccountPresenter()

    override fun showEmptyAccount() {}

    override fun showAccount(account: Account) {
        // Controls are filled only from the first account shown for this view
        if (this.account != null) return

        this.account = account

        // When several flags are set, DND wins, then smart DND, then forwarding. For example,
        // isDND and autoForwardingEnabled both true selects the DND radio.
        when {
            account.isDND -> v.groupRadios.check(R.id.radio_dnd)
            account.isSmartDnd -> v.groupRadios.check(R.id.radio_smart_dnd)
            account.autoForwardingEnabled -> v.groupRadios.check(R.id.radio_call_forwarding)

            else -> v.groupRadios.check(R.id.radio_incoming_calls)

        }

        v.swRecording.isChecked = account.recordCallEnabled

        v.etForwardingNumber.setText(account.autoForwardingNumber)

        // Applies the same enable rule as radioListener to the initial state.
        if (v.radioCallForwarding.isChecked) ViewUtils.enableView(v.etForwardingNumber) else ViewUtils.disableView(v.etForwardingNumber)
    }

    override fun setupFilterData(filterData: FilterData) {}

    companion object {

        /**
         * newInstance and extractOwnerId both read this constant, so the stored key and the lookup
         * key stay in step.
         */
        private const val ARG_OWNER_ID = "ARG_ACCOUNT_ID"
        private const val ARG_OWNER_TYPE = "ARG_OWNER_TYPE"

        @JvmStatic
        fun newInstance(ownerId: Int, ownerType: OwnerType): AccountSettingsFragment {
            return AccountSettingsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_OWNER_ID, ownerId)
                    // Stored as an ordinal that extractOwnerType uses as an index into values(),
                    // so reordering OwnerType changes what a saved argument means.
                    putInt(ARG_OWNER_TYPE, ownerType.ordinal)
                }
            }
        }
    }
}
