/*
 * Local source of dialing rewrite rules, delivered as an Observable that emits the whole rule
 * list.
 */
package center.call.data.repository.dialing_rewrite_rule

import center.call.domain.entity.DialingRewriteRule
import io.reactivex.Observable

interface DialingRewriteRuleLocal {
    /**
     * @return List Dialing Rewrite Rule
     */
    fun getDialingRules(): Observable<List<DialingRewriteRule>>
}
