/*
 * Mutable record of one call as handed to listeners: id, start time, remote number and name, last
 * status code, queue name, xOriginalCallId, owning account, direction and conference id. Each
 * field starts at its Java default, so conferenceID is 0 and accountIdentity is null until set.
 */
package com.syranix.sip.model;

import com.syranix.sip.behavior.IAccountIdentity;

public class SipCall {
    private int id;
    private long startTime;
    private String number;
    private String name;
    private int lastStatusCode;
    private String queueName;
    private String xOriginalCallId;
    private IAccountIdentity accountIdentity;
    private boolean isIncoming;
    private int conferenceID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    public void setLastStatusCode(int lastStatusCode) {
        this.lastStatusCode = lastStatusCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Precondition: accountIdentity must be set, otherwise this throws NullPointerException.
     */
    public String getSipAccountName() {
        return accountIdentity.getName();
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getXOriginalCallId() {
        return xOriginalCallId;
    }

    public void setXOriginalCallId(String xOriginalCallId) {
        this.xOriginalCallId = xOriginalCallId;
    }

    public IAccountIdentity getAccountIdentity() {
        return accountIdentity;
    }

    public void setAccountIdentity(IAccountIdentity accountIdentity) {
        this.accountIdentity = accountIdentity;
    }

    public boolean isIncoming() {
        return isIncoming;
    }

    public void setIncoming(boolean incoming) {
        isIncoming = incoming;
    }

    public int getConferenceID() {
        return conferenceID;
    }

    public void setConferenceID(int conferenceID) {
        this.conferenceID = conferenceID;
    }

    @Override
    public String toString() {
        // Calls getSipAccountName, so it has the same precondition and throws for a call with no
        // account identity.
        return "SipCall{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", sipAccountName='" + getSipAccountName() + '\'' +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", queueName='" + queueName + '\'' +
                ", xOriginalCallId='" + xOriginalCallId + '\'' +
                ", isIncoming=" + isIncoming +
                ", conferenceID=" + conferenceID +
                '}';
    }
}
