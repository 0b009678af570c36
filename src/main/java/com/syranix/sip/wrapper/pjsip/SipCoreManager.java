/*
 * Manages one process-wide pjsua2 endpoint for SIP calls. startSip builds the endpoint step by
 * step and sets a ready flag only after every step succeeds, while stopSip and any failed step
 * tear the endpoint down again. The ready flag gates checkThread and ipAddressChanged, so both do
 * nothing until a start has completed. Each lookup through getInstance registers the calling
 * thread with the endpoint once it is ready. Native log lines reach the injected logger through a
 * LogWriter subclass, and a fallback logger covers the time before startSip.
 */
package com.syranix.sip.wrapper.pjsip;

import android.util.Log;

import com.syranix.sip.behavior.ICoreManager;
import com.syranix.sip.behavior.ILogger;

import java.util.List;
import java.util.Locale;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.CodecInfo;
import org.pjsip.pjsua2.CodecInfoVector2;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;
import org.pjsip.pjsua2.StringVector;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pjsip_transport_type_e;

/**
 * Singleton class to manage SIP core
 */
public class SipCoreManager implements ICoreManager {

    /**
     * Volatile so the double-checked locking in getInstance hands a fully constructed object to
     * other threads.
     */
    private volatile static SipCoreManager instance = null;

    /**
     * Used as both the log level and the console level in startSip.
     */
    private final static int LOG_LEVEL = 5;
    private boolean isSipReady;
    private ILogger logger;
    /**
     * Package-private; null until startSip creates it, and null again after destroyEndpoint.
     */
    Endpoint ep;
    private EpConfig epConfig;
    private LogWriter logWriter;
    /**
     * The transport ids stay 0, the int default, until startSip creates the four transports;
     * getTransportId reads them.
     */
    private int transportIdTcp;
    private int transportIdTcp6;
    private int transportIdUdp;
    private int transportIdUdp6;
    private final static long PJMEDIA_ECHO_USE_SW_ECHO = 1L << 6;
    private final static long PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR = 1L << 7;
    private final static long PJMEDIA_ECHO_AGGRESSIVENESS_CONSERVATIVE = 1L << 8;
    private final static long PJMEDIA_ECHO_AGGRESSIVENESS_MODERATE = 1L << 9;
    /**
     * 3L << 8 sets bits 8 and 9 together (0x300), which is the two flags above combined.
     */
    private final static long PJMEDIA_ECHO_AGGRESSIVENESS_AGGRESSIVE = 3L << 8;

    static {
        // The first two libraries are optional and a link failure there is only printed, while
        // pjsua2 below must load or class initialisation fails.
        try {
            System.loadLibrary("openh264");
            System.loadLibrary("yuv");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("UnsatisfiedLinkError: " + e.getMessage());
            System.out.println("This could be safely ignored if you " +
                    "don't need video.");
        }
        System.loadLibrary("pjsua2");
        System.out.println("Library loaded");
    }

    /**
     * Starts with the fallback logger so logging works before startSip supplies one; epConfig
     * lives as long as the object and is reused by ipAddressChanged.
     */
    private SipCoreManager() {
        epConfig = new EpConfig();
        logger = new DefaultLogger();
    }

    /**
     * Return SipCoreManager instance
     *
     * @return instance
     */
    public static SipCoreManager getInstance() {
        // Double-checked locking: the unsynchronized test skips the lock once the instance exists,
        // and the inner test stops two racing threads from each constructing one.
        if (instance == null) {
            synchronized (SipCoreManager.class) {
                if (instance == null) {
                    instance = new SipCoreManager();
                }
            }
        }
        // Runs on every lookup, so any thread that reaches the manager gets registered with pjsua2
        // once SIP is ready.
        instance.checkThread();
        return instance;
    }

    private void destroyEndpoint() {
        // A second call finds ep null and skips both the destroy and the delete.
        if (ep == null) {
            return;
        }
        // A failure in libDestroy is swallowed so the native object is still deleted and the field
        // cleared.
        try {
            ep.libDestroy();
        } catch (Exception ignore) {

        }
        ep.delete();
        ep = null;
    }

    private void logCodecList(CodecInfoVector2 codecs) {
        // size() returns a long, and the int index is compared against it on each pass.
        long count = codecs.size();
        for (int i = 0; i < count; i++) {
            CodecInfo codec = codecs.get(i);
            String msg = String.format(Locale.getDefault(),
                    "Set priority %d for codec %s",
                    codec.getPriority(), codec.getCodecId());
            getLogger().voip(Log.INFO, msg);
        }
    }

