/*
 * Lists contact accounts in a tablet settings screen and lets the user add one through a dropdown
 * under the add button, or clear, remove, sync or enable each listed account. Adding starts an
 * auth flow on the first available account. The activity's intent is passed to that account's auth
 * manager in onResume, but only while authIntentLocked is false, and the saved default intent is
 * then put back. The auth callbacks either reject a duplicate account name or store the new
 * account, reload the list and start a sync. The adapter forwards row clicks and switch changes to
 * lambdas set by the fragment, and registers a sync listener per account id, which onDestroyView
 * removes.
 */
package center.call.app.ui.fragment.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import call.center.shared.ext.invisible
import call.center.shared.ext.visible
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.ui.ViewUtils

import center.call.app.injection.TabletInjector
import center.call.app.tablet.R
import center.call.app.tablet.databinding.ContactsAccountItemTabletBinding
import center.call.app.tablet.databinding.FragmentCrmSectionSettingsTabletBinding
import center.call.app.tablet.databinding.SettingsAccountsDropdownBinding
import center.call.contacts.behaviour.IAuthResponse
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.behaviour.ISyncListener
import center.call.contacts.managers.SynchronizationManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.domain.repository.Preferences

import javax.inject.Inject

/**
 * Builds the account list and popup in onViewCreated, handles auth results in onResume, and keeps
 * the auth lock and default intent across recreation through the saved state.
 */
class CrmSectionTabletFragment : Fragment() {

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate.
     */
    companion object {
        const val DEFAULT_INTENT_FLAG = "default_intent"
        const val AUTH_INTENT_LOCK_FLAG = "auth_intent_lock"
    }

    /**
     * Account used as the template for every account added from the dropdown. It takes the first
     * entry of loadAvailableContactsAccounts().
     */
    private lateinit var googleAccount: IContactsAccount
    /**
     * Binding is set in onCreateView and cleared in onDestroyView. Reading v outside that window
     * throws, because of the !! operator.
     */
    private var vv: FragmentCrmSectionSettingsTabletBinding? = null
    private val v get() = vv!!

