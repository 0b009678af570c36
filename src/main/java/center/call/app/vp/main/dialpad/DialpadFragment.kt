/*
 * Dialpad screen that forwards key presses, delete clicks, text edits and drag-and-drop events to
 * DialpadPresenter, and renders what the presenter sends back through DialpadContract.View. The
 * view binding exists only between onCreateView and onDestroyView. onStart wires the presenter's
 * router and registers three drop targets and a drag listener with the host IDragActivity, and
 * onStop undoes both. During a drag, showTransfer either swaps in a transfer panel for a contact
 * or arms the number display as a drop target. Dropping a Contact item on either of them transfers
 * that item's call, and onDragEnd restores the dialpad.
 */
package center.call.app.vp.main.dialpad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.ext.addTextChangedListeners
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.ui.dialpad.CommonDialpad
import call.center.shared.utils.RoundedCornersTransformation

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentDialpadBinding
import center.call.app.view.DialpadView
import center.call.domain.model.Contact
import center.call.domain.repository.Preferences
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bradavan.fragmentdraganddrop.DragItem
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDragListener
import com.squareup.picasso.Picasso

import javax.inject.Inject

class DialpadFragment : BaseFragment(), DialpadContract.View, DialpadView.OnDialpadButtonClickListener {

    companion object {
        const val TAG = "Dialpad"

        fun newInstance(): DialpadFragment {
            return DialpadFragment()
        }
    }

    /**
     * Set in onAttachToContext. The host must implement IDragActivity, or the cast there throws.
     */
    private lateinit var dragActivity: IDragActivity

    @Inject
    lateinit var preferences: Preferences

    @InjectPresenter
    lateinit var presenter: DialpadPresenter

    /**
     * Non-null only from onCreateView until onDestroyView. The v property unwraps it.
     */
    private var vv: FragmentDialpadBinding? = null

    /**
     * Handed to the presenter in onStart and removed in onStop, so navigation only happens while
     * the fragment is started. Both paths cast the host activity to ContactsAccountNavigator.
     */
    private val dialpadRouter = object : DialpadRouter {
        override fun navigateToCreateContact() {
            (activity as ContactsAccountNavigator).createContactWithNumber(v.tvNumberDisplay.text.toString())
        }

        // contactAccountId is converted with toInt() for the navigator call.
        override fun navigateToEditContact(contact: Contact) {
            (activity as ContactsAccountNavigator).createContactWithAccount(
                contact.id,
                contact.contactAccountId.toInt()
            )
        }
    }

    /**
     * Throws if used outside the binding's lifetime.
     */
    private val v: FragmentDialpadBinding
        get() = vv!!

    private fun clickAddContact(view: View) {
        presenter.clickAddContact()
    }

    private fun clickDelete(view: View) {
        presenter.clickDelete()
    }

    private fun longClickDelete(view: View): Boolean {
        return presenter.longClickDelete()
    }

    private val onDragListener = object : OnDragListener {
        override fun onDragOverEnd(dragItem: DragItem?) {

        }

        // Over the dialpad container, a "CONTACT" drag is reported to the presenter as is. Any
        // other tag is labelled "transfer" and reported as an active-call drag. Over the number
        // display, a non-contact drag gets the same label and is reported separately.
        override fun onDragOverStart(target: DropTarget?, dragItem: DragItem?, tag: String?, value: Any?) {
            if (target == v.loDialpadContainer) {
                if (tag == "CONTACT") presenter.onDragOverStart()
                else {
                    dragItem?.setDragMessageTop(getString(R.string.transfer))
                    presenter.onDragOverActiveCall()
                }
            }
            if (vv != null) {
                if (target == v.loNumberDisplay) {
                    if (tag != "CONTACT") {
                        dragItem?.setDragMessageTop(getString(R.string.transfer))
                        presenter.onDragOverNumberDisplay()
                    }
                }
            }
        }

        override fun onDragStart(dragItem: DragItem?, tag: String?, value: Any?) {

        }

        // Whenever a drag ends, the dialpad comes back in place of any transfer panel that
        // showTransfer(Contact) showed.
        override fun onDragEnd() {
            showDialpad()
        }
    }

    private fun showDialpad() {
        v.loTransferCall.gone()
        v.loDialpadContainer.visible()
    }

    override fun appendDigit(digit: Char) {
        // Any text change this causes reaches the presenter through the listener set in
        // onViewCreated.
        CommonDialpad.addCharacter(digit, v.tvNumberDisplay)
    }

