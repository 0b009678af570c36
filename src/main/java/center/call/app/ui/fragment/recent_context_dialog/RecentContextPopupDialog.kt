/*
 * Shows a small popup of actions for one recent call, identified by the call ID kept in the
 * fragment arguments and optionally placed at given screen coordinates. The presenter is built
 * from that call ID. Its isAudioRecordPresent answer decides whether the play, share and
 * remove-record options stay visible. Each option click goes through buttonClick to the matching
 * presenter method. The presenter in turn calls playRecord, shareRecord or close to start a
 * player, open a share chooser or dismiss the popup.
 */
package center.call.app.ui.fragment.recent_context_dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import call.center.shared.CallMediator
import call.center.shared.ext.gone
import call.center.shared.mvp.androidx.MvpAppCompatDialogFragment
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogView

import center.call.app.injection.TabletInjector
import center.call.app.tablet.R
import center.call.app.tablet.databinding.RecentCallContextDialogBinding
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment.OnContactInfoCloseListener

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.io.File
import java.lang.ref.WeakReference

import javax.inject.Inject

class RecentContextPopupDialog() : MvpAppCompatDialogFragment(), RecentContextDialogView {

    @Inject
    lateinit var callMediator: CallMediator

    @InjectPresenter
    lateinit var presenter: RecentContextDialogPresenter

    /**
     * Held weakly so the popup does not keep the host alive. It is set only when the attached
     * context implements the listener; otherwise it stays null.
     */
    private var contactInfoCloseListener: WeakReference<OnContactInfoCloseListener>? = null

    /**
     * Builds the presenter for this dialog from callId, so a dialog created without arguments gets
     * a presenter for call -1.
     */
    @ProvidePresenter
    fun provideRecordDialogPresenter(): RecentContextDialogPresenter {
        return RecentContextDialogPresenter(callId)
    }

    companion object {
        private const val CALL_ID = "CALL_ID"
        private const val DIALOG_X = "X_POS"
        private const val DIALOG_Y = "Y_POS"
        const val TAG = "RecentContextPopupDialog"
        /**
         * Stores no coordinates, so hasPosition is false and the dialog keeps its default
         * placement.
         */
        fun newInstance(callId: Int) = RecentContextPopupDialog().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putInt(CALL_ID, callId)
            }
        }

        /**
         * Both X and Y must be stored for hasPosition to be true; onCreateDialog turns them into
         * window offsets.
         */
        fun newInstance(callId: Int, x: Int, y: Int) = RecentContextPopupDialog().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putInt(CALL_ID, callId)
                bundle.putInt(DIALOG_X, x)
                bundle.putInt(DIALOG_Y, y)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is OnContactInfoCloseListener -> contactInfoCloseListener = WeakReference(context)
        }
    }

    /**
     * Falls back to -1 only when arguments are missing. If arguments exist but lack the key,
     * Bundle.getInt returns 0 instead.
     */
    private val callId: Int
        get() = if (arguments == null) -1 else requireArguments().getInt(CALL_ID)

    private val xPos: Int
        get() = if (arguments == null) -1 else requireArguments().getInt(DIALOG_X)

    private val yPos: Int
        get() = if (arguments == null) -1 else requireArguments().getInt(DIALOG_Y)

    /**
     * True only when both keys exist, so the single-argument newInstance never moves the window.
     */
    private val hasPosition: Boolean
        get() = arguments?.containsKey(DIALOG_Y) == true && arguments?.containsKey(DIALOG_X) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
        TabletInjector.component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a record, all six options show; without one, play, share and remove-record are
        // hidden.
        val view = when (presenter.isAudioRecordPresent()) {
            true -> prepareView()
            false -> prepareViewWithoutRecord()
        }

        // show() creates and displays the dialog, so its window is available for the flag and
        // position changes below.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .show()

        // Keep the content behind the popup undimmed
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Example: newInstance(5, 120, 300) anchors the popup at the top-start corner, offset 120
        // px horizontally and 300 px down, with a fixed width of 400 px.
        if (hasPosition) {
            val params = dialog?.window.let { it?.attributes }

            params?.width = 400
            params?.x = xPos
            params?.y = yPos
            params?.gravity = Gravity.TOP or Gravity.START
            dialog?.window?.attributes = params
        }

        return dialog
    }

    override fun playRecord(file: String) {
        // Exposes the file as a content URI under the app's FileProvider authority; the
        // read-permission flag lets the receiving player open it.
        val fileURI = FileProvider.getUriForFile(
            requireContext(),
            "center.call.app.fileprovider",
            File(file)
        )
        val playIntent = Intent(Intent.ACTION_VIEW).also {
            it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            it.setDataAndType(fileURI, "audio/*")
        }

        // If no installed app handles audio, the failure is only logged and the popup stays open.
        try {
            startActivity(playIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("playRecord", "ActivityNotFound")
        }
    }

    override fun shareRecord(file: String) {
        val fileURI = FileProvider.getUriForFile(
            requireContext(),
            "center.call.app.fileprovider",
            File(file)
        )

        // Wraps the stream in a chooser, and the read-permission flag goes on the chooser intent
        // itself.
        val shareIntent = ShareCompat.IntentBuilder.from(requireActivity())
            .setType("audio/*")
            .setStream(fileURI)
            .setChooserTitle("Share Record")
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("shareRecord", "ActivityNotFound")
        }
    }

    override fun close() {
        dismiss()
    }

    /**
     * Dispatches on view ID; IDs not listed do nothing. Copy-number is forwarded only when the
     * clipboard service resolves to a ClipboardManager, and is silently skipped otherwise.
     */
    private fun buttonClick(v: View) {
        when {
            v.id == R.id.option_call -> presenter.clickCall(requireActivity())
            v.id == R.id.option_share -> presenter.clickShareRecord(requireContext())
            v.id == R.id.option_remove -> presenter.clickRemoveRecord()
            v.id == R.id.option_play -> presenter.clickPlayRecord()
            v.id == R.id.option_remove_recent -> presenter.clickRemoveRecent()
            v.id == R.id.option_copy_number -> {
                val clipBoard = context?.getSystemService(Context.CLIPBOARD_SERVICE)
                (clipBoard as? ClipboardManager)?.let {
                    presenter.clickCopyNumber(it)
                }
            }
        }
    }

    /**
     * Every option shares the buttonClick handler, which tells the options apart by view ID.
     */
    private fun prepareView(): View {
        val binding = RecentCallContextDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        binding.optionCall.setOnClickListener { view ->
            this.buttonClick(view)
        }
        binding.optionPlay.setOnClickListener { view ->
            this.buttonClick(view)
        }
        binding.optionShare.setOnClickListener { view ->
            this.buttonClick(view)
        }
        binding.optionRemoveRecent.setOnClickListener { view ->
            this.buttonClick(view)
        }
        binding.optionRemove.setOnClickListener { view ->
            this.buttonClick(view)
        }
        binding.optionCopyNumber.setOnClickListener { view ->
            this.buttonClick(view)
        }

        return binding.root
    }

    /**
     * Rebinds the already inflated root to reach the option views, then hides the record options.
     * Their listeners stay set, but gone views receive no clicks.
     */
    private fun prepareViewWithoutRecord(): View {
        val view = prepareView()
        val binding = RecentCallContextDialogBinding.bind(view)

        binding.optionRemove.gone()
        binding.optionShare.gone()
        binding.optionPlay.gone()

        return view
    }
}
