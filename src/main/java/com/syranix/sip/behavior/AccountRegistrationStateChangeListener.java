/*
 * Receives registration outcomes for one account identity; registered, unregistered and failed
 * events carry a SIP status code and text, progress does not.
 */
package com.syranix.sip.behavior;

public interface AccountRegistrationStateChangeListener {
    void onAccountRegistered(IAccountIdentity account, int statusCode, String statusText);
    void onAccountUnregistered(IAccountIdentity account, int statusCode, String statusText);
    void onRegistrationProgress(IAccountIdentity account);
    void onRegistrationFailed(IAccountIdentity account, int statusCode, String statusText);
}
