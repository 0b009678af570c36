/*
 * Shows one contact's details screen and forwards user actions to a ContactInfoPresenter. The
 * presenter is built from the owner id in the fragment arguments and calls showContact.
 * showContact stores the contact and fills the edit, favorite, block, SIP line and phone number
 * views through the setup helpers. One click listener dispatches on view id and on view tag to
 * presenter calls. The view binding exists only between onCreateView and onDestroyView, and every
 * helper reaches it through v, so they must run inside that window.
 */
package center.call.app.vp.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contact_info.ContactInfoPresenter
import call.center.shared.mvp.contact_info.ContactInfoView
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.SipLineColorUIFacade

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.ViewContactSettingsBinding
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.domain.model.SipLine

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

class ContactDetailsFragment : BaseFragment(), ContactInfoView {

    /**
     * Last contact passed to showContact. It stays null until then, so handlers that need a
     * contact do nothing before the first showContact.
     */
    private var contact: Contact? = null

    private lateinit var adapter: PhoneNumberAdapter

    @InjectPresenter
    lateinit var contactPresenter: ContactInfoPresenter

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var colorUIFacade: SipLineColorUIFacade

    /**
     * Backing field for v. It is set in onCreateView and cleared in onDestroyView.
     */
    private var vv: ViewContactSettingsBinding? = null

    /**
     * Holds the five SIP line buttons, filled in onViewCreated. The view at position i shows the
     * i-th sorted SIP line.
     */
    private var linesViews = arrayListOf<ImageView>()

    init {
        // Injection runs in the constructor, so sipLinesManager and colorUIFacade are set before
        // any lifecycle callback uses them.
        PhoneInjector.component.inject(this)
    }

    /**
     * Shared by the back, edit, misc and SIP line buttons and by the phone rows handed to the
     * adapter. Phone rows and favorite-number buttons carry a PhoneNumber tag. Any view with an
     * unmatched id that carries a Long tag, as SIP line buttons do, sets that id as the default
     * line.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btnBack -> {
                activity?.onBackPressed()
            }
            R.id.btnFavorite -> {
                contact?.let {
                    contactPresenter.clickContactFavorite(it)
                }
            }
            R.id.btnEdit -> {
                contact?.let {
                    editContact(it)
                }
            }
            R.id.btnFavoriteNumber -> {
                (view.tag as? PhoneNumber)?.let { phoneNumber ->
                    contactPresenter.clickNewFavoriteNumber(phoneNumber)
                }
            }
            R.id.id_phone_number_view -> {
                (view.tag as? PhoneNumber)?.let { phoneNumber ->
                    contactPresenter.clickPhoneNumber(phoneNumber, requireActivity())
                }
            }
            R.id.btnMisc -> {
                // The misc button sets default line id 0, the same value for which setupSipLines
                // draws the misc border.
                contact?.let { contactPresenter.clickNewDefaultSipLine(it, 0L) }
            }
            else -> {
                (view.tag as? Long)?.let { sipLineId ->
                    contactPresenter.clickNewDefaultSipLine(contact, sipLineId)
                }
            }
        }
    }

    /**
     * Opens the editor through the hosting activity, which must implement
     * ContactsAccountNavigator. The Long account id is narrowed with toInt.
     */
    private fun editContact(item: Contact) {
        (activity as ContactsAccountNavigator).createContactWithAccount(
                item.id,
                item.contactAccountId.toInt()
        )
    }

    private fun clickFavorite(v: View, isChecked: Boolean) {
        contact?.let {
            contactPresenter.clickContactFavorite(it)
        }
    }

    private fun setupEditButton(contact: Contact?) {
        // An account id of 0 or more gets the change icon. A negative id or a null contact gets
        // the add icon.
        val hasAccount = contact?.let { it.contactAccountId >= 0 } ?: false
        v.btnEdit.setImageResource(if (hasAccount) R.drawable.change_item else R.drawable.add_item)
    }

