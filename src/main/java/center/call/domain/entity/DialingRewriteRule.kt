/*
 * Prefix-rewrite rule for dialed numbers, tied to one device SIP account.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName

data class DialingRewriteRule(
    @SerializedName("device_sip_account_id") val deviceSipAccountId: Long,
    @SerializedName("start_with") val startWith: String,
    @SerializedName("replace_with") val replaceWith: String,
    @SerializedName("min_length") val minLength: Int
) {
    /**
     * Only the leading match is replaced. With startWith "00", replaceWith "+" and minLength 5,
     * "004412" becomes "+4412", while "0044" is left as is.
     */
    fun apply(number: String): String = if (
        number.startsWith(startWith) && number.length >= minLength
    ) number.replaceRange(0, startWith.length, replaceWith) else number
}
