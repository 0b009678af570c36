/*
 * Shows a popup menu listing the audio manager's enabled output devices, highlights the one in
 * use, and switches the output when a row is tapped. createMenu must run before show, because it
 * creates the window and stores the anchor view. generateView builds the rows and adds up
 * popupHeight, which show uses to place the popup above the anchor in portrait. Each row carries
 * its output type in its tag, and the shared click listener reads that tag before it dismisses the
 * window.
 */
package center.call.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import call.center.shared.databinding.OutputDeviceMenuItemBinding

import center.call.app.injection.TabletInjector
import center.call.app.tablet.R
import center.call.corev2.media.CallCenterAudioManager

import javax.inject.Inject

class PickOutputAudioSourceMenuAdapter {

    /**
     * Set only by createMenu, so calling show, or triggering the click listener, before createMenu
     * throws an uninitialized-property error.
     */
    private lateinit var window: PopupWindow

    private var view: View? = null

    /**
     * Total height of the rows in pixels, for example 144 for three rows whose item height
     * resolves to 48.
     */
    private var popupHeight = 0

    private val selectedColor = Color.parseColor("#0092fe")

    @Inject
    lateinit var audioManager: CallCenterAudioManager

    init {
        // Fills audioManager, which is used from the first generateView call on.
        TabletInjector.component.inject(this)
    }

    @SuppressLint("MissingPermission")
    private fun generateView(context: Context?): View? {
        context ?: return null
        // Reset so that building the menu again does not add to the previous total.
        popupHeight = 0
        val holder = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_lite))
            orientation = LinearLayout.VERTICAL
        }
        // One row per enabled device; an empty list gives an empty holder and a popupHeight of 0.
        val availableModes = audioManager.enabledOutputDevices
        availableModes.forEach { mode ->
            val menuItem = OutputDeviceMenuItemBinding.inflate(
                LayoutInflater.from(context),
                holder,
                false
            )
            val current = audioManager.currentOutputType == mode
            // current selected color :
            if (current) {
                menuItem.text.setTextColor(selectedColor)
                // The current device gets both its label and its icon tinted.
                menuItem.image.imageTintList = ColorStateList.valueOf(selectedColor)
            }
            menuItem.root.also {
                // The shared listener reads the output type back from this tag.
                it.tag = mode
                it.setOnClickListener(clickListener)
            }
            when (mode) {
                CallCenterAudioManager.AudioOutputType.PHONE_SPEAKER -> {
                    menuItem.image.setImageResource(R.mipmap.call)
                    menuItem.text.text = context.getString(R.string.phone_mode)
                }
                CallCenterAudioManager.AudioOutputType.LOUD_SPEAKER -> {
                    menuItem.image.setImageResource(R.mipmap.speaker)
                    menuItem.text.text = context.getString(R.string.speaker_mode)
                }
                CallCenterAudioManager.AudioOutputType.HEADPHONES -> {
                    menuItem.image.setImageResource(R.mipmap.headset)
                    menuItem.text.text = context.getString(R.string.headset_mode)
                }
                CallCenterAudioManager.AudioOutputType.BLUETOOTH -> {
                    menuItem.image.setImageResource(R.mipmap.bluetooth)
                    // Shows the Bluetooth device's name when there is one, otherwise the generic
                    // Bluetooth label.
                    menuItem.text.text =
                        audioManager.bluetoothDevice?.name ?: context.getString(R.string.bluetooth_mode)
                }
                else -> {}
            }
            // The height is summed from the item-height dimension, truncated to an int, rather
            // than measured from the row.
            popupHeight += context.resources.getDimension(R.dimen.menu_item_height).toInt()
            holder.addView(menuItem.root)
        }

        return holder
    }

    fun createMenu(
        context: Context?,
        view: View
    ): PickOutputAudioSourceMenuAdapter? {
        // With a null context no window is created, and the method returns null.
        context ?: return null
        window = PopupWindow(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window.contentView = generateView(context)
        // Lets a touch outside the popup dismiss it.
        window.isOutsideTouchable = true
        window.elevation = 10f
        // Kept as the anchor that show positions the popup against.
        this.view = view
        return this
    }



    fun show() {
        // Also returns early when no anchor has been stored.
        val orientation = view?.context?.resources?.configuration?.orientation ?: return
        // With a 100x40 anchor and a popupHeight of 144, portrait offsets are (-50, -204) and
        // landscape offsets are (120, -40).
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // show above the anchor, shifted left by half its width
            window.showAsDropDown(
                view,
                -(view?.width?.div(2) ?: 0),
                -(popupHeight + (view?.height ?: 0) + 20)
            )
        } else {
            // show from right side
            window.showAsDropDown(
                view,
                20 + (view?.width ?: 0),
                -(view?.height ?: 0)
            )
        }
    }

    private val clickListener = View.OnClickListener { view ->
        val mode =
            view.tag as CallCenterAudioManager.AudioOutputType
        // Applies the device picked from this row's tag, then closes the menu.
        audioManager.setOutputType(mode)
        window.dismiss()
    }
}
