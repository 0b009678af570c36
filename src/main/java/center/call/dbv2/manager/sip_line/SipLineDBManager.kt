/*
 * Stores SipLine objects in Realm and reads them back, either as blocking results or as Rx
 * streams. Writes go through the private saveSipLine(sipLine, realm). It either updates the
 * RealmSipLine found by id or builds a new one, then passes it to insertOrUpdate inside an async
 * transaction. Most reads convert rows with createSipLine, but getSipLines uses the injected
 * mapper. Each public method opens its own default Realm and closes it through use or the using
 * disposer.
 */
package center.call.dbv2.manager.sip_line

import center.call.data.repository.sip_line.SipLineLocal
import center.call.dbv2.mapper.from_realm.SipLineFromRealmMapper
import center.call.domain.model.NetworkProtocol
import center.call.domain.model.SipLine
import center.call.realmmodels.RealmSipLine
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.realm.Realm
import io.realm.RealmResults
import javax.inject.Inject

class SipLineDBManager @Inject constructor(private val sipLineFromRealmMapper: SipLineFromRealmMapper) : SipLineLocal {

    /**
     * Only new rows get id, sipAccountId and keepData, which are set here; the other fields come
     * from fillRealmSipLineWithNotNullData.
     */
    private fun createRealmSipLine(sipLine: SipLine): RealmSipLine {
        return RealmSipLine().apply {
            id = sipLine.id
            sipAccountId = sipLine.sipAccountId
            isKeepData = sipLine.keepData
            fillRealmSipLineWithNotNullData(this, sipLine)
        }
    }

    /**
     * A null row yields a default SipLine. If valueOf gets an unknown protocol name, or toInt
     * fails with NumberFormatException (an IllegalArgumentException), the catch keeps the fields
     * set so far and leaves the rest at their defaults. A null protocol or sipAccountId throws
     * NullPointerException, which is not caught.
     */
    private fun createSipLine(realmSipLine: RealmSipLine?): SipLine {
        return SipLine().apply {
            if (realmSipLine != null) {
                try {
                    id = realmSipLine.id
                    host = realmSipLine.host
                    port = realmSipLine.port
                    username = realmSipLine.username
                    password = realmSipLine.password
                    protocol = NetworkProtocol.valueOf(realmSipLine.protocol!!)
                    instanceId = realmSipLine.instanceId
                    sipAccountId = realmSipLine.sipAccountId!!.toInt()
                    enabled = realmSipLine.enabled
                    priority = realmSipLine.priority
                    proxyEnabled = realmSipLine.isProxyEnabled()
                    default = realmSipLine.isDefault()
                    isContactMethod = realmSipLine.isContactMethod
                    name = realmSipLine.name
                    displayName = realmSipLine.displayName
                    disabledByUser = realmSipLine.isDisabledByUser()
                    fromUserName = realmSipLine.fromUserName
                    fromDisplayName = realmSipLine.fromDisplayName
                    sipProxyAddress = realmSipLine.sipProxyAddress
                    keepData = realmSipLine.isKeepData()
                } catch (e: IllegalArgumentException) {

                }
            }
        }
    }

    /**
     * id, sipAccountId and keepData are set only by createRealmSipLine and not written here, so an
     * existing row keeps its stored values for them.
     */
    private fun fillRealmSipLineWithNotNullData(realmSipLine: RealmSipLine, sipLine: SipLine) {
        realmSipLine.apply {
            host = sipLine.host
            port = sipLine.port
            username = sipLine.username
            password = sipLine.password
            protocol = sipLine.protocol.name
            instanceId = sipLine.instanceId
            enabled = sipLine.enabled
            priority = sipLine.priority
            isProxyEnabled = sipLine.proxyEnabled
            isDefault = sipLine.default
            name = sipLine.name
            isContactMethod = sipLine.isContactMethod
            displayName = sipLine.displayName
            isDisabledByUser = sipLine.disabledByUser
            fromUserName = sipLine.fromUserName
            fromDisplayName = sipLine.fromDisplayName
            sipProxyAddress = sipLine.sipProxyAddress
        }
    }