    private fun setupFavoriteButton(contact: Contact?) {

        // Account id -1 hides the favorite control. A null contact does not match this check, so
        // the control stays visible and unchecked.
        if (contact?.contactAccountId == -1L) {
            v.favoriteHolder.gone()
            return
        }
        v.favoriteHolder.visible()

        val isFavorite = contact?.let {
            contact.contactCategoryId == Contact.CATEGORY_FAVOURITE
        } ?: false

        // The listener is detached while the checked state is set, so the programmatic change does
        // not reach the presenter as a user toggle. It is reattached afterwards.
        v.btnFavorite.setOnCheckedChangeListener(null)
        v.btnFavorite.setChecked(isFavorite)
        v.btnFavorite.setOnCheckedChangeListener { v, isChecked -> clickFavorite(v, isChecked) }
    }

    private fun setupBlockButton(contact: Contact?) {
        v.blockHolder.visible()
        // Uses the same detach, set, reattach order as the favorite switch. The new listener
        // toggles blocking through the presenter whatever isChecked is.
        v.btnBlocked.setOnCheckedChangeListener(null)
        v.btnBlocked.setChecked(contact?.isBlocked ?: false)
        v.btnBlocked.setOnCheckedChangeListener { v, isChecked ->
            contact?.let { contactPresenter.clickBlockContact(it) }
        }
    }

    private fun setupSipLineView(contact: Contact, sipLine: SipLine, lineView: ImageView) {
        lineView.visibility = View.VISIBLE
        // The click listener's fallback branch reads this Long tag back as the line id.
        lineView.tag = sipLine.id
        if (sipLine.id == contact.defaultSipLineId) {
            lineView.setImageResource(colorUIFacade.getSelectedResourceDrawableForSipAccount(sipLine))
        } else {
            lineView.setImageResource(colorUIFacade.getResourceDrawableForSipAccount(sipLine))
        }
    }


    /**
     * Only called from showContact, and only when more than one SIP line exists.
     */
    private fun setupSipLines(allSipLines: List<SipLine>) {
        val sipAccounts = allSipLines.toMutableList()
        if (sipAccounts.isEmpty()) {
            v.containerSipLines.gone()
            return
        }
        v.containerSipLines.visible()

        val sipAccountColors = IntArray(sipAccounts.size)
        val resources = resources

        // Contact-method lines first, the rest by ascending priority
        sipAccounts.sortWith(Comparator { o1, o2 ->
            return@Comparator when {

                // A line that is a contact method sorts first whenever it is o1, otherwise
                // whenever it is o2. Below that, lines sort by priority: priorities 3 and 1
                // compare as 1, so the priority-1 line comes first, and equal priorities return 0.
                o1.isContactMethod -> -1
                o2.isContactMethod -> 1

                o1.priority > o2.priority -> 1
                else -> if (o1.priority >= o2.priority) {
                    o1.priority.compareTo(o2.priority)
                } else {
                    -1
                }
            }
        })


        var pIndex = 0
        // Each of the five views shows the line at its index or is hidden. With three lines, views
        // 0 to 2 are filled and views 3 and 4 are gone.
        linesViews.indices.forEach { i ->
            if (sipAccounts.getOrNull(i) == null) {
                linesViews[i].visibility = View.GONE
            } else {
                sipAccountColors[pIndex++] = resources.getColor(colorUIFacade.getColorForSipAccount(sipAccounts[i].sipAccountId))
                // contact!! relies on showContact having stored the contact before calling this.
                setupSipLineView(contact!!, sipAccounts[i], linesViews[i])
            }
        }

        // The pie gets one slice per sorted line, colored with the values gathered above.
        v.btnMisc.setupPie(sipAccounts.size, null, *sipAccountColors)
        v.btnMisc.drawBorder(contact?.defaultSipLineId == 0L)
    }

