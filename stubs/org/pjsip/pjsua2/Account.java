// Stand-in for pjsua2's Account, written from its callers in com.syranix.sip (not from pjsip): a SIP
// account of the started Endpoint. create() and setRegistration() register at once with the
// registrar played by the stand-in: code 200 when the account has a credential, 401 otherwise
// (RemoteParty.setRegistrarAnswer can make it answer another code). The answer arrives through
// onRegState, synchronously. Calls to the account come in through RemoteParty.callIn.
package org.pjsip.pjsua2;

public class Account {
    private AccountConfig config;
    private boolean regActive;
    private int regStatus;
    private boolean deleted;

    public Account() {
    }

    public void create(AccountConfig accountConfig) {
        Endpoint lib = Endpoint.lib();
        if (config != null) {
            throw new IllegalStateException("account already created");
        }
        int transportId = accountConfig.getSipConfig().getTransportId();
        if (transportId != -1 && !lib.hasTransport(transportId)) {
            throw new IllegalArgumentException("invalid transport id " + transportId);
        }
        config = accountConfig;
        lib.addAccount(this);
        if (!accountConfig.getRegConfig().getRegistrarUri().isEmpty()) {
            register();
        }
    }

    public AccountInfo getInfo() {
        AccountInfo info = new AccountInfo();
        info.setRegIsActive(regActive);
        info.setRegStatus(regStatus);
        return info;
    }

    public void setRegistration(boolean renew) {
        if (config == null || deleted) {
            throw new IllegalStateException("account not created");
        }
        if (renew) {
            register();
        } else {
            regActive = false;
            regStatus = 200;
            answer(200, "OK");
        }
    }

    public void delete() {
        if (!deleted) {
            deleted = true;
            regActive = false;
            try {
                Endpoint.lib().removeAccount(this);
            } catch (IllegalStateException libraryGone) {
                // the library's destroy has dropped its accounts already
            }
        }
    }

    public void onRegState(OnRegStateParam prm) {
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    public void onInstantMessage(OnInstantMessageParam prm) {
    }

    // ---- the stand-in's own use ----

    private void register() {
        int code = RemoteParty.registrarAnswer();
        if (code == 200 && config.getSipConfig().getAuthCreds().items().isEmpty()) {
            code = 401;
        }
        regStatus = code;
        regActive = code / 100 == 2;
        answer(code, code == 200 ? "OK" : code == 401 ? "Unauthorized" : "Rejected");
    }

    private void answer(int code, String reason) {
        Endpoint.lib().log(4, "registration of " + config.getIdUri() + ": " + code + " " + reason);
        OnRegStateParam param = new OnRegStateParam();
        param.setCode(code);
        param.setReason(reason);
        onRegState(param);
    }

    boolean isRegistered() {
        return regActive && !deleted;
    }

    /** True when the user part of the id URI, or the credential's user name, is the given name. */
    boolean answersTo(String user) {
        if (config == null) {
            return false;
        }
        if (config.getIdUri().contains("sip:" + user + "@")) {
            return true;
        }
        for (AuthCredInfo cred : config.getSipConfig().getAuthCreds().items()) {
            if (user.equals(cred.getUsername())) {
                return true;
            }
        }
        return false;
    }

    String host() {
        String uri = config.getIdUri();
        int at = uri.indexOf('@');
        String host = at < 0 ? "" : uri.substring(at + 1);
        return host.replaceAll("[>;].*$", "");
    }
}
