/*
 * Provides a labelled EditText whose mode (regular text, password or numbers), hint and length
 * limit come from the TextFieldView styleable attributes. The constructor reads the attributes,
 * applies the mode through setInputType, and keeps the password toggle only in password mode. The
 * text listener, hidePassword and showPassword share one typeface rule: monospace only while the
 * text is hidden and non-empty, and the default typeface otherwise. Focus changes show or hide the
 * soft keyboard.
 */
package call.center.shared.view

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.LinearLayoutCompat
import call.center.shared.R
import call.center.shared.databinding.ViewTextFieldBinding
import call.center.shared.ext.addTextChangedListeners
import call.center.shared.ext.gone

class TextFieldView: LinearLayoutCompat {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Attached to this layout and initialized before the three-argument constructor body runs, which
   * relies on it.
   */
  private val v = ViewTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
  private var inputType = InputType.Regular
  private var showPassword = false

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {

    inputType = InputType.Regular
    // Limit used when the maxLength attribute is absent.
    var maxLength = 250
    v.btnPasswordToggle.setOnClickListener { clickPasswordToggle(it) }

    val typedArray = context.theme?.obtainStyledAttributes(
      attrs,
      R.styleable.TextFieldView,
      0, 0
    )

    try {
      val hint = typedArray?.getString(R.styleable.TextFieldView_hint)
      // The stored int indexes InputType.values(), so it must be 0, 1 or 2 in declaration order;
      // with no theme the current Regular value is used.
      val inputTypeInt = typedArray?.getInt(R.styleable.TextFieldView_inputType, inputType.value) ?: inputType.value
      maxLength = typedArray?.getInt(R.styleable.TextFieldView_maxLength, maxLength) ?: maxLength

      hint?.let {
        v.tvHint.text = it
        v.etField.hint = it
        v.etField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
      }

      setInputType(InputType.values()[inputTypeInt])
      if (InputType.values()[inputTypeInt] != InputType.Password) {
        v.btnPasswordToggle.gone()
      }

      // Starts with the default typeface because the field begins empty.
      v.etField.typeface = Typeface.DEFAULT

    } finally {
      typedArray?.recycle()
    }

    // Monospace only for non-empty password text
    v.etField.addTextChangedListeners(onTextChanged = { s: CharSequence, _: Int, _: Int, _: Int ->
      if (s.isEmpty()) {
          v.etField.typeface = Typeface.DEFAULT
        } else if (inputType == InputType.Password) {
          v.etField.typeface = Typeface.MONOSPACE
        }
    })

    // Forces the soft keyboard up when the field gains focus and hides it when focus leaves.
    v.etField.setOnFocusChangeListener { view, hasFocus ->
      (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        if (hasFocus) {
          imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        } else {
          imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
      }
    }
  }

  private fun clickPasswordToggle(view: View) {
    showPassword = !showPassword
    if (showPassword) {
      showPassword()
    } else {
      hidePassword()
    }
    // Keeps the cursor at the end after the input type change.
    v.etField.setSelection(v.etField.text.length)
  }

  private fun hidePassword() {
    setInputType(InputType.Password)
    v.btnPasswordToggle.setImageResource(R.drawable.ic_password_hidden)
    // Follows the text listener's rule: an empty hidden password shows its hint in the default
    // typeface.
    if (v.etField.text.isEmpty()) {
      v.etField.typeface = Typeface.DEFAULT
    } else {
      v.etField.typeface = Typeface.MONOSPACE
    }
  }

  private fun showPassword() {
    setInputType(InputType.Regular)
    v.btnPasswordToggle.setImageResource(R.drawable.ic_password_visible)
    v.etField.typeface = Typeface.DEFAULT
  }

  /**
   * Records the mode first, because the text listener reads inputType to decide on monospace.
   */
  private fun setInputType(inputType: InputType) {
    this.inputType = inputType

    when (this.inputType) {
      InputType.Regular -> v.etField.inputType = android.text.InputType.TYPE_CLASS_TEXT
      InputType.Password -> v.etField.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
      InputType.Numbers -> v.etField.inputType = android.text.InputType.TYPE_CLASS_NUMBER
    }
  }

  var text: String
    get() = v.etField.text.toString()
    set(value) = v.etField.setText(value)

  /**
   * value matches the int stored in the inputType attribute and the constant's index in values().
   */
  enum class InputType(val value: Int) {
    Regular(0),
    Password(1),
    Numbers(2)
  }
}