    /**
     * Converts every row with createSipLine, keeping the RealmResults order.
     */
    private fun realmSipLinesToSipLines(): Function<RealmResults<RealmSipLine>, List<SipLine>> {
        return Function {
            return@Function mutableListOf<SipLine>().apply {
                for (realmSipLine in it) {
                    add(createSipLine(realmSipLine))
                }
            }
        }
    }

    fun deleteAll() {
        // The transaction runs asynchronously, so this returns before any row is deleted.
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync { realm -> realm.where(RealmSipLine::class.java).findAll().deleteAllFromRealm() }
        }
    }

    /**
     * Removes every row whose isContactMethod is true, asynchronously like deleteAll.
     */
    fun deleteContactMethod() {
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync { realm ->
                realm.where(RealmSipLine::class.java).equalTo("isContactMethod", true).findAll().deleteAllFromRealm() }
        }
    }

    fun getAllSipLines(): Flowable<List<SipLine>> {
        // The Realm stays open for as long as the subscription lives and is closed on dispose.
        // asFlowable emits again whenever the results change, and the filter drops emissions that
        // are not loaded yet.
        return Flowable.using({ Realm.getDefaultInstance() }, { realm ->
            realm.where(RealmSipLine::class.java).findAll().asFlowable().filter { it.isLoaded }.map(realmSipLinesToSipLines())
        }, { it.close() })
    }

    /**
     * findAll here is synchronous, so the list is fully built before use closes the Realm.
     */
    fun getAllSipLinesAsBlocking(): List<SipLine> {
        Realm.getDefaultInstance().use { realm ->
            return realmSipLinesToSipLines().apply(realm.where(RealmSipLine::class.java).findAll())
        }
    }

    fun getContactMethodSipLineAsBlocking(): SipLine? {
        // Returns null when no contact-method row exists. If several match, findFirst picks one.
        Realm.getDefaultInstance().use { realm ->
            return createSipLine(realm.where(RealmSipLine::class.java).equalTo("isContactMethod", true).findFirst() ?: return null)
        }
    }


    /*
    SipLineLocal
     */
    override fun getSipLines(): Observable<List<SipLine>> {
        // Emits a single snapshot through Observable.just rather than tracking changes, and maps
        // rows with sipLineFromRealmMapper instead of createSipLine.
        return Observable.using({ Realm.getDefaultInstance() }, { realm ->
            Observable.just(realm.where(RealmSipLine::class.java).findAll())
                    .filter { it.isLoaded() }
                    .map { mutableListOf<SipLine>().apply {
                        for (sipLine in it) {
                            add(sipLineFromRealmMapper.apply(sipLine))
                        }
                    }
            }
        }, { it.close() })
    }

    /**
     * Fire-and-forget: the caller gets no signal when the write finishes or fails.
     */
    fun saveSipLine(sipLine: SipLine) {
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync { realm -> saveSipLine(sipLine, realm) }
        }
    }

    fun saveSipLineCompletable(sipLine: SipLine): Completable {
        // The Completable completes from the transaction's success callback or errors with its
        // throwable, so subscribers can wait for the write.
        return Completable.create {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransactionAsync({ saveSipLine(sipLine, it) }, { it.onComplete() }, { throwable -> it.onError(throwable) })
            }
        }
    }

    /**
     * Must be called inside a write transaction. An existing row with the same id is overwritten
     * field by field and keeps its stored sipAccountId and keepData. Otherwise a new row is built,
     * and insertOrUpdate then persists whichever object was chosen.
     */
    private fun saveSipLine(sipLine: SipLine, realm: Realm) {
        var realmSipLine = realm.where(RealmSipLine::class.java).equalTo("id", sipLine.id).findFirst()
        if (realmSipLine != null) {
            fillRealmSipLineWithNotNullData(realmSipLine, sipLine)
        } else {
            realmSipLine = createRealmSipLine(sipLine)
        }
        realm.insertOrUpdate(realmSipLine)
    }

}
