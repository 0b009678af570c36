/*
 * Implements Preferences on top of RxSharedPreferences, holding no state besides that instance.
 * Each method builds a preference for one fixed key from the companion and then either reads it
 * once, writes it, or exposes it as an Observable that emits the current value and then each
 * change. The default passed at the read site decides what an unset key returns, since setters
 * that omit a default only write. Keys that are both observed and written here let writers drive
 * any subscribers of the matching Observable.
 */
package call.center.shared.utils

import center.call.domain.repository.Preferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable

class PreferencesImpl (private val rxPreferences: RxSharedPreferences): Preferences {
    companion object
    {
        const val IS_FIRST_START = "IS_FIRST_START"
        const val TIMESTAMP = "TIMESTAMP"
        const val VERSION_CODE = "VERSION_CODE"

        // Last dialed number
        const val LAST_NUM = "LAST_DIALED_NUM"

        const val API_KEY = "API_KEY"
        // This key is stored and read as an Int through getInteger, so reading it with another
        // type would clash with the saved value.
        const val BASE_URL = "BASE_URL_STRING"
        const val IS_USE_IPV4ONLY = "USE_ONLY_IPV4"
        const val CANCELATION_COUNTER = "CANCELATION_COUNTER"
        const val IS_START_CALL_IMMEDIATELY = "IS_START_CALL_IMMEDIATELY"
        const val DIALPAD_SOUND_ENABLED = "DIALPAD_SOUND_ENABLED"
        const val TELECOM_API_ENABLED = "TELECOM_API_ENABLED"
        const val IS_NEVERASK_DISPLAY_PERMISSION = "IS_NEVERASK_DISPLAY_PERMISSION"
        const val SENDING_DETAILED_REPORTS = "SENDING_DETAILED_REPORTS"
        const val IS_CCCM_CD_PUBLISHED = "IS_CCCM_CD_PUBLISHED"
        const val CONTACT_METHOD_ENABLED = "CONTACT_METHOD_ENABLED"
        const val CLEAN_STARTS_COUNT = "CLEAN_STARTS_COUNT"
        const val COMPANY_DIRECTORY_ENABLED = "COMPANY_DIRECTORY_ENABLED"
        const val LAST_DIALPAD_PHONE_NUMBER = "LAST_DIALPAD_PHONE_NUMBER"
        const val QA_IS_SANDBOX = "QA_IS_SANDBOX"
    }

    /**
     * The first call while the key is unset returns true and stores false, so every later call
     * returns false. Calling it twice in one start therefore loses the true.
     */
    override fun isFirstStart(): Boolean {
        val pref = rxPreferences.getBoolean(IS_FIRST_START, true)
        val result = pref.get()
        pref.set(false)
        return result
    }

    /**
     * Returns 0 until setVersionCode has stored a value.
     */
    override fun getVersionCode(): Int = rxPreferences.getInteger(VERSION_CODE, 0).get()

    /**
     * No default is given, so the library's default long is emitted while the key is unset.
     */
    override fun getTimestamp(): Observable<Long> =
        rxPreferences.getLong(TIMESTAMP).asObservable()

    override fun setTimestamp(value: Long) =
        rxPreferences.getLong(TIMESTAMP).set(value)

    override fun setVersionCode(version: Int) =
        rxPreferences.getInteger(VERSION_CODE).set(version)

    override fun getLastDialedNumber(): Observable<String> =
        rxPreferences.getString(LAST_NUM).asObservable()

    override fun setLastDialedNumber(value: String) =
        rxPreferences.getString(LAST_NUM).set(value)

    /**
     * Emits 0 while no value has been set, then each value stored by setBaseURL.
     */
    override fun getBaseURL(): Observable<Int> =
        rxPreferences.getInteger(BASE_URL, 0).asObservable()


    override fun setBaseURL(url: Int) =
        rxPreferences.getInteger(BASE_URL).set(url)

    override fun getApiKey(): Observable<String> =
        rxPreferences.getString(API_KEY).asObservable()

    /**
     * A null removes the key rather than storing null, so getApiKey then falls back to the
     * library's default string.
     */
    override fun setApiKey(value: String?) {
        val preference = rxPreferences.getString(API_KEY)
        if (value == null) preference.delete() else preference.set(value)
    }
    override fun getIPv4Only(): Observable<Boolean> =
        rxPreferences.getBoolean(IS_USE_IPV4ONLY, false).asObservable()

    override fun setIPv4Only(isUseIPv4: Boolean) =
        rxPreferences.getBoolean(IS_USE_IPV4ONLY).set(isUseIPv4)

    override fun cancelationCounter(): Int = rxPreferences.getInteger(CANCELATION_COUNTER, 0).get()