    private val adapter = ContactsAccountsAdapter()
    /**
     * While true, onResume leaves the activity intent alone. Only the add-account click sets it to
     * false, just before auth starts.
     */
    private var authIntentLocked = true
    /**
     * Intent the activity held before auth, put back after the auth intent has been handled.
     */
    private lateinit var defaultIntent: Intent

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TabletInjector.component.inject(this)
        // first() throws if no contacts account is available.
        googleAccount = contactsAccountsFactory.loadAvailableContactsAccounts().first()
        // With no saved state the lock defaults to true, so a fresh screen never treats its launch
        // intent as an auth result.
        authIntentLocked = savedInstanceState?.getBoolean(AUTH_INTENT_LOCK_FLAG) ?: true
        // After recreation the intent captured on first creation comes from the bundle, not from
        // the activity's current intent.
        defaultIntent =
            if (savedInstanceState != null) savedInstanceState.getParcelable<Intent>(DEFAULT_INTENT_FLAG)!!
            else activity!!.intent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = FragmentCrmSectionSettingsTabletBinding.inflate(inflater, container, false)
        return v.root
    }

    /**
     * Drops the auth callbacks that point at this fragment and removes the sync listener of every
     * account, looked up by id, before the binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        googleAccount.authManager?.apply {
            clearCallbacks()
        }

        contactsAccountsFactory.loadAllAccounts().forEach {
            SynchronizationManager.removeListener(it.id)
        }
        vv = null
    }

    override fun onResume() {
        super.onResume()
        // Handles one auth result per armed attempt: handleAuth gets the intent, the activity
        // intent is reset to defaultIntent and the lock is set again, so a later resume does not
        // pass the same intent a second time.
        if (!authIntentLocked) {
            activity?.intent?.also {
                googleAccount.authManager?.handleAuth(it)
                activity?.intent = defaultIntent
                authIntentLocked = true
            }
        }
    }

    /**
     * Both values are saved so an auth attempt still pending survives recreation of the fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(DEFAULT_INTENT_FLAG, defaultIntent)
        outState.putBoolean(AUTH_INTENT_LOCK_FLAG, authIntentLocked)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Popup layout and window are created once for each view. The click listener below toggles
        // them.
        val popupBinding = SettingsAccountsDropdownBinding.inflate(LayoutInflater.from(context))
        v.addAccountButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Match the dropdown width to the add-account button once it is laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Removes itself after the first layout pass, so the dropdown container copies the
                // button's width only once.
                override fun onGlobalLayout() {
                    popupBinding.container.layoutParams.width = v.addAccountButton.width
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        val popupWindow = PopupWindow(popupBinding.root, WRAP_CONTENT, WRAP_CONTENT, true)
        PopupWindowCompat.setWindowLayoutType(
            popupWindow,
            WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        )

        v.addAccountButton.setOnClickListener {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {
                // Places the popup's top-left corner at the button's bottom-left corner on screen.
                // For example, a button at (40, 300) with height 60 puts the popup at (40, 360).
                val viewLocation = IntArray(2)
                v.addAccountButton.getLocationOnScreen(viewLocation)
                popupWindow.showAtLocation(
                    v.addAccountButton,
                    Gravity.NO_GRAVITY,
                    viewLocation[0],
                    viewLocation[1] + v.addAccountButton.height
                )
            }
        }
        // Row listeners are attached after the adapter is set. Rows read the lambdas only when
        // clicked, so this order is enough.
        adapter.items = contactsAccountsFactory.loadAllAccounts()
        v.rvAccounts.adapter = adapter
        googleAccount.also { googleAccount ->
            setAuthCallbacks(googleAccount)
            popupBinding.addGoogleAccount.setOnClickListener {
                // The overlay blocks input until onAuthComplete or onAuthFailure unlocks it.
                lockUi(true)
                // Arms onResume to handle the intent that the auth flow returns.
                authIntentLocked = false
                googleAccount.authManager?.auth(requireActivity())
                popupWindow.dismiss()
            }
        }

        adapter.setBtnClearClickListener {
            clearAccount(it)
        }
        adapter.setBtnRemoveClickListener {
            removeAccount(it)
        }
        // Queued by account. The row's sync listener disables its controls while the sync runs.
        adapter.setBtnSyncClickListener {
            SynchronizationManager.addSyncToQueue(it)
        }
        // Stores the enabled state through the account's actions, then refreshes the recent calls.
        adapter.setSwitchChangeListener { account, isChecked ->
            account.actions.setEnabled(isChecked)
            callHistoryManager.updateRecents()
        }
    }

    /**
     * Asks for confirmation first. Only Yes clears the account; No just closes the dialog.
     */
    private fun clearAccount(account: IContactsAccount) {
        AlertDialog.Builder(activity!!).apply {
            setTitle(R.string.app_name)
            setMessage(R.string.clear_contact_message)
            setPositiveButton(android.R.string.yes) { _, _ ->
                account.actions.clearAccount()
            }
            setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    /**
     * After confirmation the account is removed, and its completion callback reloads the whole
     * list from the factory.
     */
    private fun removeAccount(account: IContactsAccount) {
        AlertDialog.Builder(activity!!).apply {
            setTitle(R.string.app_name)
            setMessage(R.string.delete_contact_account_message)
            setPositiveButton(android.R.string.yes) { _, _ ->

                account.actions.removeAccount {
                    adapter.items = contactsAccountsFactory.loadAllAccounts()
                }
            }
            setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    private fun lockUi(isLocked: Boolean) {
        v.flUiLocker.visibility = if (isLocked) View.VISIBLE else View.GONE
    }

    /**
     * Formats the string resource with args before showing it as a short toast.
     */
    private fun showError(@StringRes id: Int, vararg args: Any) {
        Toast.makeText(context, getString(id, *args), Toast.LENGTH_SHORT).show()
    }

    private fun showError(err: String) {
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show()
    }


    private fun setAuthCallbacks(account: IContactsAccount) {
        account.authManager?.setupCallbacks(object : IAuthResponse {
            // Rejects the result when any stored account already has the returned accountName: an
            // error toast is shown, the UI is unlocked and nothing is stored.
            override fun onAuthComplete(authState: String, token: String, accountName: String) {
                val accountsWithSameEmail =
                    contactsAccountsFactory.dbContactsAccountsManager.getContactAccountByParam(
                        "accountName" to accountName
                    )
                if (accountsWithSameEmail.isNotEmpty()) {
                    showError(R.string.error_account_with_email_exists, accountName)
                    lockUi(false)
                    return
                }

                // Builds the database record from the template account, filled with the returned
                // auth state, token and name, and marked enabled and visible.
                val newDbAccount = contactsAccountsFactory.accountToRealmAccount(account).apply {
                    setEnabled(true)
                    this.authState = authState
                    authToken = token
                    visible = true
                    this.accountName = accountName
                }
                contactsAccountsFactory.addAccountToDB(newDbAccount)
                adapter.items = contactsAccountsFactory.loadAllAccounts()
                // Posted to the main looper, so the sync and the unlock run after this callback
                // returns. The account is reloaded by id, so synchronizeAccount runs on the stored
                // record.
                Handler(Looper.getMainLooper()).post {
                    contactsAccountsFactory.loadAccountById(newDbAccount.id)?.actions?.synchronizeAccount()
                    lockUi(false)
                }
            }

            // Failure only unlocks the UI. The message is not shown.
            override fun onAuthFailure(message: String) {
                lockUi(false)
            }
        })
    }


    /**
     * Binds each IContactsAccount to a row. Click and switch events go to lambdas supplied by the
     * fragment; a null lambda makes the event do nothing.
     */
    private class ContactsAccountsAdapter :
        RecyclerView.Adapter<ContactsAccountsAdapter.ContactsAccountVH>() {
        class ContactsAccountVH(
            val v: ContactsAccountItemTabletBinding
        ) : RecyclerView.ViewHolder(v.root)

        /**
         * Every assignment triggers a full rebind of all rows.
         */
        var items: List<IContactsAccount> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private var onBtnClearClick: ((IContactsAccount) -> Unit)? = null
        private var onBtnRemoveClick: ((IContactsAccount) -> Unit)? = null
        private var onBtnSyncClick: ((IContactsAccount) -> Unit)? = null
        private var onSwitchCheckedChange: ((IContactsAccount, Boolean) -> Unit)? = null

        fun setBtnClearClickListener(action: (IContactsAccount) -> Unit) {
            onBtnClearClick = action
        }

        fun setBtnRemoveClickListener(action: (IContactsAccount) -> Unit) {
            onBtnRemoveClick = action
        }

        fun setBtnSyncClickListener(action: (IContactsAccount) -> Unit) {
            onBtnSyncClick = action
        }

        fun setSwitchChangeListener(action: (IContactsAccount, Boolean) -> Unit) {
            onSwitchCheckedChange = action
        }

        override fun getItemCount(): Int = items.size

        /**
         * Repeats the bind-time styling when the switch is toggled: name and logo are dimmed to
         * 0.5 alpha when off. Only non-LOCAL, non-SYSTEM accounts have the sync button switched on
         * or off.
         */
        private fun toggleViewsForSwitch(
            account: IContactsAccount,
            holder: ContactsAccountsAdapter.ContactsAccountVH,
            isChecked: Boolean
        ) {
            holder.v.tvAccName.alpha = if (isChecked) 1f else 0.5f
            holder.v.ivAccLogo.alpha = if (isChecked) 1f else 0.5f
            account.run {
                if (type != "LOCAL" && type != "SYSTEM") {
                    if (isChecked) {
                        ViewUtils.enableView(holder.v.btnSync)
                    } else {
                        ViewUtils.disableView(holder.v.btnSync)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ContactsAccountVH, position: Int) {
            items[position].apply {
                holder.v.tvAccName.text = accountName
                // The old listener is removed before isChecked is set, so a recycled row does not
                // report the previous account's change.
                holder.v.accountSwitch.setOnCheckedChangeListener(null)
                holder.v.accountSwitch.isChecked = enable
                holder.v.tvAccName.alpha = if (enable) 1f else 0.5f
                holder.v.ivAccLogo.alpha = if (enable) 1f else 0.5f
                // Type decides the buttons. LOCAL shows only clear-call-history. SYSTEM shows
                // none. Any other type shows remove and sync, with sync enabled only while the
                // account is enabled.
                when (type) {
                    "LOCAL" -> {
                        holder.v.btnClearCallHistory.visible()
                        holder.v.btnSync.invisible()
                        holder.v.btnRemove.invisible()
                    }
                    "SYSTEM" -> {
                        holder.v.btnClearCallHistory.invisible()
                        holder.v.btnSync.invisible()
                        holder.v.btnRemove.invisible()
                    }
                    else -> {
                        holder.v.btnClearCallHistory.invisible()
                        holder.v.btnSync.visible()
                        if (!enable) {
                            ViewUtils.disableView(holder.v.btnSync)
                        } else {
                            ViewUtils.enableView(holder.v.btnSync)
                        }
                        holder.v.btnRemove.visible()
                    }
                }
                // The logo is set only when the account provides an image id.
                accountImageId?.also {
                    holder.v.ivAccLogo.setImageResource(it)
                }

                holder.v.btnClearCallHistory.setOnClickListener {
                    onBtnClearClick?.invoke(this)
                }

                holder.v.btnRemove.setOnClickListener {
                    onBtnRemoveClick?.invoke(this)
                }

                holder.v.btnSync.setOnClickListener {
                    onBtnSyncClick?.invoke(this)
                }

                // Updates the row styling before telling the fragment about the change.
                holder.v.accountSwitch.setOnCheckedChangeListener { _, isChecked ->
                    toggleViewsForSwitch(this, holder, isChecked)
                    this@ContactsAccountsAdapter.onSwitchCheckedChange?.invoke(this, isChecked)
                }

                // A listener is registered under the account's id on each bind; onDestroyView
                // removes them by the same ids.
                SynchronizationManager.addListener(
                    object : ISyncListener {
                        // Disables sync, remove and the switch directly. onSyncEnd re-enables them
                        // through a post to the main looper.
                        override fun onSyncStart() {
                            ViewUtils.disableView(holder.v.btnSync)
                            ViewUtils.disableView(holder.v.btnRemove)
                            ViewUtils.disableView(holder.v.accountSwitch)
                        }

                        override fun onSyncEnd() {
                            Handler(Looper.getMainLooper()).post {
                                ViewUtils.enableView(holder.v.btnSync)
                                ViewUtils.enableView(holder.v.btnRemove)
                                ViewUtils.enableView(holder.v.accountSwitch)
                            }
                        }
                    }, id
                )

            }
        }

        /**
         * Inflates the row without attaching it; RecyclerView adds it to the parent itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsAccountVH =
            ContactsAccountVH(
                ContactsAccountItemTabletBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )

    }
}