    override fun showRecordDialog(call: Call) {
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment adds the returned root itself.
        vv = ViewContactSettingsBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt on every view creation so the list points at the current binding's views.
        linesViews =
            arrayListOf(v.btnSipLine0, v.btnSipLine1, v.btnSipLine2, v.btnSipLine3, v.btnSipLine4)

        linesViews.forEach {
            it.setOnClickListener(onClickListener)
        }

        v.btnBack.setOnClickListener(onClickListener)
        v.btnEdit.setOnClickListener(onClickListener)
        v.btnMisc.setOnClickListener(onClickListener)
        // The adapter shares the mPhoneNumbers list, so setPhoneNumbers refreshes rows by changing
        // that list in place. context!! requires the fragment to be attached.
        adapter = PhoneNumberAdapter(mPhoneNumbers, onClickListener, context!!)
        v.containerPhoneNumbers.setEmptyView(v.tvNoContacts)
    }

    @ProvidePresenter
    fun providePresenter(): ContactInfoPresenter {
        // Moxy calls this to create the presenter. The owner id comes from the arguments written
        // by newInstance.
        return ContactInfoPresenter(extractOwnerId())
    }

    override fun showContact(contact: Contact, isEditable: Boolean) {
        this.contact = contact
        v.editHolder.visibility = if (isEditable) View.VISIBLE else View.GONE
        setupEditButton(contact)
        // The SIP line strip appears only with two or more lines.
        if (sipLinesManager.sipLines.size > 1) {
            setupSipLines(sipLinesManager.sipLines)
        } else {
            v.containerSipLines.gone()
        }
        setupFavoriteButton(contact)
        setupBlockButton(contact)
        setPhoneNumbers(contact.phoneNumbers, sipLinesManager.sipLines.size)
        if (!isEditable) {
            disableEditing()
        } else {
            enableEditing()
        }
        v.btnHolder.visible()
    }

    fun extractOwnerId(): Int {
        // Returns -1 when the fragment has no arguments.
        return arguments?.getInt(ARG_OWNER_ID) ?: -1
    }

    fun extractOwnerType(): OwnerType {
        // Reads back the ordinal stored by newInstance. Without arguments it falls back to the
        // first OwnerType.
        return OwnerType.values()[arguments?.getInt(ARG_OWNER_TYPE) ?: 0]
    }

    private val mPhoneNumbers = mutableListOf<PhoneNumber>()

    private fun setPhoneNumbers(phoneNumbers: List<PhoneNumber>, sipLineCount: Int) {
        mPhoneNumbers.clear()
        mPhoneNumbers.addAll(phoneNumbers)
        // The adapter is attached on the first call and only notified on later calls.
        if (v.containerPhoneNumbers.adapter == null) {
            v.containerPhoneNumbers.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
        // With fewer than two lines the SIP line strip is hidden, so a non-empty list takes its
        // top padding from phone_number_element_vertical_padding instead. An empty list keeps its
        // current padding.
        if (sipLineCount < 2 && phoneNumbers.size > 0) {
            v.containerPhoneNumbers.setPadding(
                    v.containerPhoneNumbers.paddingLeft, resources.getDimensionPixelOffset(R.dimen.phone_number_element_vertical_padding),
                    v.containerPhoneNumbers.paddingRight, v.containerPhoneNumbers.paddingBottom
            )
        }
    }

    private fun disableEditing() {
        v.editHolder.gone()
    }

    private fun enableEditing() {
        v.editHolder.visible()
    }

    private val v: ViewContactSettingsBinding
        get() = vv!!

    companion object {

        private const val ARG_OWNER_TYPE = "ARG_OWNER_TYPE"

        private const val ARG_OWNER_ID = "ARG_ACCOUNT_ID"

        @JvmStatic
        fun newInstance(ownerId: Int, ownerType: OwnerType): ContactDetailsFragment {
            val fragment = ContactDetailsFragment()
            val args = Bundle()
            args.putInt(ARG_OWNER_ID, ownerId)
            // The owner type is stored by ordinal, which extractOwnerType uses as an index into
            // OwnerType.values().
            args.putInt(ARG_OWNER_TYPE, ownerType.ordinal)
            fragment.arguments = args
            return fragment
        }
    }
}
