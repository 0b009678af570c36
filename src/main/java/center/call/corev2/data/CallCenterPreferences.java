/*
 * Wraps one private SharedPreferences file named by PREFS_NAME and offers typed load and save
 * helpers over it. The file is opened once in the constructor and reused. Each save opens an
 * editor, puts one value and calls apply, so the write reaches memory at once and disk
 * asynchronously, and a later load on the same object sees the new value. The public constants
 * name entries that callers read and write, but nothing here ties a key to a type.
 */
package center.call.corev2.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CallCenterPreferences {

    private static final String PREFS_NAME = "call.center_preferences";

    public static final String ECHO_AGGRESSIVENES_KEY = "ECHO_AGGRESIVENESS";
    public static final String USE_CW_ECHO_KEY = "USE_CW_ECHO";
    public static final String TAIL_LEN_KEY = "TAIL_LEN";
    public static final String EC_OPTION_KEY = "EC_OPTION";
    public static final String CLOCK_RATE_KEY = "CLOCK_RATE";
    public static final String USE_NOISE_SUPPRESSION_KEY = "USE_NOISE_SUPPRESSION";
    public static final String KEY_CONTACTS_TAB = "KEY_CONTACTS_TAB";

    public static final String DEVICE_CONTACTS_NEEDS_RELOAD = "DEVICE_CONTACTS_NEEDS_RELOAD";


    private final SharedPreferences mPreferences;

    public CallCenterPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return mPreferences;
    }

    /**
     * A key with no entry yields false.
     */
    public boolean loadBoolean(String key) {
        return loadBoolean(key, false);
    }

    public boolean loadBoolean(String key, boolean default_value) {
        return mPreferences.getBoolean(key, default_value);
    }

    public int loadInt(String key, int default_value) {
        return mPreferences.getInt(key, default_value);
    }

    public long loadLong(String key, long default_value) {
        return mPreferences.getLong(key, default_value);
    }

    @Nullable
    public String loadString(@NotNull String key) {
        // Returns null when the key has no entry.
        return mPreferences.getString(key, null);
    }

    public void saveBoolean(String key, boolean value) {
        // apply is used rather than commit, so the call returns without waiting for the disk write
        // and reports no failure.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void saveLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void saveString(@NotNull String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