    /**
     * Registers the calling thread with the endpoint if it is not registered yet.
     */
    void checkThread() {
        /*
         * When start SIP core ep will be initialized
         * So it should be checked.
         */
        if (!isSipReady() || ep == null) {
            return;
        }

        // Registration happens once per thread; later calls from the same thread only run the
        // check.
        if (!ep.libIsThreadRegistered()) {
            Thread currentThread = Thread.currentThread();
            try {
                ep.libRegisterThread(currentThread.getName());
            } catch (Exception e) {
                e.printStackTrace();
                getLogger().voip(Log.INFO, "checkThread exception");
            }
        }
    }

    ILogger getLogger() {
        return logger;
    }

    @Override
    public int getTransportId(boolean isTcp, boolean isIpv6) {
        // Before startSip has created the transports, every id returned here is 0.
        if (isTcp) {
            return isIpv6 ? transportIdTcp6 : transportIdTcp;
        } else {
            return isIpv6 ? transportIdUdp6 : transportIdUdp;
        }
    }

    /**
     * Change dns servers list.
     * Force network module to restart transport.
     *
     * @param newDnsServerList of new Dns servers
     */
    @Override
    public void ipAddressChanged(List<String> newDnsServerList) {
        getLogger().voip(Log.INFO, "[SipCoreManager:ipAddressChanged] -> newDnsServerList = [" + newDnsServerList + "]");
        // Returns before touching ep, which is null or unfinished until startSip completes.
        if (!isSipReady()) {
            //core is not initialized
            return;
        }
        StringVector stringVector = new StringVector();
        String servers = "";
        for (String serverIp : newDnsServerList) {
            stringVector.add(serverIp);
            servers = servers + serverIp + "   ";
        }
        getLogger().voip(Log.INFO, "dns servers: " + servers);
        // Writes into the stored epConfig so that applyDnsSettings receives the whole config with
        // the new server list.
        epConfig.getUaConfig().setNameserver(stringVector);
        try {
            ep.applyDnsSettings(epConfig);
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "error while applyDnsSettings:\n" + e.getMessage());
        }
        // Runs even when applyDnsSettings failed; setRestartListener(true) asks pjsua2 to restart
        // its listening transports.
        IpChangeParam ipChangeParam = new IpChangeParam();
        ipChangeParam.setRestartListener(true);

