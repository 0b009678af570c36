/*
 * Shows an image in a zoomable editor view, crops the visible viewport into a bitmap for the
 * presenter to save, and keeps the seek bar and the editor's zoom in step both ways. The presenter
 * is built with the image link from the arguments and drives the view through showImage,
 * showError, imageSaved and close. The binding exists only between onCreateView and onDestroyView.
 */
package center.call.app.vp.avatar_editor

import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import call.center.shared.mvp.avatar_editor.AvatarEditorCallback
import call.center.shared.mvp.avatar_editor.AvatarEditorFragmentView
import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.utils.PhotoUtil

import center.call.app.phone.R
import center.call.app.phone.databinding.AvatarEditorLayoutBinding

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import java.io.File
import java.lang.ref.WeakReference

class AvatarEditorFragment : BaseFragment(), AvatarEditorFragmentView {

    @InjectPresenter
    lateinit var presenter: AvatarEditorPresenter

    private var vv: AvatarEditorLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must stay within the
     * view's lifetime.
     */
    private val v get() = vv!!

    /**
     * Held weakly so the editor does not keep the caller alive; if it was collected, imageSaved
     * just skips it.
     */
    private var weakCallBacks: WeakReference<AvatarEditorCallback>? = null

    // Lets a programmatic progress change (plus/minus buttons) rescale the image once
    private var permitProgramScale = false

    private val scaleListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
            // The flag is cleared at once so one button press allows one rescale; progress written
            // by the scale-change listener arrives with both false and so never rescales back.
            if (fromUser || permitProgramScale) {
                permitProgramScale = false
                // Progress is read as a percentage between minimum and maximum scale, e.g. min 1,
                // max 3 and progress 50 give 1 + 2 × 0.5 = 2.
                val scale: Float = v.avatarEditor.minimumScale + (v.avatarEditor.maximumScale - v.avatarEditor.minimumScale) * (progress / 100f)

                // Post-scaling the current support matrix by target over current scale around the
                // view centre zooms in place; at scale 2 with target 3 the factor is 1.5.
                val scaleDiffMatrix = Matrix()
                    .apply {
                        v.avatarEditor.getSuppMatrix(this)
                        postScale(
                            scale / v.avatarEditor.scale,
                            scale / v.avatarEditor.scale,
                            v.avatarEditor.width / 2f,
                            v.avatarEditor.height / 2f
                        )
                    }
                v.avatarEditor.setSuppMatrix(scaleDiffMatrix)
            }
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {

        }

        override fun onStopTrackingTouch(p0: SeekBar?) {

        }
    }

    @ProvidePresenter
    fun providePresenter(): AvatarEditorPresenter = AvatarEditorPresenter(
        imageLink = extractImageLink()
    )


    private fun extractImageLink(): String {
        return arguments?.getString(IMAGE_LINK) ?: ""
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.ib_close -> {
                presenter.closeClick()
            }

            R.id.ib_accept -> {
                val bitmap = this.v.avatarEditor.getViewportBitmap(300)
                presenter.saveCroppedImage(bitmap)
            }

            R.id.bt_plus -> {
                // setProgress calls the listener synchronously, so the flag must be set first; it
                // is cleared afterwards because no callback fires when the bar is already at its
                // limit.
                permitProgramScale = true
                this.v.sbScale.progress += 5
                permitProgramScale = false
            }

            R.id.bt_minus -> {
                permitProgramScale = true
                this.v.sbScale.progress -= 5
                permitProgramScale = false
            }
        }
    }


    /**
     * Any exception from the back press is logged instead of thrown.
     */
    override fun close() {
        try {
            this@AvatarEditorFragment.activity?.onBackPressed()
        } catch (e: Exception) {
            LogWrapper.other(LogLevel.ERROR, e.message ?: "", e)
        }
    }

    /**
     * Both the weak callback and a target fragment implementing the callback are notified, so one
     * listener registered both ways gets the file twice.
     */
    override fun imageSaved(file: File) {
        if (weakCallBacks != null) {
            weakCallBacks?.get()?.onAvatarProcessed(file)
        }

        val tf = targetFragment
        if (tf is AvatarEditorCallback)
            tf.onAvatarProcessed(file)

        close()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = AvatarEditorLayoutBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being retained.
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Multi-touch gestures are swallowed; single touches go to the attacher
        v.avatarEditor.setOnTouchListener { primaryView, event ->
            if (event.pointerCount >= 2) {
                true
            } else {
                v.avatarEditor.attacher.onTouch(primaryView, event)
            }
        }

        v.ibClose.setOnClickListener { onClick(it) }
        v.ibAccept.setOnClickListener { onClick(it) }
        v.btMinus.setOnClickListener { onClick(it) }
        v.btPlus.setOnClickListener { onClick(it) }
        v.sbScale.setOnSeekBarChangeListener(scaleListener)
        // The background consumes all touches
        v.avatarEditorBackground.setOnTouchListener { _, _ -> true }
        // Inverse of the seek bar mapping: scale 2 between 1 and 3 gives 50; toInt truncates
        // fractions.
        v.avatarEditor.setOnScaleChangeListener { _, _, _ ->
            val progress =
                ((v.avatarEditor.scale - v.avatarEditor.minimumScale) / (v.avatarEditor.maximumScale - v.avatarEditor.minimumScale)).times(
                    100
                )
            v.sbScale.progress = progress.toInt()
        }
    }

    fun setupCallbacks(callBacks: AvatarEditorCallback) {
        weakCallBacks = WeakReference<AvatarEditorCallback>(callBacks)
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    override fun showImage(path: String) {
        PhotoUtil.loadImageWithDownScaling(path, v.avatarEditor, 1000)
    }

    companion object {
        private const val IMAGE_LINK = "IMAGE_LINK"

        /**
         * The link is read back by extractImageLink when the presenter is provided; without it the
         * presenter gets an empty string.
         */
        fun newInstance(image: String): AvatarEditorFragment {
            return AvatarEditorFragment().apply {
                val bundle = Bundle()
                bundle.putString(IMAGE_LINK, image)
                arguments = bundle
            }
        }
    }
}
