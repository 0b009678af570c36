/*
 * Shows a dialog where the user zooms an image, named by the IMAGE_LINK argument, and saves a crop
 * of it. The presenter is built from that argument and pushes the image to showImage. Accept sends
 * the visible crop to the presenter, which answers with imageSaved or showError. The seek bar and
 * the editor's own zoom stay in sync both ways, and the permitProgramScale flag keeps updates from
 * looping. The view binding is valid only between onCreateView and onDestroyView.
 */
package center.call.app.ui.fragment.avatar_editor

import android.app.Dialog
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import android.widget.Toast
import call.center.shared.mvp.androidx.MvpAppCompatDialogFragment
import call.center.shared.mvp.avatar_editor.AvatarEditorCallback
import call.center.shared.mvp.avatar_editor.AvatarEditorFragmentView
import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter
import call.center.shared.utils.PhotoUtil
import call.center.shared.utils.getUsableHeight
import center.call.app.tablet.R
import center.call.app.tablet.databinding.AvatarEditorLayoutTabletBinding
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import java.io.File
import java.lang.ref.WeakReference

class AvatarEditorFragment : MvpAppCompatDialogFragment(), AvatarEditorFragmentView {

    /**
     * Non-null only while the view exists; v throws if read before onCreateView or after
     * onDestroyView.
     */
    private var vv: AvatarEditorLayoutTabletBinding? = null
    private val v get() = vv!!

    /**
     * Raised only around the plus/minus progress changes so the seek bar listener treats them like
     * user drags; the listener lowers it as soon as it acts.
     */
    private var permitProgramScale = false
    /**
     * Stops onResume from shrinking the editor again on each resume; reset with the view so a new
     * view is shrunk at most once.
     */
    private var editorShrunk = false
    /**
     * Held weakly, so the fragment does not keep the caller alive; once collected, only the target
     * fragment is notified.
     */
    private var weakCallBacks: WeakReference<AvatarEditorCallback>? = null

    @InjectPresenter
    lateinit var presenter: AvatarEditorPresenter

    /**
     * Yields an empty string when there are no arguments or the key is absent.
     */
    private fun extractImageLink() = arguments?.getString(IMAGE_LINK) ?: ""

    private fun onClick(view: View) {
        when (view.id) {
            R.id.ib_close -> presenter.closeClick()

            R.id.ib_accept -> {
                // Crops what the editor currently shows; the presenter later replies through
                // imageSaved or showError.
                val bitmap = v.avatarEditor.getViewportBitmap(300)
                presenter.saveCroppedImage(bitmap)
            }

            R.id.bt_plus -> {
                permitProgramScale = true
                // Steps by 5 on the 0 to 100 scale that scaleListener maps; the SeekBar clamps, so
                // 98 plus 5 ends at its maximum.
                v.sbScale.progress = v.sbScale.progress + 5
                permitProgramScale = false
            }

            R.id.bt_minus -> {
                permitProgramScale = true
                v.sbScale.progress = v.sbScale.progress - 5
                permitProgramScale = false
            }
        }
    }

    /**
     * Any exception from dismiss is logged rather than thrown.
     */
    override fun close() {
        try {
            dismiss()
        } catch (e: Exception) {
            LogWrapper.other(LogLevel.ERROR, e.message ?: "", e)
        }
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Notifies the weakly held callback first, then the target fragment if it implements the
     * callback, then closes.
     */
    override fun imageSaved(file: File) {
        weakCallBacks?.get()?.onAvatarProcessed(file)
        if (targetFragment is AvatarEditorCallback) {
            (targetFragment as AvatarEditorCallback).onAvatarProcessed(file)
        }
        close()
    }

    /**
     * A plain title-less dialog with a transparent window, so only the inflated layout is visible;
     * outside touches do not cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        vv = AvatarEditorLayoutTabletBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
        editorShrunk = false
    }

    override fun onResume() {
        super.onResume()

        val desiredWidth = resources.getDimensionPixelSize(R.dimen.avatar_editor_dialog_width)
        val desiredHeight = resources.getDimensionPixelSize(R.dimen.avatar_editor_dialog_height)

        val usableHeight = getUsableHeight(activity!!)

        // When the desired height does not fit, the dialog takes the usable height minus padding.
        val trueHeight = if (desiredHeight > usableHeight) {
            usableHeight - resources.getDimensionPixelSize(R.dimen.dialog_padding)
        } else {
            desiredHeight
        }

        // Shrink the editor by the same amount the dialog had to lose to fit the screen
        if (desiredHeight > usableHeight && !editorShrunk) {
            // Example: desired 800, usable 700, padding 40 gives trueHeight 660 and delta 140, so
            // the editor loses 140 in both width and height and stays square.
            val delta = desiredHeight - trueHeight

            val params = v.avatarEditor.layoutParams

            params.height = params.height - delta
            params.width = params.width - delta

            v.avatarEditor.layoutParams = params
            editorShrunk = true
        }

        // The width always stays the desired width; only the height adapts.
        dialog!!.window!!.setLayout(desiredWidth, trueHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        v.ibClose.setOnClickListener { onClick(it) }
        v.ibAccept.setOnClickListener { onClick(it) }
        v.btMinus.setOnClickListener { onClick(it) }
        v.btPlus.setOnClickListener { onClick(it) }

        v.sbScale.setOnSeekBarChangeListener(scaleListener)
        // Consume all touches on the background
        v.avatarEditorBackground.setOnTouchListener { _, _ -> true }

        // Turns the editor's scale into a percent between its minimum and maximum, e.g. min 1, max
        // 3, scale 2 gives 50. This sets progress with fromUser false and the flag down, so
        // scaleListener ignores it.
        v.avatarEditor.setOnScaleChangeListener { _, _, _ ->
            val progress =
                (v.avatarEditor.scale - v.avatarEditor.minimumScale) / (v.avatarEditor.maximumScale - v.avatarEditor.minimumScale) * 100
            v.sbScale.progress = progress.toInt()
        }
    }

    @ProvidePresenter
    fun providePresenter() = AvatarEditorPresenter(extractImageLink())

    /**
     * Only a weak reference is kept, so the caller must hold its own reference.
     */
    fun setupCallbacks(callBacks: AvatarEditorCallback) {
        this.weakCallBacks = WeakReference(callBacks)
    }

    private val scaleListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser || permitProgramScale) {
                permitProgramScale = false
                // The target absolute scale is divided by the current one to get a relative
                // factor; min 1, max 3, progress 50 targets 2, and at current 1.6 the factor is
                // 1.25.
                val scale =
                    (v.avatarEditor.minimumScale + ((v.avatarEditor.maximumScale - v.avatarEditor.minimumScale) * (progress / 100f))) / v.avatarEditor.scale

                val suppMatrix = Matrix()
                v.avatarEditor.getSuppMatrix(suppMatrix)
                // Scales around the view's centre so the zoom stays centred.
                suppMatrix.postScale(
                    scale, scale, (v.avatarEditor.width / 2.0f), (v.avatarEditor.height / 2.0f)
                )
                v.avatarEditor.setSuppMatrix(suppMatrix)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    override fun showImage(path: String) {
        PhotoUtil.loadImageWithDownScaling(path, v.avatarEditor, 1000)
    }

    companion object {
        const val TAG = "AvatarEditorFragment"

        private const val IMAGE_LINK = "IMAGE_LINK"

        /**
         * The presenter reads the image link from these arguments, so create the fragment this
         * way.
         */
        fun newInstance(image: String): AvatarEditorFragment {
            val bundle = Bundle()
            bundle.putString(IMAGE_LINK, image)

            val fragment = AvatarEditorFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