    override fun onAttachToContext(context: Context) {
        dragActivity = context as IDragActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields, such as preferences, before the view is built.
        PhoneInjector.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentDialpadBinding.inflate(layoutInflater, container, false)

        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onDialpadButtonClick(view: View) {
        // Dialpad buttons carry their character in the view tag, so a non-Char tag throws here.
        presenter.onDialpadButtonClick(view.tag as Char)
    }

    /**
     * A long press sends the given character down the same path as a click.
     */
    override fun onDialpadLongClick(character: Char) = presenter.onDialpadButtonClick(character)

    override fun onResume() {
        super.onResume()
        // The presenter's onStart runs on every resume.
        presenter.onStart()
    }

    override fun onStart() {
        super.onStart()

        trackFragment(TAG)

        presenter.router = dialpadRouter

        // All three targets are registered under TAG, so removeAllItemsForTag in onStop clears
        // them in one call.
        dragActivity.addDropTarget(v.loDialpadContainer, TAG)
        dragActivity.addDropTarget(v.loNumberDisplay, TAG)
        dragActivity.addDropTarget(v.droppableView, TAG)
        dragActivity.addOnDragOverListener(onDragListener)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        presenter.router = null

        dragActivity.removeOnDragOverListener(onDragListener)
        dragActivity.removeAllItemsForTag(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.viewDialpad.onDialpadButtonClickListener = this
        StatisticsManager.getInstance().trackScreen(PageName.Dialpad)
        v.btnDelete.setOnClickListener(::clickDelete)
        v.btnDelete.setOnLongClickListener(::longClickDelete)
        v.btnAddContact.setOnClickListener(::clickAddContact)
        // Keeps the system keyboard from opening when the number field gets focus, so input comes
        // from the dialpad buttons.
        v.tvNumberDisplay.showSoftInputOnFocus = false

        // Every edit, whether from the dialpad or from showNumber, is passed to the presenter as a
        // string.
        v.tvNumberDisplay.addTextChangedListeners { text ->
            val number = text.toString()
            presenter.onNumberChangedByEditText(number)
        }

        // FILL_DIALPAD is read only on first creation. After recreation savedInstanceState is
        // non-null, so null is passed and the prefilled number is not applied again.
        val dialNumber = if (savedInstanceState == null && arguments != null) arguments!!.getString("FILL_DIALPAD") else null
        presenter.onViewCreated(dialNumber)
    }

    override fun removeDigit() {
        CommonDialpad.removeCharacter(v.tvNumberDisplay)
    }

    override fun showContactEditIcon(isShown: Boolean) {
        // true shows the edit icon, false shows the add icon.
        if (isShown) v.btnAddContact.setImageResource(R.mipmap.edit)
        else v.btnAddContact.setImageResource(R.drawable.add_item)
    }

    override fun showNumber(dialedNumber: String) {
        v.tvNumberDisplay.setText(dialedNumber)
    }

    override fun showTransfer(toContact: Contact?) {
        // A null contact leaves the layout unchanged.
        if (toContact != null) {
            v.loTransferCall.visible()
            v.loDialpadContainer.gone()
            v.ivContactPhoto.tag = toContact
            // The photo is scaled to fit a square of contact_photo_inner_size pixels and given
            // rounded corners. Without a photo, a negative contactAccountId gets the
            // unknown-contact icon and any other value gets an empty image.
            if (toContact.photoUri.isNotEmpty()) {
                val innerSize = resources.getDimensionPixelSize(R.dimen.contact_photo_inner_size)
                Picasso.get()
                    .load(toContact.photoUri)
                    .resize(innerSize, innerSize)
                    .centerInside()
                    .transform(RoundedCornersTransformation())
                    .into(v.ivContactPhoto)
            } else {
                if (toContact.contactAccountId < 0)
                    v.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact)
                else
                    v.ivContactPhoto.setImageBitmap(null)
            }
            v.tvContactName.text = toContact.displayName

            // The droppable view holds this contact as its data, so the drop handler below reads
            // the target number from it.
            v.droppableView.setData(toContact)
            v.droppableView.priorityRank = 1
            v.droppableView.dropTargetTag = "CONTACT_VIEW  "
            // Only Contact drops act. The dropped item's currentCallId is transferred to the first
            // phone number of the shown contact; if that contact has no numbers, nothing happens.
            v.droppableView.setOnDropListener { target, droppableView, tag, priorityLabel, value ->
                if (value is Contact) {
                    (target.data as Contact).phoneNumbers.firstOrNull()?.let {
                        presenter.transferCallToContact(value.currentCallId, it.number)
                    }
                }
            }
        }
    }

    override fun showTransfer(number: String) {
        // Arms the number display as a drop target that holds the given number.
        v.loNumberDisplay.setData(number)
        v.loNumberDisplay.priorityRank = 1
        v.loNumberDisplay.dropTargetTag = "CONTACT_VIEW  "
        v.loNumberDisplay.setOnDropListener { target, droppableView, tag, priorityLabel, value ->
            if (value is Contact) {
                // A dropped Contact transfers its currentCallId to that number, as long as the
                // target's data is a String.
                if (target.data is String) presenter.transferCallToContact(value.currentCallId, target.data as String)
            }
        }
    }
}
