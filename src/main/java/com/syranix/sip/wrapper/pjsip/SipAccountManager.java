/*
 * Manages SIP accounts on top of pjsua2: it turns a SipAccount into an AccountConfig, creates an
 * Account subclass from it, keeps the account in a list, and relays registration, unregistration
 * and incoming-call events. Some public methods return early when SipCoreManager.isSipReady is
 * false, so the core must be started before accounts are registered. The account list is the
 * shared state: registerAccount adds to it through addAcc, unregisterAccount removes and deletes,
 * and lookups match by account identity. Listener callbacks are posted to a main-looper Handler,
 * so listeners run on the Android main thread rather than on the thread that raised the event.
 */
package com.syranix.sip.wrapper.pjsip;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.syranix.sip.behavior.AccountRegistrationStateChangeListener;
import com.syranix.sip.behavior.IAccountIdentity;
import com.syranix.sip.behavior.IAccountManager;
import com.syranix.sip.model.SipAccount;

import java.util.ArrayList;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AccountIpChangeConfig;
import org.pjsip.pjsua2.AccountMediaConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.StringVector;

@SuppressWarnings("WeakerAccess")
public class SipAccountManager implements IAccountManager {
    // ERROR CODES
    private static final int CODE_NOT_CONNECTED = 410;

    // REASONS (for code)
    private static final String REASON_NOT_CONNECTED = "not connected";

    /**
     * volatile is needed for double-checked locking so another thread never sees a partly
     * constructed instance.
     */
    private static volatile SipAccountManager instance = null;
    private AccountRegistrationStateChangeListener accountStateListener;
    /**
     * Holds every account that addAcc created successfully; it is not synchronized, and each
     * public method that reads or changes it calls checkThread first.
     */
    private final ArrayList<MyAccount> accList = new ArrayList<>();

    /**
     * Bound to the main looper so every listener notification runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Get singleton instance (Double-checked locking)
     * @return single instance
     */
    public static SipAccountManager getInstance() {
        if (instance == null) {
            synchronized (SipAccountManager.class) {
                if (instance == null) {
                    instance = new SipAccountManager();
                }
            }
        }
        // checkThread runs on every call, not only when the instance is first created.
        SipCoreManager.getInstance().checkThread();
        return instance;
    }

    /**
     * Returns the pjsua2 active-registration flag; false when the core is not ready, the identity
     * matches no account, or getInfo throws.
     */
    @Override
    public boolean isAccountRegistered(IAccountIdentity accountData) {
        SipCoreManager.getInstance().checkThread();
        if (!SipCoreManager.getInstance().isSipReady()) {
            return false;
        }
        Account account = getAccountBySipAccount(accountData);
        if (account != null) {
            try {
                return account.getInfo().getRegIsActive();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void registerAccount(SipAccount fields) {
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Enter registerAccount: " + fields.getUsername());
        SipCoreManager.getInstance().checkThread();
        if (!SipCoreManager.getInstance().isSipReady()) {
            SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() + ". ERROR - wrong order of command");
            return;
        }
        if (TextUtils.isEmpty(fields.getDomain())
            || TextUtils.isEmpty(fields.getUsername())
            || TextUtils.isEmpty(fields.getPassword())) {
            SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() + ". ERROR - SipAccount have empty fields");
            return;
        }
        // An existing account with status 200, 401 or 407 is kept as it is and the method returns
        // without re-registering; any other status, such as 0, removes the old account (the
        // listener gets onAccountUnregistered) and a new one is built below.
        MyAccount oldAccount = getAccountBySipAccount(fields);
        if (oldAccount != null) {
            try {
                int code = oldAccount.getInfo().getRegStatus();
                SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() + ". Account already exists, status: " + code);
                if (code == 200 || code == 401 || code == 407) {
                    return;
                }
                unregisterAccount(oldAccount);
            } catch (Exception e) {
                SipCoreManager.getInstance().getLogger().voip(Log.ERROR, "registerAccount: " + fields.getUsername() + ". Account already exists, error: " + e.getMessage());
                e.printStackTrace();
                // If the old account's info cannot be read, registration is abandoned and the old
                // account stays in the list.
                return;
            }
        }
        SipCoreManager.getInstance().getLogger().voip(Log.DEBUG, "registerAccount: " + fields.getUsername() + ". SipAccounts count: " + accList.size());

        if (accountStateListener != null) {
            // Progress is posted before the account is created, so a listener can see progress
            // followed by onRegistrationFailed if creation fails.
            handler.post(() -> accountStateListener.onRegistrationProgress(fields));
        }

        SipCallManager.getInstance().setHost(fields.getUsernameId(), fields.getDomain());

        AccountConfig cfg = new AccountConfig();
        cfg.getNatConfig().setIceEnabled(false);
        // The instance id is wrapped as a URN, e.g. instance id abc becomes "<urn:uuid:abc>".
        cfg.getNatConfig().setSipOutboundInstanceId("<urn:uuid:"+ fields.getInstanceId() +">");

        String idUri = getIdUri(fields);
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() + ". Id Uri: " + idUri);
        cfg.setIdUri(idUri);

