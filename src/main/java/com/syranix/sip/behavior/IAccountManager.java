/*
 * Account registration contract: registration takes a full SipAccount, while unregistering and
 * status checks use only IAccountIdentity; one listener receives registration changes.
 */
package com.syranix.sip.behavior;

import com.syranix.sip.model.SipAccount;

public interface IAccountManager {
    void registerAccount(SipAccount account);
    void unregisterAccount(IAccountIdentity accountIdentity);
    void unregisterAllAccounts();
    boolean isAccountRegistered(IAccountIdentity accountIdentity);
    void reregisterAllAccounts();
    void setOnAccountRegistrationStateChangeListener(AccountRegistrationStateChangeListener listener);
}
