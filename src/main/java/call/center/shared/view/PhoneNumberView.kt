/*
 * Shows one phone number row: the number text, an icon for its integer type code, and a favourite
 * toggle. setNumber stores the number and fills all three. setAsMultiple and setAsSingle show or
 * hide the toggle. getBtnFavoriteNumber hands the toggle to callers so they can attach their own
 * listener. The rounded light background is set in init.
 */
package call.center.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.ToggleButton
import call.center.shared.R
import call.center.shared.databinding.ViewPhoneNumberBinding
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import center.call.domain.model.PhoneNumber

class PhoneNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var v: ViewPhoneNumberBinding? = null
    private val vv: ViewPhoneNumberBinding get() = v!!

    private var phoneNumber: PhoneNumber? = null

    init {
        setBackgroundResource(R.drawable.bg_rounded_rect_light)
        // The two-argument binding inflate attaches the layout directly under this view.
        v = ViewPhoneNumberBinding.inflate(LayoutInflater.from(context), this)

    }

    private fun setFavourite(isFavourite: Boolean) {
        vv.btnFavoriteNumber.isChecked = isFavourite
    }

    /**
     * Null, 0 and any code outside 1–7 all show the other-phone icon; for example 3 gives home and
     * 6 gives office fax.
     */
    private fun setNumberType(phoneNumberType: Int?) {
        if (phoneNumberType == null) {
            vv.ivNumberType.setImageResource(R.drawable.ic_number_type_other_phone)
        } else {
            when (phoneNumberType) {
                0 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_other_phone)
                1 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_mobile)
                2 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_office)
                3 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_home)
                4 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_main)
                5 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_home_fax)
                6 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_office_fax)
                7 ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_pager)
                else ->
                    vv.ivNumberType.setImageResource(R.drawable.ic_number_type_other_phone)
            }
        }
    }

    /**
     * The checked state is overwritten from PhoneNumber.isFavorite on each setNumber call, so a
     * user toggle lasts only until the next one.
     */
    fun getBtnFavoriteNumber(): ToggleButton = vv.btnFavoriteNumber

    fun setAsMultiple() {
        vv.btnFavoriteNumber.visible()
    }

    fun setAsSingle() {
        vv.btnFavoriteNumber.gone()
    }

    fun setNumber(phoneNumber: PhoneNumber) {
        this.phoneNumber = phoneNumber
        vv.tvPhoneNumber.text = phoneNumber.number
        setNumberType(phoneNumber.phoneNumberType)
        setFavourite(phoneNumber.isFavorite)
    }
}
