package com.syranix.sip.behavior;

public interface IAccountIdentity {

    /**
     * Unique identity for each account
     */
    String getInstanceId();

    /**
     * Friendly name for UI
     */
    String getName();

    /**
     * Check if two account identities are equal
     */
    boolean equals(IAccountIdentity a, IAccountIdentity b);

    /**
     * Return string containing account parameters used for comparison
     */
    String getParametersString();
}