        String regUri = getRegistrarUri(fields);
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() + ". Reg URI " + regUri);
        cfg.getRegConfig().setRegistrarUri(regUri);

        // A retry interval of 0 turns off pjsip's automatic retry after a failed registration;
        // reregisterAllAccounts is the path that registers again.
        cfg.getRegConfig().setRetryIntervalSec(0);

        cfg.getSipConfig().setProxies(getProxies(fields));

        AuthCredInfoVector creds = cfg.getSipConfig().getAuthCreds();
        // Cleared first so the account carries exactly one credential.
        creds.clear();

        // Realm "*" lets this credential answer a challenge from any realm, and data type 0 marks
        // the password as plain text.
        creds.add( new AuthCredInfo("Digest", "*",
                fields.getUsername(), 0, fields.getPassword()) );

        // Enable ip change
        AccountIpChangeConfig ipChangeConfig = cfg.getIpChangeConfig();
        // On an IP address change, active calls are kept while the old transport is shut down.
        ipChangeConfig.setHangupCalls(false);
        ipChangeConfig.setShutdownTp(true);
        cfg.setIpChangeConfig(ipChangeConfig);

        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Start registerAccount: " + fields.getUsername());

        String ipVersion = fields.getLastIpVer();
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() + ". IpVersion:  " + ipVersion);

        // getLastIpVer must not be null or this throws NullPointerException; only the exact string
        // "Ipv6" selects IPv6, anything else means IPv4.
        boolean useIpv6 = ipVersion.equals("Ipv6");
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() + ". UseIPv6:  " + useIpv6);
        // The transport chosen from the TCP flag and IP version is used for signalling, and media
        // IPv6 use is set to match (1 for IPv6, 0 otherwise).
        int transportId = SipCoreManager.getInstance().getTransportId(fields.getUseTcp(), useIpv6);
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "registerAccount: " + fields.getUsername() +  ". Transport id " + transportId);
        cfg.getSipConfig().setTransportId(transportId);

        AccountMediaConfig accountMediaConfig = cfg.getMediaConfig();
        accountMediaConfig.setIpv6Use(useIpv6 ? 1 : 0);
        cfg.setMediaConfig(accountMediaConfig);

        logMediaConfig(accountMediaConfig);

        // The returned account is ignored; a creation failure reaches callers only through the
        // listener's onRegistrationFailed.
        addAcc(cfg, fields);
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Finish registerAccount: " + fields.toString());
    }

    /**
     * Unregister specific account by identity
     * @param accountData account that need to unregister
     */
    @Override
    public void unregisterAccount(IAccountIdentity accountData) {
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Unregister account instance: " + accountData.getInstanceId());
        SipCoreManager.getInstance().checkThread();
        if (!SipCoreManager.getInstance().isSipReady()) {
            return;
        }
        MyAccount account = getAccountBySipAccount(accountData);
        if (account != null)  unregisterAccount(account);
    }

    /**
     * Unregister all accounts
     */
    @Override
    public void unregisterAllAccounts() {
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "UnregisterAllAccounts");
        SipCoreManager.getInstance().checkThread();
        // Iterates a copy because unregisterAccount removes entries from accList, which would make
        // a loop over the live list throw ConcurrentModificationException.
        ArrayList<MyAccount> list = new ArrayList<>(accList);
        for (MyAccount account : list) {
            unregisterAccount(account);
        }
    }

    @Override
    public void reregisterAllAccounts() {
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "ReregisterAllAccounts");
        SipCoreManager.getInstance().checkThread();
        // setRegistration(true) asks pjsip to register again; exceptions are swallowed so one
        // failing account does not stop the rest.
        for (MyAccount account : accList) {
            try {
                account.setRegistration(true);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Specify Account state listener to notify user about SIP
     * @param accountStateListener listener callback object
     */
    @Override
    public void setOnAccountRegistrationStateChangeListener(AccountRegistrationStateChangeListener accountStateListener) {
        // May be null; every notification in this class checks for null before posting.
        this.accountStateListener = accountStateListener;
    }

    /**
     * Register account inside PJSIP with specific settings<br>
     * NOTE: add Account to {@link SipAccountManager#accList}
     * @param accCfg account settings
     * @param fields SipAccount fields to specify account identity by username
     * @return Created Account, or null if creation failed
     */
    private MyAccount addAcc(AccountConfig accCfg, SipAccount fields) {
        // The identity fields are copied from the SipAccount so that later lookups through equals
        // can match this account; username holds getUsernameId, not getUsername.
        MyAccount acc = new MyAccount(accCfg, fields.getUsernameId(), fields.getUseTcp());
        acc.setPassword(fields.getPassword());
        acc.setInstanceId(fields.getInstanceId());
        acc.setPort(fields.getPort());
        acc.setServer(fields.getDomain());

        boolean failed = false;
        try {
            // create registers the account with pjsip; if it throws, the account is never added to
            // accList and the listener receives code 401 with the exception message.
            acc.create(accCfg);
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();

            if (accountStateListener != null) {
                final MyAccount finalAcc = acc;
                handler.post(() -> accountStateListener.onRegistrationFailed(finalAcc, 401, e.getMessage()));
            }
        }

        if (!failed) {
            accList.add(acc);
            return acc;
        }
        return null;
    }

    /**
     * Get Account by Name
     * @param userName specified by user account username
     * @return found account or null
     */
    MyAccount getAccountForUsername(String userName) {
        for (MyAccount account : accList) {
            // Compares against the stored username id; the first match wins.
            if (account.username.equals(userName))  return account;
        }
        return null;
    }

    /**
     * Get Account by account identity
     * @param accountData identity to specify account
     * @return found account or null
     */
    MyAccount getAccountBySipAccount(IAccountIdentity accountData) {
        for (MyAccount account : accList) {
            // Uses MyAccount.equals, which delegates to AccountIdentityEqualHelper; the first
            // matching account is returned.
            if (account.equals(accountData))  return account;
        }
        return null;
    }

    /**
     * Get ID Uri by sip account
     * @param fields sip account settings
     * @return ID Uri, with the display name if one is set
     */
    private String getIdUri(SipAccount fields) {
        String result;
        if (TextUtils.isEmpty(fields.getFromUsername())) {
            result = "sip:" + fields.getUsername() + "@" + fields.getNormalizedDomain();
        } else {
            result = "sip:" + fields.getFromUsername() + "@" + fields.getNormalizedDomain();
        }
        if (!TextUtils.isEmpty(fields.getFromDisplayName())) {
            result = String.format("%s <%s>", fields.getFromDisplayName(), result);
        }
        return result;
    }

    private String getRegistrarUri(SipAccount fields) {
        // Example: domain example.com, port 5060 and TCP give
        // "sip:example.com:5060;transport=tcp"; a null port is left out and UDP adds no transport
        // parameter.
        String regUri = "sip:" + fields.getNormalizedDomain();
        Integer port = fields.getPort();
        if (port != null) {
            regUri = regUri + ":" + port;
        }
        if (fields.getUseTcp()) {
            regUri = regUri + ";transport=tcp";
        }
        return regUri;
    }

    private StringVector getProxies(SipAccount fields) {
        // Returns an empty vector when no proxy is set; otherwise one entry, e.g. proxy
        // proxy.example.com with TCP gives "sip:proxy.example.com;transport=tcp".
        StringVector proxies = new StringVector();
        String proxy = fields.getSipProxyAddress();
        if (!TextUtils.isEmpty(proxy)) {
            String lPort = "";
            if (fields.getUseTcp()) {
                lPort += ";transport=tcp";
            }
            proxy = "sip:" + proxy + lPort;
            SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Sip proxy " + proxy);
            proxies.add(proxy);
        }
        return proxies;
    }

    /**
     * Unregister specific account
     * @param account internal account object
     */
    private void unregisterAccount(MyAccount account) {
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Enter unregisterAccount: " + account.username);
        try {
            // A registered account has its reported status changed to 401 and its active flag
            // cleared; if reading the info fails, the error is logged and removal still goes on.
            if (account.getInfo().getRegStatus() == 200) {
                account.getInfo().setRegStatus(401);
                account.getInfo().setRegIsActive(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            SipCoreManager.getInstance().getLogger().voip(Log.ERROR, "unregisterAccount: " + account.username + ". Error: " + ex.getMessage());
        }
        // Removed from the list before delete so no lookup can return the deleted account; the
        // listener is then notified with the same object as the identity.
        accList.remove(account);
        account.delete();
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Account successfully unregistered: " + account.username);

        if (accountStateListener != null) {
            handler.post(() -> accountStateListener.onAccountUnregistered(account, CODE_NOT_CONNECTED, REASON_NOT_CONNECTED));
        }
    }

    /**
     * INTERNAL CLASS for using Accounts for specific username
     */
    @SuppressWarnings("CanBeFinal")
    class MyAccount extends Account implements IAccountIdentity {
        /**
         * username holds the SipAccount's username id, which getName returns and
         * getAccountForUsername compares against.
         */
        AccountConfig cfg;
        String username;
        private Integer port;
        private String server;
        private String password;
        private String instanceId;
        boolean useTcp;

        MyAccount(AccountConfig config, String userName, boolean useTcp) {
            super();
            this.cfg = config;
            this.username = userName;
            this.useTcp = useTcp;
        }

        /**
         * Scans the raw message line by line for a header starting with "X-Original-Call-Id"
         * (case-sensitive) and returns the text after the first colon, trimmed, e.g.
         * "X-Original-Call-Id: abc123\r" gives "abc123"; only the text up to any second colon is
         * kept, and "" is returned when the header is absent or has no colon.
         */
        private String extractXOriginalCallId(OnIncomingCallParam prm) {
            String wholeMsg = prm.getRdata().getWholeMsg();
            String[] lines = wholeMsg.split("\n");
            for (String line : lines) {
                if(line.startsWith("X-Original-Call-Id")) {
                    String[] headerParts = line.split(":");
                    if (headerParts.length < 2) {
                        return "";
                    }
                    return headerParts[1].trim();
                }
            }
            return "";
        }

        /**
         * Any IAccountIdentity can compare equal, not only MyAccount, because matching goes
         * through AccountIdentityEqualHelper.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof IAccountIdentity) {
                return this.equals(this, (IAccountIdentity) obj);
            }
            return false;
        }

        @Override
        public boolean equals(IAccountIdentity obj1, IAccountIdentity obj2) {
            return AccountIdentityEqualHelper.isAccountIdentitiesEquals(obj1, obj2);
        }

        /**
         * Called by pjsip on each registration result; nothing is logged or posted when no
         * listener is set, and any code other than 200 is reported as a failure.
         */
        @Override
        public void onRegState(OnRegStateParam prm) {
            if (accountStateListener != null) {
                int code = prm.getCode();
                String reason = prm.getReason();
                String logMessage  = "Account: " + username + " code: " + code + " reason: " + reason;
                SipCoreManager.getInstance().getLogger().voip(Log.INFO, logMessage);
                if (code == 200) {
                    handler.post(() -> accountStateListener.onAccountRegistered(MyAccount.this, code, reason));
                } else {
                    handler.post(() -> accountStateListener.onRegistrationFailed(MyAccount.this, code, reason));
                }
            }
        }

        /**
         * Wraps the incoming call id in a MyCall marked incoming and hands it to SipCallManager
         * with the extracted header value, which is "" when the header is absent.
         */
        @Override
        public void onIncomingCall(OnIncomingCallParam prm) {
            String xOriginalCallId = extractXOriginalCallId(prm);
            MyCall call = new MyCall(this, prm.getCallId());
            call.isIncoming = true;
            SipCallManager.getInstance().onIncomingCall(call, xOriginalCallId);
        }

        /**
         * Incoming pager messages are only printed to standard output; no listener is notified.
         */
        @Override
        public void onInstantMessage(OnInstantMessageParam prm) {
            System.out.println("======== Incoming pager ======== ");
            System.out.println("From     : " + prm.getFromUri());
            System.out.println("To       : " + prm.getToUri());
            System.out.println("Contact  : " + prm.getContactUri());
            System.out.println("Mimetype : " + prm.getContentType());
            System.out.println("Body     : " + prm.getMsgBody());
        }

        void setPassword(String password) {
            this.password = password;
        }

        @Override
        public String getName() {
            return username;
        }

        public void setPort(Integer port) {
            this.port = port;
        }

        public void setServer(String server) {
            this.server = server;
        }

        /**
         * Plain concatenation, e.g. alice, secret, example.com and 5060 give
         * "alicesecretexample.com5060"; a null port appears as "null".
         */
        @Override
        public String getParametersString() {
            return username + password + server + port;
        }

        void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        @Override
        public String getInstanceId() {
            return instanceId;
        }
    }

    /**
     * Writes four media settings (codec lock, SRTP secure signalling, SRTP use, IPv6 use) to the
     * voip log as one string.
     */
    private void logMediaConfig(AccountMediaConfig cfg) {
        String logString = "{";
        logString += "'lockCodecEnabled':" + cfg.getLockCodecEnabled() + "'";
        logString += ",'srtpSecureSignaling':" + "'" + cfg.getSrtpSecureSignaling() + "'";
        logString += ",'srtpUse':" + "'" + cfg.getSrtpUse() + "'";
        logString += ",'ipv6Use':" + "'" + cfg.getIpv6Use() + "'";
        logString += ",";
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Account media config: " + logString);
    }
}