    override fun incrementCancelationCounter() {
        // Reads with default 0, so the first call stores 1. After three calls the counter reads 3,
        // until dropCancelationCaounter sets it back to 0.
        val counterValue = rxPreferences.getInteger(CANCELATION_COUNTER, 0).get()
        rxPreferences.getInteger(CANCELATION_COUNTER).set(counterValue + 1)
    }

    override fun dropCancelationCaounter() =
        rxPreferences.getInteger(CANCELATION_COUNTER).set(0)

    override fun isStartCallImmediately(): Boolean =
        rxPreferences.getBoolean(IS_START_CALL_IMMEDIATELY, false).get()

    override fun setStartCallImmediately(state: Boolean) =
        rxPreferences.getBoolean(IS_START_CALL_IMMEDIATELY, false).set(state)

    /**
     * Checks only whether the key exists, not its value. This lets callers tell an explicit false
     * from the unset default false.
     */
    override fun isStartCallPrefPresent(): Boolean =
        rxPreferences.getString(IS_START_CALL_IMMEDIATELY).isSet

    /**
     * Defaults to true, so dialpad sound stays on until it is disabled.
     */
    override fun getEnabledDialpadSound(): Boolean =
        rxPreferences.getBoolean(DIALPAD_SOUND_ENABLED, true).get()

    override fun setEnabledDialpadSound(isEnabled: Boolean) =
        rxPreferences.getBoolean(DIALPAD_SOUND_ENABLED).set(isEnabled)

    /**
     * Uses the same default of true as observabeleTelecomApiEnabled, so both agree while the key
     * is unset.
     */
    override fun isTelecomApiEnabled(): Boolean =
        rxPreferences.getBoolean(TELECOM_API_ENABLED, true).get()

    override fun observabeleTelecomApiEnabled(): Observable<Boolean> =
        rxPreferences.getBoolean(TELECOM_API_ENABLED, true).asObservable()

    override fun setTelecomApiEnabled(state: Boolean) =
        rxPreferences.getBoolean(TELECOM_API_ENABLED).set(state)

    /**
     * Stays false until setNotAskDisplayPermissionAgain stores true, and no method here clears it
     * again.
     */
    override fun isNotAskDisplayPermission(): Boolean =
        rxPreferences.getBoolean(IS_NEVERASK_DISPLAY_PERMISSION, false).get()

    override fun setNotAskDisplayPermissionAgain() =
        rxPreferences.getBoolean(IS_NEVERASK_DISPLAY_PERMISSION).set(true)

    /**
     * No default is given, so the library's default Boolean applies while the key is unset.
     */
    override fun isSendingDetailedReportsEnabled(): Boolean =
        rxPreferences.getBoolean(SENDING_DETAILED_REPORTS).get()

    override fun setSendingDetailedReportsEnabled(state: Boolean) =
        rxPreferences.getBoolean(SENDING_DETAILED_REPORTS).set(state)

    override fun getIsCccmAndCompanyDirectoryPublished(): Boolean =
        rxPreferences.getBoolean(IS_CCCM_CD_PUBLISHED, false).get()

    override fun setIsCccmAndCompanyDirectoryPublished(isPublished: Boolean) =
        rxPreferences.getBoolean(IS_CCCM_CD_PUBLISHED).set(isPublished)

    /**
     * Defaults to true.
     */
    override fun isEnabledContactMethod(): Boolean =
        rxPreferences.getBoolean(CONTACT_METHOD_ENABLED,true).get()

    override fun setEnabledContactMethod(state: Boolean) =
        rxPreferences.getBoolean(CONTACT_METHOD_ENABLED).set(state)

    /**
     * Returns 0 when unset. setCleanStarts overwrites the value with the given count rather than
     * adding to it.
     */
    override fun getCleanStarts(): Int = rxPreferences.getInteger(CLEAN_STARTS_COUNT,0).get()

    override fun setCleanStarts(count: Int) {
        rxPreferences.getInteger(CLEAN_STARTS_COUNT).set(count)
    }

    /**
     * Defaults to true.
     */
    override fun isEnabledCompanyDirectory(): Boolean
            = rxPreferences.getBoolean(COMPANY_DIRECTORY_ENABLED,true).get()

    override fun setEnabledCompanyDirectory(state: Boolean) {
        rxPreferences.getBoolean(COMPANY_DIRECTORY_ENABLED).set(state)
    }

    override fun setLastPhoneNumerInDialpad(phoneNumber: String) {
        rxPreferences.getString(LAST_DIALPAD_PHONE_NUMBER).set(phoneNumber)
    }

    /**
     * Returns an empty string rather than null when no number has been saved.
     */
    override fun getLastPhoneNumerInDialpad(): String
            = rxPreferences.getString(LAST_DIALPAD_PHONE_NUMBER, "").get()
}
