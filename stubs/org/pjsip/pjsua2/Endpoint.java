// Stand-in for pjsua2's Endpoint, written from its callers in com.syranix.sip (not from pjsip): the
// library's life cycle (create, init, start, destroy), its settings, codecs, transports, thread
// registration and the call slots (at most UaConfig's maxCalls at a time). There is no network: the
// far end of every call and the registrar are played by RemoteParty. All callbacks are delivered
// synchronously, on the thread whose action caused them.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class Endpoint {
    private static Endpoint library;

    private boolean created;
    private boolean started;
    private EpConfig config = new EpConfig();
    private final Map<String, Short> codecs = new LinkedHashMap<>();
    private final List<Integer> transports = new ArrayList<>();
    private final AudDevManager audDevManager = new AudDevManager();
    private final Set<Thread> threads = Collections.newSetFromMap(new WeakHashMap<>());
    private final List<Account> accounts = new ArrayList<>();
    private final Map<Integer, RemoteParty> calls = new LinkedHashMap<>();

    public Endpoint() {
        for (String codec : new String[]{"opus/48000/2", "G722/16000/1", "PCMA/8000/1", "PCMU/8000/1",
                "GSM/8000/1", "speex/16000/1", "speex/8000/1", "speex/32000/1", "iLBC/8000/1"}) {
            codecs.put(codec, (short) 128);
        }
    }

    public void libCreate() {
        synchronized (Endpoint.class) {
            if (library != null || created) {
                throw new IllegalStateException("library already created");
            }
            library = this;
            created = true;
        }
        libRegisterThread(Thread.currentThread().getName());
    }

    public void libInit(EpConfig epConfig) {
        if (!created || started) {
            throw new IllegalStateException("libInit needs a created, not started library");
        }
        config = epConfig;
    }

    public void libStart() {
        if (!created) {
            throw new IllegalStateException("library not created");
        }
        started = true;
        log(4, "library started, user agent " + config.getUaConfig().getUserAgent());
    }

    /** Ends every call (with callbacks), drops the accounts and closes the library. */
    public void libDestroy() {
        hangupAllCalls();
        synchronized (Endpoint.class) {
            accounts.clear();
            started = false;
            created = false;
            if (library == this) {
                library = null;
            }
        }
    }

    public void delete() {
        synchronized (Endpoint.class) {
            if (library == this) {
                library = null;
            }
        }
    }

    public boolean libIsThreadRegistered() {
        synchronized (threads) {
            return threads.contains(Thread.currentThread());
        }
    }

    /**
     * The name is ignored and only the calling thread is remembered, whereas pjsua2 registers the
     * thread with pjlib under that name.
     */
    public void libRegisterThread(String name) {
        synchronized (threads) {
            threads.add(Thread.currentThread());
        }
    }

    public void applyDnsSettings(EpConfig epConfig) {
        requireStarted();
        config.getUaConfig().setNameserver(epConfig.getUaConfig().getNameserver());
    }

    /**
     * The param is ignored and only a log line is written, unlike pjsua2, whose handleIpChange
     * restarts transports and, as the param's restartListener asks, the listeners.
     */
    public void handleIpChange(IpChangeParam param) {
        requireStarted();
        log(4, "IP change handled");
    }

    public void codecSetPriority(String codecId, short priority) {
        if (!codecs.containsKey(codecId)) {
            throw new IllegalArgumentException("codec not found: " + codecId);
        }
        codecs.put(codecId, priority);
    }

    /** The codecs, highest priority first. */
    public CodecInfoVector2 codecEnum2() {
        List<Map.Entry<String, Short>> entries = new ArrayList<>(codecs.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        CodecInfoVector2 result = new CodecInfoVector2();
        for (Map.Entry<String, Short> entry : entries) {
            CodecInfo info = new CodecInfo();
            info.setCodecId(entry.getKey());
            info.setPriority(entry.getValue());
            result.items().add(info);
        }
        return result;
    }

    public int transportCreate(int type, TransportConfig transportConfig) {
        if (!created || started) {
            throw new IllegalStateException("transports are created between libInit and libStart");
        }
        transports.add(type);
        return transports.size() - 1;
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    public void hangupAllCalls() {
        for (RemoteParty party : liveCalls()) {
            party.hangupLocal(0);
        }
    }

    // ---- the stand-in's own engine state, used by Account, Call and RemoteParty ----

    /** The started library, or an IllegalStateException. */
    static Endpoint lib() {
        synchronized (Endpoint.class) {
            if (library == null || !library.started) {
                throw new IllegalStateException("pjsua2 library not started");
            }
            return library;
        }
    }

    private void requireStarted() {
        if (!started) {
            throw new IllegalStateException("library not started");
        }
    }

    boolean hasTransport(int id) {
        return id >= 0 && id < transports.size();
    }

    void log(int level, String message) {
        LogConfig logConfig = config.getLogConfig();
        LogWriter writer = logConfig.getWriter();
        if (writer != null && level <= logConfig.getLevel()) {
            LogEntry entry = new LogEntry();
            entry.setLevel(level);
            entry.setMsg(message);
            writer.write(entry);
        }
    }

    synchronized void addAccount(Account account) {
        accounts.add(account);
    }

    synchronized void removeAccount(Account account) {
        accounts.remove(account);
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    /** Gives the call the lowest free id, or throws when maxCalls calls are up. */
    synchronized int addCall(RemoteParty party) {
        int max = config.getUaConfig().getMaxCalls();
        for (int id = 0; id < max; id++) {
            if (!calls.containsKey(id)) {
                calls.put(id, party);
                return id;
            }
        }
        throw new IllegalStateException("too many calls (" + max + ")");
    }

    synchronized void removeCall(int id, RemoteParty party) {
        calls.remove(id, party);
    }

    synchronized RemoteParty call(int id) {
        return calls.get(id);
    }

    synchronized List<RemoteParty> liveCalls() {
        return new ArrayList<>(calls.values());
    }
}
