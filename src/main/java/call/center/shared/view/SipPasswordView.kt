/*
 * Wraps a password EditText with a show/hide toggle button and a coloured line indicator, set up
 * from the SipPasswordView styleable attributes. The constructor wires the toggle click and an
 * after-text-changed listener, then reads the indicator drawable, hint and maximum length from
 * attrs. showPassword tracks whether the text is visible: clicks flip it and swap the input type
 * and icon, while clearing the text forces it back to hidden and hides the button.
 */
package call.center.shared.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import call.center.shared.R
import call.center.shared.databinding.ViewSipPasswordBinding
import call.center.shared.ext.addTextChangedListeners
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import center.call.domain.model.SipLine

class SipPasswordView: ConstraintLayout {
  /**
   * Inflated with this view as parent, so the layout's children attach here; property initializers
   * run before the constructor body, so v is ready when the listeners are wired.
   */
  private val v = ViewSipPasswordBinding.inflate(LayoutInflater.from(context), this)
  var sipLine: SipLine? = null
  private var showPassword = false

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr) {

    v.btnPasswordToggle.setOnClickListener { clickPasswordToggle(it) }

    v.etPassword.addTextChangedListeners(afterTextChanged = ::textChangedPassword)

    // Without XML attributes, the indicator drawable, hint and length limit keep the layout's
    // defaults.
    if (attrs == null) {
      return
    }

    val typedArray = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.SipPasswordView,
      defStyleAttr,
      0
    )
    v.viewSipLineColor.setBackgroundResource(
      typedArray.getResourceId(
        R.styleable.SipPasswordView_sipLineDrawable,
        R.drawable.view_sip_line_1_indicator
      )
    )
    v.etPassword.hint = typedArray.getString(R.styleable.SipPasswordView_sipLineName)

    // Zero, the default, or any negative value leaves the EditText's filters unchanged; for
    // example, 8 limits input to eight characters.
    typedArray.getInt(R.styleable.SipPasswordView_sipPassMaxChars, 0).let {
      if (it > 0) {
        v.etPassword.filters = arrayOf(InputFilter.LengthFilter(it))
      }
    }

    typedArray.recycle()
  }


  private fun clickPasswordToggle(view: View) {
    showPassword = !showPassword
    if (showPassword) {
      showPassword()
    } else {
      hidePassword()
    }
    // Moves the cursor to the end of the text after the input type change.
    v.etPassword.setSelection(v.etPassword.text.length)
  }

  private fun hidePassword() {
    v.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    v.btnPasswordToggle.setImageResource(R.drawable.ic_password_hidden)
  }

  private fun showPassword() {
    v.etPassword.inputType = InputType.TYPE_CLASS_TEXT
    v.btnPasswordToggle.setImageResource(R.drawable.ic_password_visible)
  }

  private fun textChangedPassword(s: Editable) {
    // An empty field hides the toggle and resets to the hidden state, so the first click after
    // typing again reveals the text.
    if (s.isEmpty()) {
      v.btnPasswordToggle.gone()
      showPassword = false
      hidePassword()
    } else {
      v.btnPasswordToggle.visible()
    }
  }

  val text: String get() = v.etPassword.text.toString()

  /**
   * Sets both the EditText hint and the separate hint label.
   */
  fun setHint(hint: String) {
    v.etPassword.hint = hint
    v.tvHint.text = hint
  }

  fun setPassword(password: String) {
    v.etPassword.setText(password)
  }

}
