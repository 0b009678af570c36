package center.call.corev2.utils;

import android.os.Build;

/**
 * Facts about the device model that the audio routing needs.
 */
public class ModelChecker {

    /**
     * Grandstream desk phones have a handset, which counts as built-in headphones.
     */
    public boolean isDeviceHaveBuiltInHeadphones() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("grandstream");
    }
}
