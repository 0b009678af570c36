/*
 * Builds a RealmDialingRewriteRule from a domain rule by copying its account id, prefix,
 * replacement and minimum length unchanged.
 */
package center.call.dbv2.mapper.to_realm

import center.call.data.mapper.ModelMapper
import center.call.domain.entity.DialingRewriteRule
import center.call.realmmodels.RealmDialingRewriteRule

class DialingRewriteRuleToRealmMapper : ModelMapper<DialingRewriteRule, RealmDialingRewriteRule> {
    override fun apply(dialingRewriteRule: DialingRewriteRule): RealmDialingRewriteRule =
        RealmDialingRewriteRule().apply {
            // No field is transformed, and DialingRewriteRuleLocalStore rebuilds the domain rule
            // from these same four fields.
            deviceSipAccountId = dialingRewriteRule.deviceSipAccountId
            startWith = dialingRewriteRule.startWith
            replaceWith = dialingRewriteRule.replaceWith
            minLength = dialingRewriteRule.minLength
        }
}
