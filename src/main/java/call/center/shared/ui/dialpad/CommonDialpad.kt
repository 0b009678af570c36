/*
 * Provides static helpers that edit a dialpad EditText like a keypad and persist the typed number
 * through Preferences. When the field has focus, edits follow its cursor or selection. When it
 * does not, characters are appended and removed at the end. The last dialpad number is stored and
 * read with getLastPhoneNumerInDialpad and setLastPhoneNumerInDialpad.
 */
package call.center.shared.ui.dialpad

import android.widget.EditText
import center.call.domain.repository.Preferences

class CommonDialpad {

    companion object {

        fun addCharacter(character: Char, textView: EditText) {

            val str = character.toString()

            if (textView.isFocused) {

                // A collapsed selection is a plain cursor: with "123" and the cursor at 1, adding
                // '9' gives "1923".
                if (textView.selectionStart == textView.selectionEnd) {

                    textView.text.insert(textView.selectionStart, str)

                } else {

                    // Deleting the selection collapses the cursor to its start, so the insert
                    // replaces the selection: with "12345", selecting 1..3 and adding '9' gives
                    // "1945".
                    textView.text.delete(textView.selectionStart, textView.selectionEnd)

                    textView.text.insert(textView.selectionStart, str)
                }

            } else {

                textView.text.append(str)
            }
        }

        fun removeCharacter(textView: EditText) {

            if (textView.isFocused) {

                // With no selection and the cursor after at least one character, this deletes the
                // character before the cursor: with "123" and the cursor at 2, the result is "13".
                if (textView.selectionStart == textView.selectionEnd && textView.selectionStart > 0) {

                    textView.text.delete(textView.selectionStart - 1, textView.selectionStart)

                } else {

                    // This removes the selected range; with the cursor at 0 the range is empty and
                    // nothing changes.
                    textView.text.delete(textView.selectionStart, textView.selectionEnd)
                }

            } else if (textView.text.isNotEmpty()) {

                // When the field is unfocused, this drops the last character, and the isNotEmpty
                // check prevents a delete on empty text.
                textView.text.delete(textView.text.length - 1, textView.text.length)
            }
        }

        fun restoreDialpadPhoneNumber(textView: EditText, preferences: Preferences) {

            // Clearing first makes the stored number replace the current text rather than being
            // appended to it.
            textView.text.clear()

            textView.text.append(preferences.getLastPhoneNumerInDialpad())
        }

        fun saveDialpadPhoneNumber(textView: EditText, preferences: Preferences) {

            preferences.setLastPhoneNumerInDialpad(textView.text.toString())
        }

        fun saveDialpadPhoneNumberString(phoneNumber: String, preferences: Preferences) {

            preferences.setLastPhoneNumerInDialpad(phoneNumber)
        }

        fun getDialpadPhoneNumberString(preferences: Preferences): String {

            return preferences.getLastPhoneNumerInDialpad()
        }
    }
}
