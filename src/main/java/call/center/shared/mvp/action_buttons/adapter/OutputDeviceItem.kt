/*
 * Holds one row's label, icon resource, audio output type and whether it is selected.
 */
package call.center.shared.mvp.action_buttons.adapter

import center.call.corev2.media.CallCenterAudioManager

data class OutputDeviceItem(
    val name: String,
    val audioDevice: CallCenterAudioManager.AudioOutputType,
    val iamgeResource: Int,
    val selected: Boolean
)
