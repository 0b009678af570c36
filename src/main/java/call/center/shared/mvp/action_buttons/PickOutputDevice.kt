/*
 * Shows a bottom sheet listing the enabled audio outputs from the injected CallCenterAudioManager
 * and switches the output when one is tapped. Injection happens in onCreateView, so the manager is
 * usable from then on, and onViewCreated wires the list to the adapter. Each item carries a label,
 * an icon and whether it is the current output; tapping one sets the output, refreshes the list
 * and closes the sheet.
 */
package call.center.shared.mvp.action_buttons

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import call.center.shared.R
import call.center.shared.databinding.PickOutputDeviceBinding
import call.center.shared.di.Injector
import call.center.shared.mvp.action_buttons.adapter.OutputDeviceItem
import call.center.shared.mvp.action_buttons.adapter.OutputDeviceListAdapter
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.media.CallCenterAudioManager.AudioOutputType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class PickOutputDevice: BottomSheetDialogFragment() {
    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager

    /**
     * Holds the binding only between onCreateView and onDestroyView; v throws if it is read
     * outside that span.
     */
    private var vv: PickOutputDeviceBinding? = null
    private val v: PickOutputDeviceBinding get() = vv!!

    private val adapter: OutputDeviceListAdapter by lazy { OutputDeviceListAdapter() }
    /**
     * Items are refreshed before dismissing so the selected flag follows the new current output.
     */
    private val itemClick: (OutputDeviceItem) -> Unit = { item ->
        callCenterAudioManager.setOutputType(item.audioDevice)
        adapter.items = items
        dismiss()
    }

    /**
     * Rebuilt from the manager on each read, so every access reflects the currently enabled
     * devices and the current output.
     */
    private val items: List<OutputDeviceItem>
        get() {
            val enabledOutputDevices = callCenterAudioManager.enabledOutputDevices
            return enabledOutputDevices.map { getOutputDeviceItemByType(it) }
        }

    @SuppressLint("MissingPermission")
    private fun getOutputDeviceItemByType(type: AudioOutputType): OutputDeviceItem =
        when(type) {
            // Prefers the Bluetooth device name, then the localized label, then an empty string
            // when the fragment has no context.
            AudioOutputType.BLUETOOTH -> OutputDeviceItem(
                callCenterAudioManager.bluetoothDevice?.name ?: context?.getString(R.string.bluetooth_mode) ?: "",
                type, R.mipmap.bluetooth, callCenterAudioManager.currentOutputType == type
            )
            AudioOutputType.LOUD_SPEAKER -> OutputDeviceItem(
                context?.getString(R.string.speaker_mode) ?: "",
                type, R.mipmap.speaker, callCenterAudioManager.currentOutputType == type
            )
            AudioOutputType.HEADPHONES -> OutputDeviceItem(
                context?.getString(R.string.headset_mode) ?: "",
                type, R.mipmap.headset, callCenterAudioManager.currentOutputType == type
            )
            AudioOutputType.PHONE_SPEAKER -> OutputDeviceItem(
                context?.getString(R.string.phone_mode) ?: "",
                type, R.mipmap.call, callCenterAudioManager.currentOutputType == type
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must run before onViewCreated reads items through the manager.
        Injector.component.inject(this)
        vv = PickOutputDeviceBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding is not held after the view is gone.
        vv = null
    }

    companion object {
        fun newInstacne() = PickOutputDevice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.parent.adapter = adapter
        v.parent.layoutManager = LinearLayoutManager(context)

        adapter.items = items
        adapter.setOnclickListener(itemClick)
    }
}