        try {
            // Trigger ip change
            ep.handleIpChange(ipChangeParam);
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "error while handleIpChange:\n" + e.getMessage());
        }
    }

    @Override
    public boolean isSipReady() {
        return isSipReady;
    }

    @Override
    public boolean startSip(final String userAgent,
                            final long ecOptions,
                            final long ecTail,
                            final int sampleRate,
                            final List<String> dnsServers,
                            //voip logger
                            final ILogger loggerInstance) {
        // A second call while ready returns true and keeps the first call's settings and logger,
        // ignoring the new arguments.
        if (isSipReady()) {
            return true;
        }

        // The writer reads the logger field on every write, so it picks up the loggerInstance
        // assigned next.
        logWriter = new MyLogWriter();
        this.logger = loggerInstance;

        // init voip
        getLogger().voip(Log.INFO, "initialize voip lib");
        ep = new Endpoint();
        // Every failing step below calls destroyEndpoint and returns false with isSipReady still
        // false, so startSip can later run again from scratch.
        try {
            ep.libCreate();
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "voip lib initialization error: " + e.getMessage());
            destroyEndpoint();
            return false;
        }

        // Override log level setting
        epConfig.getLogConfig().setLevel(LOG_LEVEL);
        epConfig.getLogConfig().setConsoleLevel(LOG_LEVEL);

        LogConfig log_cfg = epConfig.getLogConfig();

        log_cfg.setWriter(logWriter);

        // Strip time, microseconds, newline and CR decorations
        long log_decor = log_cfg.getDecor();
        log_decor &= ~0x1b0L;
        log_cfg.setDecor(log_decor);

        // Set ua config.
        // ua stands for User Agent
        UaConfig uaConfig = epConfig.getUaConfig();
        // Two internal worker threads, and work is not confined to the main thread.
        uaConfig.setThreadCnt(2);
        uaConfig.setMainThreadOnly(false);
        uaConfig.setUserAgent(userAgent);
        // At most four simultaneous calls.
        uaConfig.setMaxCalls(4);
        // Explicitly set dns servers.
        StringVector stringVector = new StringVector();
        String servers = "";
        for (String serverIp : dnsServers) {
            stringVector.add(serverIp);
            servers = servers + serverIp + "   ";
        }
        getLogger().voip(Log.INFO, "dns servers: " + servers);
        uaConfig.setNameserver(stringVector);

        // Set media config.
        epConfig.getMedConfig().setClockRate(sampleRate);
        epConfig.getMedConfig().setQuality(10);
        epConfig.getMedConfig().setEcOptions(ecOptions);
        epConfig.getMedConfig().setEcTailLen(ecTail);
        epConfig.getMedConfig().setHasIoqueue(true);

        // Init voip lib config
        try {
            ep.libInit(epConfig);
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "voip lib initialization error: " + e.getMessage());
            destroyEndpoint();
            return false;
        }

        //set codecs priority
        try {
            // Priorities descend from 254 for opus to 250 for GSM, so these codecs are preferred
            // in that order; priority 0 below disables a codec entirely.
            ep.codecSetPriority("opus/48000/2", (short) (CodecPriority.MAX - 1));
            ep.codecSetPriority("G722/16000/1", (short) (CodecPriority.MAX - 2));
            ep.codecSetPriority("PCMA/8000/1", (short) (CodecPriority.MAX - 3));
            ep.codecSetPriority("PCMU/8000/1", (short) (CodecPriority.MAX - 4));
            ep.codecSetPriority("GSM/8000/1", (short) (CodecPriority.MAX - 5));
            //disable speex and ilbc codecs
            ep.codecSetPriority("speex/16000/1", CodecPriority.DISABLED);
            ep.codecSetPriority("speex/8000/1", CodecPriority.DISABLED);
            ep.codecSetPriority("speex/32000/1", CodecPriority.DISABLED);
            ep.codecSetPriority("iLBC/8000/1", CodecPriority.DISABLED);
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "voip lib initialization error: " + e.getMessage());
            e.printStackTrace();
            destroyEndpoint();
            return false;
        }

        // Create transports.
        try {
            TransportConfig udpCfg = new TransportConfig();

            TransportConfig udp6Cfg = new TransportConfig();

            TransportConfig tcpCfg = new TransportConfig();

            TransportConfig tcp6Cfg = new TransportConfig();

            // Creation order is TCP, UDP, TCP6, UDP6; if any one throws, the whole start fails
            // even when earlier transports were created.
            transportIdTcp = ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP,
                    tcpCfg);
            transportIdUdp = ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP,
                    udpCfg);
            transportIdTcp6 = ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP6,
                    tcp6Cfg);
            transportIdUdp6 = ep.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP6,
                    udp6Cfg);
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "voip lib initialization error: " + e.getMessage());
            e.printStackTrace();
            destroyEndpoint();
            return false;
        }

        //Start library work
        try {
            // Must follow libInit and transport creation.
            ep.libStart();
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "voip lib initialization error: " + e.getMessage());
            destroyEndpoint();
            return false;
        }

        //log codecs list
        try {
            // A failure to list codecs is only logged and does not fail the start.
            logCodecList(ep.codecEnum2());
        } catch (Exception e) {
            getLogger().voip(Log.INFO, "log codecs error: " + e.getMessage());
        }

        getLogger().voip(Log.INFO, "voip lib: initialization completed");

        getLogger().voip(Log.INFO, "audDevManager: set tx level ");
        // getInstance here runs checkThread while isSipReady is still false, so it registers
        // nothing.
        AudDevManager mgr = SipCoreManager.getInstance().ep.audDevManager();
        try {
            // A failure here is only logged, and the start still succeeds.
            mgr.getCaptureDevMedia().adjustTxLevel(2);
        } catch (Exception e) {
            e.printStackTrace();
            getLogger().voip(Log.INFO, "audDevManager set tx level error: " + e.getMessage());
        }

        // Set last so that checkThread and ipAddressChanged act only on a fully started endpoint.
        isSipReady = true;

        return true;
    }

    @Override
    public void stopSip() {
        try {
            // Accounts are unregistered while the endpoint still exists; any exception is ignored
            // so shutdown continues.
            SipAccountManager.getInstance().unregisterAllAccounts();
        } catch (Exception ignored) {

        }
        // Cleared before destroying so that checkThread and ipAddressChanged stop using ep.
        isSipReady = false;
        Runtime.getRuntime().gc();
        destroyEndpoint();
    }

    /**
     * Priority scale for codecSetPriority: 255 is the top, 1 the lowest enabled value and 0
     * disables the codec.
     */
    private static class CodecPriority {
        public static final short MAX = 255;
        public static final short MIN = 1;
        public static final short DISABLED = 0;
    }

    private class MyLogWriter extends LogWriter {
        @Override
        public void write(LogEntry entry) {
            // startSip may store a null logger, and this check keeps native log callbacks from
            // failing in that case.
            if (logger != null) {
                logger.pjsip(entry.getLevel(), entry.getMsg());
            }
        }
    }

    /**
     * Placeholder until startSip replaces it; logs every message at error level with a
     * not-initialised marker, whatever level is passed in.
     */
    class DefaultLogger implements ILogger {

        @Override
        public void pjsip(int level, String message) {
            Log.e("Logger", "Logger not init " + message);
        }

        @Override
        public void voip(int level, String message) {
            Log.e("Logger voip", "Logger not init " + message);

        }
    }
}
