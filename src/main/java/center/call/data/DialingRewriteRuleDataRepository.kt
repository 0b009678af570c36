/*
 * Serves dialing rewrite rules straight from local storage, with no remote source or caching, so
 * each list the local stream emits reaches subscribers unchanged.
 */
package center.call.data

import center.call.data.repository.dialing_rewrite_rule.DialingRewriteRuleLocal
import center.call.domain.entity.DialingRewriteRule
import center.call.domain.repository.DialingRewriteRuleRepository
import io.reactivex.Observable
import javax.inject.Inject

class DialingRewriteRuleDataRepository @Inject constructor(
        private val dialingRewriteRuleLocal: DialingRewriteRuleLocal): DialingRewriteRuleRepository {

    override fun getDialingRules(): Observable<List<DialingRewriteRule>> {
        return dialingRewriteRuleLocal.getDialingRules()
    }
}
