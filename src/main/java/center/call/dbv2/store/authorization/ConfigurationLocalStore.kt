/*
 * Stores one app configuration and one changelog record in the default Realm and reads each back
 * as a stream of Optionals. The two readers open a Realm, watch the first stored object
 * asynchronously, skip emissions until it has loaded, and close the Realm in doFinally.
 * saveConfiguration maps the domain object to Realm objects and chains deferred Completables in a
 * fixed order: remove stale SIP lines, choose the default line, carry over stored per-line values,
 * clear accounts and rewrite rules, then upsert. The middle steps edit the same unmanaged sipLines
 * list that copyToRealmOrUpdate later writes, so they must run before it.
 */
package center.call.dbv2.store.authorization

import center.call.data.repository.configuration.ConfigurationLocal
import center.call.dbv2.mapper.from_realm.ConfigurationFromRealmMapper
import center.call.dbv2.mapper.to_realm.ConfigurationToRealmMapper
import center.call.domain.entity.Configuration
import center.call.domain.entity.LatestChangelog
import center.call.realmmodels.RealmAccount
import center.call.realmmodels.RealmConfiguration
import center.call.realmmodels.RealmContact
import center.call.realmmodels.RealmDialingRewriteRule
import center.call.realmmodels.RealmLatestChangelog
import center.call.realmmodels.RealmSipLine
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.fenbeza.retrooptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList

