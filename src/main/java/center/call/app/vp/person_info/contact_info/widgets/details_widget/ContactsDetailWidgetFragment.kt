/*
 * Shows a compact details cell for one contact: its phone numbers, a blocked or favourite icon,
 * and a pie of SIP line colours. The contact id travels in the fragment arguments to
 * providePresenter, which builds the presenter; the presenter then calls showContact and
 * loadSipLineSetting. showContact stores the contact, which loadSipLineSetting needs, and then
 * calls it itself, so the pie is drawn whichever call arrives first. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.ext.gone
import call.center.shared.ext.invisible
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState
import call.center.shared.ui.SipLineColorUIFacade

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.ContactDetailsCellLayoutBinding
import center.call.app.vp.main.MainActivity
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

class ContactsDetailWidgetFragment : BaseFragment(), ContactDetailsView {
    companion object {
        const val TAG = "ContactsDetailWidgetFragment"
        private const val CONTACT_ID = "CONTACT_ID"
        /**
         * Stores the id in the arguments bundle, so it is available again when the system
         * recreates the fragment.
         */
        fun getInstance(contactId: Int): ContactsDetailWidgetFragment {
            val fragment = ContactsDetailWidgetFragment()
            val args = Bundle()
            args.putInt(CONTACT_ID, contactId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns -1 when no arguments are set. A bundle that lacks the key gives Bundle.getInt's
     * default of 0.
     */
    private fun getContactId(): Int {
        return if (arguments == null) -1 else arguments?.getInt(CONTACT_ID) ?: -1
    }

    /**
     * vv is nulled in onDestroyView, and v throws if read outside the view's lifetime. Every setup
     * method relies on being called only while the view exists.
     */
    private var vv: ContactDetailsCellLayoutBinding? = null
    private val v: ContactDetailsCellLayoutBinding
        get() = vv!!

    private var currentContact: Contact? = null

    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @InjectPresenter
    lateinit var presenter: ContactDetailsPresenter

    init {
        PhoneInjector.component.inject(this)
    }
    
    private fun hideSipLineSetting() {
        gone(v.linesPieView)
    }

    /**
     * Draws a single slice in the colour that getColorForSipLine gives for the contact's chosen
     * line value.
     */
    private fun setupChoosenSipLine(defaultSipLine: Long) {
        val color = resources.getColor(sipLineColorUIFacade.getColorForSipLine(defaultSipLine))
        visible(v.linesPieView)
        v.linesPieView.setupPie(1, null, color)
    }

    /**
     * With two or more lines, draws one slice per line, coloured by each line's sipAccountId. For
     * example, three lines give setupPie(3, null, c0, c1, c2). With fewer than two lines, the pie
     * is hidden.
     */
    private fun setupMisc() {
        val sipLines = sipLinesManager.sipLines
        if (sipLines.size < 2) {
            hideSipLineSetting()
            return
        }
        val colors = IntArray(sipLines.size)
        for (i in sipLines.indices) {
            val line = sipLines[i]
            colors[i] = resources.getColor(sipLineColorUIFacade.getColorForSipAccount(line.sipAccountId))
        }
        visible(v.linesPieView)
        v.linesPieView.setupPie(colors.size, null, *colors)
    }

    /**
     * No numbers shows only a centred placeholder. One number fills only the favourite row. Two or
     * more show the first number flagged favourite (or else the first number) plus a count of the
     * rest. For example, 4 numbers show the plural string for 3.
     */
    private fun setupNumbers(phones: List<PhoneNumber>) {
        if (phones.isEmpty()) {
            visible(v.tvAdditionalNumbers)
            gone(v.tvFavoriteNumber)
            v.tvAdditionalNumbers.setText(R.string.no_numbers)
            v.tvAdditionalNumbers.gravity = Gravity.CENTER
            return
        } else {
            // Gravity is reset because an earlier empty-list call may have set it to CENTER on
            // this same view.
            v.tvAdditionalNumbers.gravity = Gravity.START
        }

        if (phones.size == 1) {
            visible(v.tvFavoriteNumber)
            gone(v.tvAdditionalNumbers)
            v.tvFavoriteNumber.text = phones[0].number
        } else {
            val favorite = phones.firstOrNull { it.isFavorite } ?: phones[0]
            visible(v.tvFavoriteNumber)
            v.tvFavoriteNumber.text = favorite.number
            visible(v.tvAdditionalNumbers)
            val additionalCount = phones.size - 1
            if (additionalCount > 0)
                v.tvAdditionalNumbers.text = resources.getQuantityString(R.plurals.additional_number_count, additionalCount, additionalCount)
        }
    }

    /**
     * Draws one slice in the colour of the manager's default line's account. It is hidden when
     * there is no default line or fewer than two lines.
     */
    private fun setupUndefined() {
        val sipLine = sipLinesManager.defaultSipLine
        if (sipLine == null || sipLinesManager.sipLines.size < 2) {
            hideSipLineSetting()
            return
        }

        val color = resources.getColor(sipLineColorUIFacade.getColorForSipAccount(sipLine.sipAccountId))
        visible(v.linesPieView)
        v.linesPieView.setupPie(1, null, color)
    }

    override fun loadSipLineSetting() {
        // Returns early until showContact has stored a contact, so a line-list update that arrives
        // first draws nothing.
        val contact = currentContact ?: return
        val defaultSipLineId = contact.defaultSipLineId
        // A stored value of 0 draws every line, -1 falls back to the default line, and any other
        // value is passed on as a specific line.
        if (defaultSipLineId == 0L) {
            setupMisc()
        } else if (defaultSipLineId == -1L) {
            setupUndefined()
        } else {
            setupChoosenSipLine(contact.defaultSipLineId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = ContactDetailsCellLayoutBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    @ProvidePresenter
    fun providePresenter(): ContactDetailsPresenter {
        // requireArguments is reached only when arguments is non-null, so it does not throw here.
        // A missing key yields 0 rather than -1.
        val contactId = if (arguments == null) -1 else requireArguments().getInt(CONTACT_ID)
        return ContactDetailsPresenter(contactId)
    }

    override fun showContact(contact: Contact) {
        this.currentContact = contact

        setupNumbers(contact.phoneNumbers)            

        // Blocked takes precedence: a blocked favourite shows only the blocked icon.
        if (contact.isBlocked) {
            visible(v.ivBlocked)
            invisible(v.ivFavourite)
        } else if (contact.contactCategoryId == Contact.CATEGORY_FAVOURITE) {
            invisible(v.ivBlocked)
            visible(v.ivFavourite)
        } else {
            invisible(v.ivBlocked)
            invisible(v.ivFavourite)
        }

        // A click pushes the account settings and details screen for this contact onto
        // MainActivity. If the host is another activity, the click does nothing. The listener is
        // replaced on each showContact.
        v.detailsCellContainer.setOnClickListener {
            (activity as? MainActivity)?.let {
                it.pushState(ScreenState.AccountSettingsAndDetails(getContactId(), OwnerType.Contact))
            }
        }

        // Called here to cover a line-list emission that arrived before any contact and was
        // skipped.
        loadSipLineSetting()
    }
}
