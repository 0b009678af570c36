// Stand-in for pjsua2's OnInstantMessageParam, written from its callers in com.syranix.sip (not from pjsip): an instant message (the stand-in sends none).
package org.pjsip.pjsua2;

public class OnInstantMessageParam {
    private String fromUri = "";
    private String toUri = "";
    private String contactUri = "";
    private String contentType = "";
    private String msgBody = "";

    public String getFromUri() {
        return fromUri;
    }

    void setFromUri(String value) {
        fromUri = value;
    }

    public String getToUri() {
        return toUri;
    }

    void setToUri(String value) {
        toUri = value;
    }

    public String getContactUri() {
        return contactUri;
    }

    void setContactUri(String value) {
        contactUri = value;
    }

    public String getContentType() {
        return contentType;
    }

    void setContentType(String value) {
        contentType = value;
    }

    public String getMsgBody() {
        return msgBody;
    }

    void setMsgBody(String value) {
        msgBody = value;
    }
}
