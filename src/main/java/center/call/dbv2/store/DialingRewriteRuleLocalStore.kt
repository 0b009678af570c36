/*
 * Reads stored dialing rewrite rules as a live stream of domain objects. A default Realm is opened
 * for each subscription and closed when that subscription ends. The asynchronous query re-emits
 * its results when they change, and each loaded snapshot is mapped to a list.
 */
package center.call.dbv2.store

import center.call.data.repository.dialing_rewrite_rule.DialingRewriteRuleLocal
import center.call.domain.entity.DialingRewriteRule
import center.call.realmmodels.RealmDialingRewriteRule

import io.reactivex.Observable
import io.realm.Realm

class DialingRewriteRuleLocalStore : DialingRewriteRuleLocal {

    companion object {
        const val TAG = "DialingRewriteRuleLocalStore"
    }
    override fun getDialingRules(): Observable<List<DialingRewriteRule>> {
        // The filter drops emissions made before the async query finishes, so subscribers do not
        // get a premature empty list.
        return Observable.using<List<DialingRewriteRule>, Realm>({ Realm.getDefaultInstance() }, { realm ->
            realm.where(RealmDialingRewriteRule::class.java)
                .findAllAsync()
                .asFlowable()
                .toObservable()
                .filter { rules -> rules.isLoaded }
                .map { rules ->
                    rules.map {
                        DialingRewriteRule(
                            it.deviceSipAccountId,
                            it.startWith,
                            it.replaceWith,
                            it.minLength
                        )
                    }
                }
        }, { realm -> realm.close() })
    }
}
