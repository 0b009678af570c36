/*
 * Builds a 4×3 grid of plain Views inside loDialpadButtons, one horizontal LinearLayout per row.
 * Each button is tagged with its key character. A tap passes the button View to the listener. A
 * long press is only handled on '0', where the listener gets '+'. The click lambdas read
 * onDialpadButtonClickListener when they fire, so the listener can be set or replaced after
 * construction.
 */
package center.call.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import center.call.app.phone.R
import center.call.app.phone.databinding.ViewDialpadBinding

class DialpadView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	companion object {
		const val ROWS = 4
		const val COLS = 3

		private val BUTTON_NUMBERS = arrayOf(
			arrayOf('1', '2', '3'),
			arrayOf('4', '5', '6'),
			arrayOf('7', '8', '9'),
			arrayOf('*', '0', '#')
		)
	}

	var onDialpadButtonClickListener: OnDialpadButtonClickListener? = null

	private val v = ViewDialpadBinding.inflate(LayoutInflater.from(context), this)

	init {
		initDialpadButtons()
	}

	/**
	 * Reads the key character from the tag set in initDialpadButtons, and the cast fails on any
	 * other tag. It returns true only for '0', which consumes the long press. Other keys return
	 * false, so Android still treats the release as an ordinary click.
	 */
	private fun View.charTransformation(action: (Char) -> Unit): Boolean {
		val char = tag as Char
		when (char) {
			'0' -> {
				action('+')
				return true
			}
			else -> {
				return false
			}
		}
	}

	/**
	 * Initialize buttons for dialpad.
	 */
	private fun initDialpadButtons() {
		// The pressed-padding dimension is applied below as a margin on all four sides of every
		// button.
		val pXSmall = context.resources.getDimension(R.dimen.dialpad_button_pressed_padding).toInt()

		for (row in 0 until ROWS) {
			val loButtonRow = LinearLayout(context)
			loButtonRow.orientation = LinearLayout.HORIZONTAL
			loButtonRow.layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				weight = 1f
			}

			for (col in 0 until COLS) {
				val button = View(context).apply {
					setBackgroundResource(R.drawable.button_dialpad_selector)
					// Zero-content Views with WRAP_CONTENT width and equal weight split the row
					// width evenly among the three keys.
					layoutParams = LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT).apply {
						weight = 1f
					}
					(this.layoutParams as LinearLayout.LayoutParams).setMargins(pXSmall, pXSmall, pXSmall, pXSmall)
					// For example, row 3, column 0 is tagged '*', and row 3, column 1 is tagged
					// '0'.
					tag = BUTTON_NUMBERS[row][col]
					setOnClickListener {
						onDialpadButtonClickListener?.onDialpadButtonClick(this)
					}
					setOnLongClickListener {
						// Inside this block, it is the Char passed by charTransformation and not
						// the View, so a long press on '0' calls onDialpadLongClick('+').
						it.charTransformation {
							onDialpadButtonClickListener?.onDialpadLongClick(it)
						}
					}
				}
				loButtonRow.addView(button)
			}
			v.loDialpadButtons.addView(loButtonRow)
		}
	}

	/**
	 * Listener about dialpad button click.
	 */
	interface OnDialpadButtonClickListener {
		/**
		 * Fire when button clicked
		 * @param view view that bind to specific button
		 */
		fun onDialpadButtonClick(view: View)

		/**
		 * Despite its name, this parameter is the transformed key character.
		 */
		fun onDialpadLongClick(view: Char)
	}
}
