/*
 * Declares a stream of dialing rewrite rule lists.
 */
package center.call.domain.repository

import center.call.domain.entity.DialingRewriteRule
import io.reactivex.Observable

interface DialingRewriteRuleRepository {
    fun getDialingRules(): Observable<List<DialingRewriteRule>>
}
