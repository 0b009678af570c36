/*
 * Receives log lines with an integer level on two channels.
 */
package com.syranix.sip.behavior;

public interface ILogger {
    void pjsip(int level, String msg);
    void voip(int level, String msg);
}