class ConfigurationLocalStore
constructor(private val configurationToRealmMapper: ConfigurationToRealmMapper) : ConfigurationLocal {

    // Built here rather than injected; only getConfiguration uses it.
    private val configurationFromRealmMapper: ConfigurationFromRealmMapper = ConfigurationFromRealmMapper()

    companion object {
        const val TAG = "ConfigurationLocalStore"
    }

    override fun getConfiguration(): Observable<Optional<Configuration>> {
        // The Realm stays open until the stream terminates or is disposed. Skipping doFinally or
        // never disposing keeps the instance open.
        Realm.getDefaultInstance().let { realm ->
            return realm.where(RealmConfiguration::class.java).findFirstAsync()
                .asFlowable<RealmConfiguration>()
                .toObservable()
                .filter { realmConfiguration -> realmConfiguration.isLoaded }
                .map { realmConfiguration ->
                    if (realmConfiguration.isValid) {
                        // findFirstAsync first emits a placeholder whose isLoaded is false, and
                        // the filter drops it. After loading, an invalid object means no row
                        // matched, so callers get an empty Optional rather than an error.
                        Optional.of(configurationFromRealmMapper.apply(realmConfiguration))
                    } else {
                        Optional.empty<Configuration>()
                    }
                }
                .doFinally { realm.close() }
        }
    }

    override fun getLatestChangelog(): Observable<Optional<LatestChangelog>> {
        Realm.getDefaultInstance().let { realm ->
            return realm.where(RealmLatestChangelog::class.java).findFirstAsync()
                .asFlowable<RealmLatestChangelog>()
                .toObservable()
                .filter { realmChangelog -> realmChangelog.isLoaded }
                .map { realmChangelog ->
                    if (realmChangelog.isValid) {
                        // A null version or changelog field becomes an empty string.
                        Optional.of(
                            LatestChangelog(
                                realmChangelog.lastAppVersion ?: "",
                                realmChangelog.changelog ?: ""
                            )
                        )
                    } else {
                        Optional.empty<LatestChangelog>()
                    }
                }
                .doFinally { realm.close() }
        }
    }

    override fun saveConfiguration(configuration: Configuration): Completable {
        val realmConfiguration = configurationToRealmMapper.apply(configuration)
        return removeUnusedSipLines(realmConfiguration)
            .andThen(setDefaultSipLine(realmConfiguration.sipLines))
            .andThen(syncSipLines(realmConfiguration.sipLines))
            .andThen(removeOldAccount())
            .andThen(removeOldRewriteRules())
            .andThen(copyToRealmOrUpdate(realmConfiguration))
            .andThen(syncFinished())
    }

    override fun saveLatestChangelog(latestChangelog: LatestChangelog): Completable {
        val realmChangelog = RealmLatestChangelog()
        // Because the id is fixed, every save overwrites the same row instead of adding one.
        realmChangelog.id = 1    //Seems we should use some id for our realm object.
        realmChangelog.lastAppVersion = latestChangelog.lastVersion
        realmChangelog.changelog = latestChangelog.changelog

        // The write runs as soon as this method is called, not on subscription. The returned
        // Completable is already complete.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r -> r.copyToRealmOrUpdate(realmChangelog) }
        }
        return Completable.complete()
    }

    private fun removeUnusedSipLines(config: RealmConfiguration): Completable {
        // defer delays the database work until subscription, so each step runs in chain order
        // after the one before it.
        return Completable.defer {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r ->
                    val dbSiplines = r.where(RealmSipLine::class.java).findAll()

                    for (mSipLine in dbSiplines) {
                        // Contact-method lines are never deleted here, even when they are missing
                        // from the new configuration.
                        if (!mSipLine.isContactMethod) {
                            // True when the stored id is missing from the incoming list.
                            val isInComplete = config.sipLines.none { sipLine -> sipLine.id == mSipLine.id }
                            if (isInComplete) {
                                val contactsWithThisSipLine = r.where(RealmContact::class.java)
                                    .equalTo("defaultSipLineId", mSipLine.id).findAll()
                                for (mContact in contactsWithThisSipLine) {
                                    // -1 clears the contact's default line, so no contact points
                                    // at the row deleted just below.
                                    mContact.defaultSipLineId = -1
                                    r.insertOrUpdate(mContact)
                                }
                                mSipLine.deleteFromRealm()
                            }
                        }
                    }
                }
            }
            LogWrapper.other(LogLevel.INFO, "$TAG -> removed old siplines")
            Completable.complete()
        }
    }

    private fun setDefaultSipLine(newConfigSiplines: RealmList<RealmSipLine>): Completable {
        return Completable.defer {
            //sort remote sip lines by priority
            if (newConfigSiplines.size > 1) {
                // Sorts the incoming list ascending by priority, so index 0 holds the smallest
                // priority value and becomes the fallback default.
                newConfigSiplines.sortWith(Comparator { o1, o2 -> compareValues(o1.priority, o2.priority) })
            }
            Realm.getDefaultInstance().use { realm ->
                val dbDefault = realm.where(RealmSipLine::class.java)
                    .equalTo("isDefault", true).findFirst()

                // When the stored default is a contact-method line, the incoming isDefault flags
                // are left as mapped.
                if (dbDefault == null || !dbDefault.isContactMethod) {
                    // removeUnusedSipLines has already deleted non-contact lines that are absent
                    // from the new list. A non-contact default found here is therefore among the
                    // incoming ids, and the stored choice is kept.
                    val shouldSetRemoteDef = dbDefault == null || !newConfigSiplines.any { remoteSipLine ->
                        remoteSipLine.id == dbDefault.id
                    }

                    if (shouldSetRemoteDef) {
                        newConfigSiplines.forEachIndexed { index, realmRemoteSipLine ->
                            realmRemoteSipLine.isDefault = index == 0
                        }
                    } else {
                        // Example: stored default 5 and incoming [7, 5]. Only 5 stays default.
                        newConfigSiplines.forEach { remoteSipLine ->
                            remoteSipLine.isDefault = (remoteSipLine.id == dbDefault?.id)
                        }
                    }
                }
            }
            LogWrapper.other(LogLevel.INFO, "$TAG -> default sipline installed")
            Completable.complete()
        }
    }

    // Upserts by primary key, including the nested SIP lines with the flags and passwords set by
    // the earlier steps.
    private fun copyToRealmOrUpdate(config: RealmConfiguration): Completable {
        return Completable.defer {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r -> r.copyToRealmOrUpdate(config) }
            }
            LogWrapper.other(LogLevel.INFO, "$TAG -> configuration copied to realm")
            Completable.complete()
        }
    }

    // Deletes every account row, so the upserted configuration's account replaces old ones instead
    // of adding to them.
    private fun removeOldAccount(): Completable {
        return Completable.defer {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r -> r.where(RealmAccount::class.java).findAll().deleteAllFromRealm() }
            }
            LogWrapper.other(LogLevel.INFO, "$TAG -> removed old account")
            Completable.complete()
        }
    }

    // Deletes every rewrite rule for the same reason: only the new configuration's rules should
    // remain.
    private fun removeOldRewriteRules(): Completable {
        return Completable.defer {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r -> r.where(RealmDialingRewriteRule::class.java).findAll().deleteAllFromRealm() }
            }
            LogWrapper.other(LogLevel.INFO, "$TAG -> removed old rewrite rules")
            Completable.complete()
        }
    }

    // Does no database work; it only marks the end of the chain in the log.
    private fun syncFinished(): Completable {
        return Completable.defer {
            LogWrapper.other(LogLevel.INFO, "$TAG -> synchronization finished")
            Completable.complete()
        }
    }

    // Only reads from Realm, so no transaction is opened. Values are copied onto the unmanaged
    // incoming objects.
    private fun syncSipLines(newConfigSiplines: RealmList<RealmSipLine>): Completable {
        return Completable.defer {
            Realm.getDefaultInstance().use { realm ->
                for (remoteSipLine in newConfigSiplines) {

                    val localSipLine = realm.where(RealmSipLine::class.java)
                        .equalTo("id", remoteSipLine.id)
                        .findFirst()

                    if (localSipLine != null) { //so this sipline already exist!
                        // Keeps the user's disable choice across server syncs, since the incoming
                        // value would otherwise replace it.
                        remoteSipLine.isDisabledByUser = localSipLine.isDisabledByUser
                        // A blank incoming password keeps the stored one only when isKeepData is
                        // set. Otherwise the incoming password, even a blank one, is written.
                        if (remoteSipLine.password.isNullOrBlank() && remoteSipLine.isKeepData)
                            remoteSipLine.password = localSipLine.password
                    }
                }
            }
            LogWrapper.other(LogLevel.INFO, "$TAG -> sip lines synced")
            Completable.complete()
        }
    }
}
