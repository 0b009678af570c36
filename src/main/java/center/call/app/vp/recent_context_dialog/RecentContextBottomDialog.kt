/*
 * Shows a bottom-sheet menu of actions for one recent call: calling back, playing, sharing or
 * removing its recording, removing the recent entry, and copying the number. Every option click
 * goes through optionClick to the presenter. The presenter answers through the view methods close,
 * playRecord and shareRecord. The layout binding lives only between onCreateView and
 * onDestroyView. The presenter is built from the call id that getNewInstance stores in the
 * fragment arguments.
 */
package center.call.app.vp.recent_context_dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import call.center.shared.ext.gone
import call.center.shared.mvp.androidx.MvpAppCompatDialogFragment
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogView
import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.RecentContextBottomDialogBinding
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

class RecentContextBottomDialog : MvpAppCompatDialogFragment(), RecentContextDialogView {

    @InjectPresenter
    lateinit var recentContextDialogPresenter: RecentContextDialogPresenter

    private var vv: RecentContextBottomDialogBinding? = null
    /**
     * Non-null view of the binding. It throws if read before onCreateView or after onDestroyView,
     * because vv is null then.
     */
    private val v: RecentContextBottomDialogBinding get() = vv!!

    /**
     * Gives -1 only when the fragment has no arguments at all. If arguments exist but lack
     * CALL_ID, Bundle.getInt returns 0 instead.
     */
    private val callId: Int get() = arguments?.getInt(CALL_ID) ?: -1

    /**
     * Picks the presenter action by the clicked view's id. An id not listed here does nothing.
     */
    private fun optionClick(v: View) {
        when (v.id) {
            R.id.option_call -> {

                recentContextDialogPresenter.clickCall(requireActivity())
            }

            R.id.option_play -> {
                recentContextDialogPresenter.clickPlayRecord()
            }

            R.id.option_share -> {
                recentContextDialogPresenter.clickShareRecord(requireContext())
            }

            R.id.option_remove -> {
                recentContextDialogPresenter.clickRemoveRecord()
            }

            R.id.option_remove_recent -> {
                recentContextDialogPresenter.clickRemoveRecent()
            }

            R.id.option_copy_number -> {
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                    recentContextDialogPresenter.clickCopyNumber(it)
                }
            }

        }
    }

    /**
     * The presenter calls this through the view interface to close the sheet.
     */
    override fun close() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneInjector.component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning a BottomSheetDialog makes the fragment's view show as a sheet from the bottom,
        // styled with this fragment's theme.
        return BottomSheetDialog(context!!, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecentContextBottomDialogBinding.inflate(inflater, container, false).apply {
        // Keeps the inflated binding so that v works from here on.
        vv = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive. Any later read of
        // v throws.
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        v.optionCall.setOnClickListener { this.optionClick(it) }
        v.optionPlay.setOnClickListener { this.optionClick(it) }
        v.optionShare.setOnClickListener { this.optionClick(it) }
        v.optionRemove.setOnClickListener { this.optionClick(it) }
        v.optionRemoveRecent.setOnClickListener { this.optionClick(it) }
        v.optionCopyNumber.setOnClickListener { this.optionClick(it) }

        // Hides the three recording options when the presenter reports no audio record. Call,
        // remove recent and copy number stay visible.
        if (!recentContextDialogPresenter.isAudioRecordPresent()) {
            v.optionPlay.gone()
            v.optionRemove.gone()
            v.optionShare.gone()
        }
    }

    @ProvidePresenter
    fun provideRecordDialogPresenter() = RecentContextDialogPresenter(callId)

    override fun playRecord(file: String) {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            context!!,
            "center.call.app.fileprovider",
            File(file)
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the receiving player open the content URI without storage
            // permission.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, "audio/*")
        }

        // The player starts only while the fragment is attached to an activity. If no app handles
        // audio, this is only logged.
        activity?.also {
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("playRecord", "ActivityNotFound")
            }
        }
    }

    override fun shareRecord(file: String) {

        val uri = FileProvider.getUriForFile(
            requireContext(),
            "center.call.app.fileprovider",
            File(file)
        )

        // Wraps the send intent in a chooser. The read grant is added on the chooser intent that
        // is started.
        val shareIntent: Intent = ShareCompat.IntentBuilder.from(requireActivity())
            .setType("audio/*")
            .setStream(uri)
            .setChooserTitle("Share Record")
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("shareRecord", "ActivityNotFound")
        }
    }

    companion object {
        private const val CALL_ID = "CALL_ID"
        const val TAG = "RecentContextBottomDialog"

        /**
         * Stores the call id in the arguments, so it survives the fragment being recreated and
         * reaches provideRecordDialogPresenter.
         */
        fun getNewInstance(callId: Int): RecentContextBottomDialog {
            val fragment = RecentContextBottomDialog()
            val args = Bundle()
            args.putInt(CALL_ID, callId)
            fragment.arguments = args
            return fragment
        }
    }
}
