/*
 * Dialpad keys as character codes, so a pressed character maps to its key via .code, for example
 * '5' gives 53.
 */
package center.call.corev2.media.sounds

object DialpadSoundID {
    const val BTN_0 = '0'.code

    const val BTN_1 = '1'.code

    const val BTN_2 = '2'.code

    const val BTN_3 = '3'.code

    const val BTN_4 = '4'.code

    const val BTN_5 = '5'.code

    const val BTN_6 = '6'.code

    const val BTN_7 = '7'.code

    const val BTN_8 = '8'.code

    const val BTN_9 = '9'.code

    const val BTN_ASTERISK = '*'.code

    const val BTN_SHARP = '#'.code

    const val BTN_PLUS = '+'.code
}
