/*
 * Hosts a contact's header (name, company, position and avatar) together with one detail pane. The
 * pane is switched between contact details, the widget list, notes and recents. The contact id
 * comes from the arguments bundle set by newInstance, and Moxy builds the ContactInfoPresenter
 * with that id. The presenter calls showContact to fill the header. Each set...Fragment method
 * checks what already occupies frameAccountDetails and replaces it only when the requested kind or
 * owner differs.
 */
package center.call.app.vp.person_info.contact_info

import android.os.Bundle
import android.view.View

import call.center.shared.mvp.contact_info.ContactInfoPresenter
import call.center.shared.mvp.contact_info.ContactInfoView
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.utils.ActivityUtils
import call.center.shared.utils.RoundedCornersTransformation

import center.call.app.phone.R
import center.call.app.vp.notes.NoteListFragment
import center.call.app.vp.person_info.BasePersonInfoContainerFragment
import center.call.app.vp.recents.RecentsListFragment
import center.call.app.vp.setting.ContactDetailsFragment
import center.call.domain.model.Call
import center.call.domain.model.Contact

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.squareup.picasso.Picasso

import kotlin.jvm.JvmStatic

class ContactInfoContainerFragment : BasePersonInfoContainerFragment(), ContactInfoView {

    @InjectPresenter
    lateinit var contactInfoPresenter: ContactInfoPresenter

    /**
     * Falls back to -1 when the fragment was created without arguments.
     */
    val contactId : Int
        get() = arguments?.getInt(ARG_CONTACT_ID) ?: -1

    /**
     * Called through the generated presenters binder, so the presenter is bound to the id passed
     * to newInstance.
     */
    @ProvidePresenter
    internal fun provideContactInfoPresenter() : ContactInfoPresenter {
        return ContactInfoPresenter(contactId)
    }

    /**
     * Returns early when the pane already shows contact details for the same owner id and type.
     * Repeated taps then leave it as it is.
     */
    fun setContactDetailsFragemnt(ownerId : Int, ownerType: OwnerType) {
        val currentFragment = this.childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        val contactsDetailWidgetFragment = currentFragment as? ContactDetailsFragment
        if (contactsDetailWidgetFragment != null && contactsDetailWidgetFragment.extractOwnerType() == ownerType &&
            contactsDetailWidgetFragment.extractOwnerId() == ownerId
        ) return
        ActivityUtils.replaceFragment(
            childFragmentManager,
            ContactDetailsFragment.newInstance(ownerId, ownerType),
            R.id.frameAccountDetails, true
        )
    }

    /**
     * Compares only the contact id, since the widget list carries no owner type.
     */
    fun setContactInfoFragment(contactId: Int) {
        val currentFragment = this.childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        val contactInfoWidgetsFragment = currentFragment as? ContactInfoWidgetsFragment
        if (contactInfoWidgetsFragment != null && contactInfoWidgetsFragment.contactId == contactId) return
        ActivityUtils.replaceFragment(
            childFragmentManager,
            ContactInfoWidgetsFragment.newInstance(contactId),
            R.id.frameAccountDetails, true
        )
    }

    fun setNoteListFragment(ownerId: Int, ownerType: OwnerType) {
        val currentFragment = this.childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        val notesWidgetFragment = currentFragment as? NoteListFragment
        if (notesWidgetFragment != null && notesWidgetFragment.extractOwnerType() == ownerType &&
            notesWidgetFragment.extractOwnerId() == ownerId
        ) return
        ActivityUtils.replaceFragment(
            childFragmentManager,
            NoteListFragment.newInstance(ownerId, ownerType),
            R.id.frameAccountDetails, true
        )
    }

    /**
     * Only owner type and id are compared. A request that differs just in missedFilter keeps the
     * list already shown.
     */
    fun setRecentsListFragment(ownerId: Int, ownerType: OwnerType, missedFilter : Boolean) {
        val currentFragment = this.childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        val recentDetailWidgetFragment = currentFragment as? RecentsListFragment
        if (recentDetailWidgetFragment != null && recentDetailWidgetFragment.extractOwnerType() == ownerType &&
            recentDetailWidgetFragment.extractOwnerId() == ownerId
        ) return
        ActivityUtils.replaceFragment(
            childFragmentManager,
            RecentsListFragment.newInstance(ownerId, ownerType, missedFilter),
            R.id.frameAccountDetails, true
        )
    }

    override fun showContact(contact: Contact, isEditable: Boolean) {
        v.tvPersonName.text = contact.displayName
        v.tvCompanyName.text = contact.companyName
        v.tvPosition.text = contact.position

        // These lines only switch the fields to VISIBLE. An empty company or position leaves
        // visibility as it was before.
        if (contact.companyName != null && contact.companyName != "") v.tvCompanyName.visibility = View.VISIBLE
        if (contact.position != null && contact.position != "") v.tvPosition.visibility = View.VISIBLE

        v.ivCamera.visibility = View.GONE
        // The contact is stored in the avatar's tag, so code holding the view can read it back.
        v.ivAvatar.tag = contact
        val photoUri = contact.photoUri
        // A non-empty photo URI is loaded by Picasso at the big contact photo size, with rounded
        // corners. A contact account id of -1 gets the unknown-contact icon. Any other contact has
        // its avatar cleared.
        if (photoUri.isNotEmpty()) {
            val wh = resources.getDimensionPixelSize(R.dimen.contact_photo_size_big)
            Picasso.get()
                .load(photoUri)
                .resize(wh, wh)
                .centerInside()
                .transform(RoundedCornersTransformation())
                .into(v.ivAvatar)
        } else if (contact.contactAccountId == -1L) {
            v.ivAvatar.setImageResource(R.mipmap.ic_unknown_contact)
        } else {
            v.ivAvatar.setImageBitmap(null)
        }
    }

    /**
     * This view command is accepted and ignored on this screen.
     */
    override fun showRecordDialog(call: Call) {
    }

    companion object {
        const val ARG_CONTACT_ID = "ARG_CONTACT_ID"
        @JvmStatic
        fun newInstance(contactId: Int) : ContactInfoContainerFragment{
            val fragment = ContactInfoContainerFragment()
            val args = Bundle()

            args.putInt(ARG_CONTACT_ID, contactId)

            fragment.arguments = args
            return fragment
        }
    }

}
