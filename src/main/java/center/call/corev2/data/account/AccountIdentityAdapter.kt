/*
 * Adapts either a device SIP account or a SIP line into an IAccountIdentity by copying its
 * instance id, username, password, host and port into private fields when constructed. The fields
 * are never changed after construction, so each getter reports the values from the source object.
 */
package center.call.corev2.data.account

import center.call.domain.entity.DeviceSipAccount
import center.call.domain.model.SipLine

import com.syranix.sip.behavior.IAccountIdentity
import com.syranix.sip.wrapper.pjsip.AccountIdentityEqualHelper

class AccountIdentityAdapter : IAccountIdentity {

    private var username = ""
    private var password = ""
    private var server = ""
    private var port: String = ""

    private var instanceId: String? = null

    override fun getInstanceId(): String? = instanceId

    constructor(account: DeviceSipAccount) {
        instanceId = account.instanceId
        username = account.username
        // A null password leaves the field as an empty string, which is also what
        // getParametersString then includes.
        account.password?.also { password = it }
        server = account.host
        // A null port likewise stays an empty string here and in the SIP line constructor.
        account.port?.also { port = it }
    }

    constructor(line: SipLine) {
        instanceId = line.instanceId
        username = line.username
        password = line.password
        server = line.host
        line.port?.also { port = it }
    }

    override fun getName(): String = username

    override fun getParametersString(): String =
        username + password + server + port

    /**
     * Comparison is done entirely by the helper on the two given identities; this instance's own
     * fields are not used.
     */
    override fun equals(accountIdentity: IAccountIdentity?, secondAccountIdentity: IAccountIdentity?): Boolean =
        AccountIdentityEqualHelper.isAccountIdentitiesEquals(accountIdentity, secondAccountIdentity)
}
