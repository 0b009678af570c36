/*
 * Contract for persisted app settings, written as paired setters and getters. A few values are
 * read as Observables: the last dialed number, timestamp, API key, base URL, IPv4-only flag and
 * one telecom API flag stream. The rest are plain synchronous reads. setApiKey accepts null, while
 * its getter emits String.
 */
package center.call.domain.repository

import io.reactivex.Observable

interface Preferences {
    fun setLastDialedNumber(value: String)
    fun getLastDialedNumber(): Observable<String>
    fun getTimestamp(): Observable<Long>
    fun setTimestamp(value: Long)
    fun getApiKey(): Observable<String>
    fun setApiKey(value: String?)
    /**
     * The base URL setting is stored and read as an Int, not as a text URL.
     */
    fun getBaseURL(): Observable<Int>
    fun setBaseURL(url: Int)
    fun getIPv4Only(): Observable<Boolean>
    fun setIPv4Only(isUseIPv4: Boolean)
    fun getVersionCode(): Int
    fun setVersionCode(version: Int)
    fun setNotAskDisplayPermissionAgain()
    fun isNotAskDisplayPermission(): Boolean
    fun setStartCallImmediately(state: Boolean)
    fun isStartCallImmediately(): Boolean
    fun setCleanStarts(count: Int)
    fun getCleanStarts(): Int
    /**
     * These three members form a counter: one increments it, one drops it, one reads its current
     * value.
     */
    fun incrementCancelationCounter()
    fun dropCancelationCaounter()
    fun cancelationCounter(): Int
    fun isFirstStart(): Boolean
    fun getLastPhoneNumerInDialpad(): String
    fun setLastPhoneNumerInDialpad(phoneNumber: String)
    fun setEnabledDialpadSound(isEnabled: Boolean)
    fun getEnabledDialpadSound(): Boolean
    fun setEnabledContactMethod(state: Boolean)
    fun isEnabledContactMethod(): Boolean
    /**
     * The telecom API flag is exposed both as an Observable and as a one-off Boolean read.
     */
    fun observabeleTelecomApiEnabled(): Observable<Boolean>
    fun isTelecomApiEnabled(): Boolean
    fun setTelecomApiEnabled(state: Boolean)
    fun setEnabledCompanyDirectory(state: Boolean)
    fun isEnabledCompanyDirectory(): Boolean
    fun isSendingDetailedReportsEnabled(): Boolean
    fun setSendingDetailedReportsEnabled(state: Boolean)
    fun isStartCallPrefPresent(): Boolean
    fun getIsCccmAndCompanyDirectoryPublished(): Boolean
    fun setIsCccmAndCompanyDirectoryPublished(isPublished: Boolean)
}
