/*
 * Shows a dialog that lets the user pick a SIP line for calling one phone number. newInstance puts
 * the number into the fragment arguments, and onCreate reads it back and injects the dependencies
 * before any view work starts. onViewCreated builds a horizontal list of lines that follows the
 * SIP lines observable, then fills in the contact header straight away. Tapping a line hands the
 * number and the line to the call mediator and dismisses the dialog. Subscriptions are cleared
 * with the view, and destruction posts a closed event on the event bus.
 */
package call.center.shared.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import call.center.shared.CallMediator
import call.center.shared.R
import call.center.shared.adapter.ChooseSipLineDialogAdapter
import call.center.shared.databinding.DialogSipLineChooseBinding
import call.center.shared.di.Injector
import call.center.shared.event.DialogClosedEvent
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.RoundedCornersTransformation

import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.model.SipLine

import com.syranix.logger.rx.RxErrorHandler
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class SipLineChooseDialog : DialogFragment() {

    private var phoneNumber: String? = null

    @Inject lateinit var contactsManager: ContactsManager
    @Inject lateinit var callMediator: CallMediator

    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade

    @Inject lateinit var networkUtils: NetworkUtil
    @Inject lateinit var sipLinesManager: SipLinesManager
    @Inject lateinit var eventBus: EventBus

    private lateinit var linesAdapter: ChooseSipLineDialogAdapter

    private var vv: DialogSipLineChooseBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; any use
     * outside that window throws.
     */
    private val v: DialogSipLineChooseBinding get() = vv!!
    private var rootView: View? = null

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments the number stays null and the contact header is never
            // filled.
            phoneNumber = it.get(KEY_PHONE_NUMBER_EXTRA) as String?
        }

        // Must run here, before onViewCreated touches the injected managers and facades.
        Injector.component.inject(this)
    }

    /**
     * A plain dialog with its title bar removed; all content comes from the view returned by
     * onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext()).also {
        it.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = DialogSipLineChooseBinding.inflate(layoutInflater, container, false)
        rootView = v.root
        return v.root
    }

    override fun onDestroy() {
        // Posted on every destroy, whether the dialog closed through the close button, a line tap
        // or any other path.
        eventBus.post(DialogClosedEvent())
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops line updates before the binding is nulled below, so the subscriber never reaches a
        // dead view; clear keeps the container usable if a new view is created.
        subscriptions.clear()
        vv = null
    }

    override fun onResume() {
        super.onResume()

        // Stretch a match-parent root to the screen width minus side margins
        rootView?.apply {
            if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                // For example, a 1080 px wide display with a 20 px margin gives 1080 - 2 × 20 =
                // 1040 px.
                layoutParams.width = displayMetrics.widthPixels -
                        this@SipLineChooseDialog.resources.getDimensionPixelSize(R.dimen.margin_contacts) * 2
                // Reassigning the params requests a new layout, so the changed width takes effect.
                layoutParams = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()

        // Both loads use the binding and the adapter, so initViews has to run first.
        loadSipLines()
        loadContactForPhone()
    }

    private fun initViews() {
        v.btnClose.setOnClickListener { dismiss() }

        linesAdapter = ChooseSipLineDialogAdapter(sipLineColorFacade, networkUtils)
        linesAdapter.setItemClickCallback(lineClickCallback)

        v.rvLines.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        v.rvLines.adapter = linesAdapter
    }

    private fun loadContactForPhone() {
        phoneNumber?.let { phoneNumber ->
            contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(phoneNumber, null).let { contact ->
                v.ivContactPhoto.tag = contact
                // A photo URI is loaded by Picasso, scaled to fit the big photo size and rounded.
                // A contact with no photo but a non-negative account id gets an empty image, and
                // any other contact gets the unknown-contact icon.
                if (contact.photoUri.isNotEmpty()) {
                    val size =
                        resources.getDimensionPixelSize(R.dimen.contact_photo_size_big)

                    Picasso.get()
                        .load(contact.photoUri)
                        .resize(size, size)
                        .centerInside()
                        .transform(RoundedCornersTransformation())
                        .into(v.ivContactPhoto)
                } else if (contact.contactAccountId >= 0) {
                    v.ivContactPhoto.setImageBitmap(null)
                } else {
                    v.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact)
                }

                // Shows the number given in the arguments, not a number taken from the contact.
                v.tvPhoneNumber.text = this.phoneNumber
                v.tvContactName.text = contact.displayName
            }
        }
    }

    private fun loadSipLines() {
        subscriptions.add(
            sipLinesManager
                .sipLinesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { linesAdapter.items = it },
                    { RxErrorHandler.handleOnError(it) }
                )
        )
    }

    /**
     * The `!!` throws if the dialog was built without a number; newInstance always supplies one.
     * The line and its id are passed as separate arguments.
     */
    private val lineClickCallback: (SipLine) -> Unit = {
        callMediator.makeCall(
            phoneNumber!!,
            it,
            it.id,
            requireActivity()
        )

        dismiss()
    }

    companion object {
        const val TAG = "SipLineChooseDialog"
        private const val KEY_PHONE_NUMBER_EXTRA = "PHONE_NUMBER"

        @JvmStatic
        fun newInstance(phoneNumberToCall: String): SipLineChooseDialog {
            val dialog = SipLineChooseDialog()
            dialog.arguments = Bundle().also {
                it.putString(KEY_PHONE_NUMBER_EXTRA, phoneNumberToCall)
            }

            return dialog
        }
    }
}
