/*
 * Starts and stops the SIP stack through the shared core manager singleton, and passes it the
 * current DNS servers when the IP address changes. startSip reads echo-cancellation, tail length
 * and clock rate settings from preferences and folds the echo flags into one bitmask. It then
 * hands these, a user agent string and a log bridge to the core. Only when the core reports
 * success does it reset audio output and register the enabled SIP lines.
 */
package center.call.corev2.sip;

import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.utils.NetworkUtil;

import com.syranix.logger.LogLevel;
import com.syranix.logger.LogWrapper;
import com.syranix.sip.behavior.ICoreManager;
import com.syranix.sip.behavior.ILogger;
import com.syranix.sip.wrapper.pjsip.SipCoreManager;

public class SipManager {

    // region Constants
    public static final long EC_OPTION_DEF = 3;

    /**
     * Fallbacks for the TAIL_LEN and CLOCK_RATE preferences when they are not stored.
     */
    public static final long TAIL_LEN_DEF = 30;

    public static final int CLOCK_RATE_DEF = 16000;

    //software AEC flag, combined with the configured EC option
    public static final long PJMEDIA_ECHO_USE_SW_ECHO = 64;

    //echo cancelling aggressiveness levels
    public static final long PJMEDIA_ECHO_AGGRESSIVENESS_AGGRESSIVE = 768;
    /**
     * startSip ORs the stored ECHO_AGGRESIVENESS value in as is; 256, 512 and 768 occupy only bits
     * 8 and 9, so they do not overlap the 64 and 128 flags.
     */
    public static final long PJMEDIA_ECHO_AGGRESSIVENESS_CONSERVATIVE = 256;
    public static final long PJMEDIA_ECHO_AGGRESSIVENESS_MODERATE = 512;

    //noise suppressor flag
    public static final long PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR = 128;

    private final CallCenterPreferences preferences;
    private final SipLinesManager sipLinesManager;
    private final CallCenterAudioManager audioManager;
    private final NetworkUtil networkUtil;

    public SipManager(CallCenterPreferences preferences, SipLinesManager sipLinesManager, CallCenterAudioManager audioManager, NetworkUtil networkUtil) {
        this.preferences = preferences;
        this.sipLinesManager = sipLinesManager;
        this.audioManager = audioManager;
        this.networkUtil = networkUtil;
    }

    /**
     * Bridges core log callbacks to LogWrapper. Levels 0 through 6 are written at INFO on the
     * matching channel, so the original level is lost, and any other level, including a negative
     * one, is dropped.
     */
    private ILogger createLogWriter() {
        return new ILogger() {
            @Override
            public void pjsip(int logLevel, String logMessage) {
                switch (logLevel) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        LogWrapper.INSTANCE.pjsip(LogLevel.INFO, logMessage, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void voip(int logLevel, String logMessage) {
                switch (logLevel) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        LogWrapper.INSTANCE.voip_wraper(LogLevel.INFO, logMessage, null);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Looks up the singleton on every call instead of keeping it in a field.
     */
    private ICoreManager getSipCoreManager() {
        return SipCoreManager.getInstance();
    }

    /**
     * Any exception from the DNS lookup or the core is printed and swallowed, so callers never see
     * a failure.
     */
    public void ipAddressChanged() {
        try {
            getSipCoreManager().ipAddressChanged(networkUtil.getCurrentDnsServers());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void startSip(String appName, String appVersion) {
        LogWrapper.INSTANCE.core(LogLevel.INFO, "Pjsua initialization ...", null);

        // For example, appName "X" and appVersion "1.2" give "call.center(X) v1.2".
        String userAgent = "call.center(" + appName + ") v" + appVersion;

        // Builds the echo bitmask. With the default 3, both USE_CW_ECHO and USE_NOISE_SUPPRESSION
        // set, and aggressiveness 512, it becomes 3|64=67, then 67|128=195, then 195|512=707.
        long ecOption = preferences.loadLong("EC_OPTION", EC_OPTION_DEF);
        boolean useCWEcho = preferences.loadBoolean("USE_CW_ECHO");
        ecOption = useCWEcho ? ecOption | PJMEDIA_ECHO_USE_SW_ECHO : ecOption;
        boolean useNoiseSuppression = preferences.loadBoolean("USE_NOISE_SUPPRESSION");
        ecOption = useNoiseSuppression ? ecOption | PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR : ecOption;
        long echoAggressiviness = preferences.loadLong("ECHO_AGGRESIVENESS", 0L);
        // A stored 0 means no aggressiveness level was chosen, and the mask is left as it is.
        ecOption = (echoAggressiviness == 0) ? ecOption : ecOption | echoAggressiviness;

        long tailLen = preferences.loadLong("TAIL_LEN", TAIL_LEN_DEF);
        int clockRate = preferences.loadInt("CLOCK_RATE", CLOCK_RATE_DEF);

        // The returned flag decides whether the follow-up steps below run.
        boolean isStarted = getSipCoreManager().startSip(
                userAgent,
                ecOption,
                tailLen,
                clockRate,
                networkUtil.getCurrentDnsServers(),
                createLogWriter());

        LogWrapper.INSTANCE.core(LogLevel.INFO, String.format("Pjsua initialization status: %s", isStarted), null);

        // If the start fails, audio output and SIP lines are left untouched, and the status is
        // only logged.
        if (isStarted) {
            audioManager.switchAudioOutputToDefault();
            sipLinesManager.registerAllEnabledSipLines();
        }
    }

    /**
     * Delegates straight to the core; audio routing and lines are not touched here.
     */
    public void stopSip() {
        getSipCoreManager().stopSip();
    }
}
