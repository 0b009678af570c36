/*
 * Instance ids decide equality when both are non-null, otherwise parameter strings are compared; a
 * null argument throws.
 */
package com.syranix.sip.wrapper.pjsip;

import com.syranix.sip.behavior.IAccountIdentity;

public class AccountIdentityEqualHelper {

    public static boolean isAccountIdentitiesEquals(IAccountIdentity a, IAccountIdentity b) {
        if (a.getInstanceId() != null && b.getInstanceId() != null) {
            return a.getInstanceId().equals(b.getInstanceId());
        }
        return a.getParametersString().equals(b.getParametersString());
    }
}
