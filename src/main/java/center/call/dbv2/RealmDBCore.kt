/*
 * Sets up the app's Realm database and trims old data from it. init or initTest registers a
 * default configuration whose migration callback moves an older file forward one version at a time
 * up to schema 28. init then calls clearOldDataAsBlocking, which runs three private cleanup steps
 * in turn. Each step opens its own default Realm instance, reads matching objects outside a
 * transaction, collects their ids, deletes them by id inside one write transaction and closes the
 * instance in finally. Every step uses Realm.getDefaultInstance, so setDefaultConfiguration must
 * have run before any cleanup.
 */
package center.call.dbv2

import android.app.Application
import android.content.Context
import center.call.realmmodels.RealmAction
import center.call.realmmodels.RealmCall
import center.call.realmmodels.RealmContact
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import java.io.File

class RealmDBCore {
    /**
     * Number of newest calls that deleteOldCallHistory keeps; trimming only starts once the call
     * count passes twice this value, 2000.
     */
    val thresholdForOldHistory = 1000 //amount

    /**
     * Keeps only the 5 most recent actions for each circle position and deletes the rest
     */
    private fun deleteOldActions() {
        // Declared outside try so the finally block can close whatever instance was opened,
        // including on the early return below.
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            val getTypeInstance = realm.where<RealmAction?>(RealmAction::class.java)
            // Sorting newest first means the counter below passes 5 only on older actions, so the
            // five most recently updated actions for each circlePosition survive.
            val result = getTypeInstance?.findAll()!!.sort("lastUpdateTime", Sort.DESCENDING)
            // Counts how many actions of each circlePosition have been seen so far in the sorted
            // walk.
            val hashMap = HashMap<Int, Int>()
            val idsForDelete = mutableListOf<Int?>()
            result.let {
                for (i in it) {
                    if (!hashMap.containsKey(i.circlePosition)) {
                        hashMap[i.circlePosition] = 1
                    } else {
                        hashMap[i.circlePosition] = hashMap.get(i.circlePosition)!!.plus(1)
                    }

                    // Example: seven actions at position 2 get counts 1 to 7; counts 6 and 7, the
                    // two oldest, are marked for deletion.
                    if (hashMap[i.circlePosition]!! > 5) {
                        idsForDelete.add(i.id)
                    }
                }
            }

            // Returning here avoids opening a write transaction when no position is over the
            // limit; finally still closes the instance.
            if (idsForDelete.size == 0) {
                return
            }

            // Deletes by id through a new query on the transaction's Realm, not through the
            // results read earlier.
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(RealmAction::class.java).`in`("id", idsForDelete.toTypedArray()).findAll().deleteAllFromRealm()
            }

        } finally {
            realm?.close()
        }
    }

    /**
     * When there are more than twice the allowed number of calls, deletes all calls beyond the allowed limit
     */
    private fun deleteOldCallHistory() {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()

            val getTypeInstance = realm.where<RealmCall>(RealmCall::class.java)
            // Newest first, so index 0 is the latest call and every index from
            // thresholdForOldHistory onward is older than the kept set.
            val result = getTypeInstance?.sort("startTime", Sort.DESCENDING)!!.findAll()
            // Nothing is deleted at 2000 or fewer calls, so trimming happens in batches rather
            // than on every launch.
            if (result.size <= thresholdForOldHistory * 2) {
                return
            }

            val idsForDelete = mutableListOf<Int?>()
            // Example: with 2500 calls, indices 1000 to 2499 are collected, so 1500 calls are
            // deleted and the newest 1000 remain.
            for (i in thresholdForOldHistory..result.size - 1) {
                idsForDelete.add(result[i]!!.id)
            }

            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(RealmCall::class.java).`in`("id", idsForDelete.toTypedArray()).findAll().deleteAllFromRealm()
            }


        } finally {
            realm?.close()
        }
    }

    /**
     * If the contact is not associated with anything, we delete it from the DB
     */
    private fun deleteUnusedContacts() {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()

            // Candidates are contacts that are not blocked, have contactCategoryId 0 and have no
            // contactsAccount; the checks below drop the ones still in use.
            val result = realm.where<RealmContact>(RealmContact::class.java)
                    ?.equalTo("isBlocked", false)
                    ?.equalTo("contactCategoryId", 0)
                    ?.isNull("contactsAccount")
                    ?.findAll()

            // All actions are loaded once and scanned again for each candidate contact, so the
            // work grows with contacts times actions.
            val actions = realm.where<RealmAction?>(RealmAction::class.java)?.findAll()
            val idsForDelete = mutableListOf<Int?>()
            result?.let {
                for (i in it) {
                    // A contact with any call or a non-empty note is kept.
                    if (i.calls.size > 0 || i.note.length > 0) {
                        continue
                    }

                    var action: RealmAction? = null
                    // Looks for any action whose contact equals this one; finding one keeps the
                    // contact.
                    for (j in actions!!) {
                        if (j.contact == i) {
                            action = j
                            break
                        }
                    }

                    if (action != null) {
                        continue
                    }

                    idsForDelete.add(i.id)
                }
            }

            // There is no early return for an empty list here, so this transaction runs even when
            // no ids were collected.
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(RealmContact::class.java).`in`("id", idsForDelete.toTypedArray()).findAll().deleteAllFromRealm()
            }


        } finally {
            realm?.close()
        }
    }

    /**
     * Runs the three cleanup steps on the calling thread in this order. An exception in one step
     * is printed and not rethrown, and the steps after it are skipped.
     */
    fun clearOldDataAsBlocking() {
        try {
            deleteOldActions()
            deleteOldCallHistory()
            deleteUnusedContacts()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Registers main.realm as the default configuration, opens it once to log its state, then
     * trims old data. That first open is where any pending migration runs.
     */
    fun init(application: Application) {
        LogWrapper.other(LogLevel.INFO, "Init RealmDBCore")
        Realm.init(application)

        // Queries and writes are allowed on the UI thread, so the blocking cleanup at the end of
        // init may run there.
        val config: RealmConfiguration = RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .name("main.realm")
                .schemaVersion(28)
                .migration { realm, oldVersion, _ ->
                    var version = oldVersion
                    // A file at version 4 is moved to 5 before any step runs, so it skips
                    // migration4. migration4 runs only when an older file reaches version 4
                    // through migration3: a file at version 3 runs migration3 and then migration4.
                    if (version == 4L) {
                        version++
                    }
                    // Each block below runs when version matches and then increments it, so a file
                    // at version N runs every step from N up to 27 in one pass. Example: a file at
                    // 25 runs migration25, migration26 and migration27.
                    if (version == 0L) {
                        migration0(realm)
                        version++
                    }
                    if (version == 1L) {
                        migration1(realm)
                        version++
                    }
                    // Version 2 has no step of its own and is only bumped to 3.
                    if (version == 2L) {
                        version++
                    }
                    if (version == 3L) {
                        migration3(realm)
                        version++
                    }
                    if (version == 4L) {
                        migration4(realm)
                        version++
                    }
                    if (version == 5L) {
                        migration5(realm)
                        version++
                    }
                    if (version == 6L) {
                        migration6(realm)
                        version++
                    }
                    if (version == 7L) {
                        migration7(realm)
                        version++
                    }
                    if (version == 8L) {
                        migration8(realm)
                        version++
                    }
                    if (version == 9L) {
                        migration9(realm)
                        version++
                    }
                    if (version == 10L) {
                        migration10(realm)
                        version++
                    }
                    if (version == 11L) {
                        migration11(realm)
                        version++
                    }
                    if (version == 12L) {
                        migration12(realm)
                        version++
                    }
                    if (version == 13L) {
                        migration13(realm)
                        version++
                    }
                    if (version == 14L) {
                        migration14(realm)
                        version++
                    }
                    if (version == 15L) {
                        migration15(realm)
                        version++
                    }
                    if (version == 16L) {
                        migration16(realm)
                        version++
                    }
                    if (version == 17L) {
                        migration17(realm)
                        version++
                    }
                    if (version == 18L) {
                        migration18(realm)
                        version++
                    }
                    if (version == 19L) {
                        migration19(realm)
                        version++
                    }
                    if (version == 20L) {
                        migration20(realm)
                        version++
                    }
                    if (version == 21L) {
                        migration21(realm)
                        version++
                    }
                    if (version == 22L) {
                        migration22(realm)
                        version++
                    }
                    if (version == 23L) {
                        migration23(realm)
                        version++
                    }
                    if (version == 24L) {
                        migration24(realm)
                        version++
                    }
                    if (version == 25L) {
                        migration25(realm)
                        version++
                    }
                    if (version == 26L) {
                        migration26(realm)
                        version++
                    }
                    // This is the last step, and no increment follows because version 27 goes
                    // straight to the configured schemaVersion 28.
                    if (version == 27L) {
                        migration27(realm)
                    }
                }
                .build()

        // Existence is checked before the Realm is first opened below, because opening creates the
        // file; the log line thus shows whether the database was new.
        val oldFile: File? = File(config.path)

        val stringBuilder: StringBuilder = StringBuilder()

        if (oldFile?.exists() == true) {
            stringBuilder.append("$oldFile already exists")
        } else {
            stringBuilder.append("$oldFile doesn't exists")
        }

        // This must come before getDefaultInstance, both here and in the cleanup steps, which all
        // open this configuration.
        Realm.setDefaultConfiguration(config)

        // use closes the instance after isEmpty is read; on an older file, this first open is
        // where the migration callback runs.
        stringBuilder.append(" and is empty(${Realm.getDefaultInstance().use { it.isEmpty }})")

        LogWrapper.other(LogLevel.INFO, stringBuilder.toString())
        // This runs only after the default configuration is set, because each cleanup step calls
        // Realm.getDefaultInstance.
        clearOldDataAsBlocking()
    }

     /**
      * Same setup as init, but on a separate main-test.realm file and without the cleanup. Its
      * migration chain repeats init's, so any schema change must be made in both.
      */
     fun initTest(applicationContext: Context) {
        LogWrapper.other(LogLevel.INFO, "Init RealmDBCore")
        Realm.init(applicationContext)

        val config: RealmConfiguration = RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .name("main-test.realm") // for test db
                .schemaVersion(28)
                .migration { realm, oldVersion, _ ->
                    var version = oldVersion
                    // Same version 4 shortcut as in init: a file at 4 skips migration4.
                    if (version == 4L) {
                        version++
                    }
                    if (version == 0L) {
                        migration0(realm)
                        version++
                    }
                    if (version == 1L) {
                        migration1(realm)
                        version++
                    }
                    if (version == 2L) {
                        version++
                    }
                    if (version == 3L) {
                        migration3(realm)
                        version++
                    }
                    if (version == 4L) {
                        migration4(realm)
                        version++
                    }
                    if (version == 5L) {
                        migration5(realm)
                        version++
                    }
                    if (version == 6L) {
                        migration6(realm)
                        version++
                    }
                    if (version == 7L) {
                        migration7(realm)
                        version++
                    }
                    if (version == 8L) {
                        migration8(realm)
                        version++
                    }
                    if (version == 9L) {
                        migration9(realm)
                        version++
                    }
                    if (version == 10L) {
                        migration10(realm)
                        version++
                    }
                    if (version == 11L) {
                        migration11(realm)
                        version++
                    }
                    if (version == 12L) {
                        migration12(realm)
                        version++
                    }
                    if (version == 13L) {
                        migration13(realm)
                        version++
                    }
                    if (version == 14L) {
                        migration14(realm)
                        version++
                    }
                    if (version == 15L) {
                        migration15(realm)
                        version++
                    }
                    if (version == 16L) {
                        migration16(realm)
                        version++
                    }
                    if (version == 17L) {
                        migration17(realm)
                        version++
                    }
                    if (version == 18L) {
                        migration18(realm)
                        version++
                    }
                    if (version == 19L) {
                        migration19(realm)
                        version++
                    }
                    if (version == 20L) {
                        migration20(realm)
                        version++
                    }
                    if (version == 21L) {
                        migration21(realm)
                        version++
                    }
                    if (version == 22L) {
                        migration22(realm)
                        version++
                    }
                    if (version == 23L) {
                        migration23(realm)
                        version++
                    }
                    if (version == 24L) {
                        migration24(realm)
                        version++
                    }
                    if (version == 25L) {
                        migration25(realm)
                        version++
                    }
                    if (version == 26L) {
                        migration26(realm)
                        version++
                    }
                    // Final step of the repeated chain; this step and schemaVersion must stay in
                    // step with init.
                    if (version == 27L) {
                        migration27(realm)
                    }
                }
                .build()

        // Checked before the first open below, which creates the test file if it is missing.
        val oldFile: File? = File(config.path)

        val stringBuilder: StringBuilder = StringBuilder()

        if (oldFile?.exists() == true) {
            stringBuilder.append("$oldFile already exists")
        } else {
            stringBuilder.append("$oldFile doesn't exists")
        }

        Realm.setDefaultConfiguration(config)

        // Opening here runs any pending migration on main-test.realm and reports whether the file
        // holds any data.
        stringBuilder.append(" and is empty(${Realm.getDefaultInstance().use { it.isEmpty }})")

        LogWrapper.other(LogLevel.INFO, stringBuilder.toString())
    }
}
