/*
 * Extracts display data from a pjsua2 CallInfo: regular expressions pull the contact name and user
 * part from the remote URI, and the last status code and call state become plain values or text.
 * The extraction helpers catch any exception, print its trace and fall back to Unknown or
 * Integer.MAX_VALUE.
 */
package com.syranix.sip.wrapper.pjsip;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pjsip.pjsua2.CallInfo;

public final class CallInfoHelper {

    private final static String SipUriPattern = "^sip:(.*)@(.*)$";
    /**
     * Optional quoted name, then a required <, a sip, sips or tel scheme, the user part before @
     * and the rest; group 1 is the name.
     */
    private final static String ContactNamePattern = "^(?:\")?([^<\"]*)(?:\")?[ ]*?<(sip(?:s)?|tel):([^@]+)([^>]+)>?$";
    /**
     * Same shape with optional angle brackets and a required @; group 3 is the user part, group 4
     * the host.
     */
    private final static String InfoPattern = "^(?:\")?([^<\"]*)(?:\")?[ ]*(?:<)?(sip(?:s)?|tel):([^@]+)@([^>]+)(?:>)?$";
    private final static String PhoneNumberPattern = "^[0-9\\-#\\+\\*\\(\\)]+$";
    public static final String UnknownElement = "Unknown";

    public static String GetContactNameFromInfo(CallInfo info)
    {
        String contactName = UnknownElement;
        try
        {
            String theInfo = info.getRemoteUri();
            Pattern pattern = Pattern.compile(ContactNamePattern);
            Matcher matcher = pattern.matcher(theInfo);
            if (matcher.matches() && matcher.group().length() >= 2)
            {
                // For "Desk" <sip:1001@host> this yields Desk; a bare sip:1001@host has no < and
                // yields Unknown.
                contactName = matcher.group(1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return contactName;
    }

    public static String GetPhoneNumberFromInfo(CallInfo info)
    {
        String phoneNumber = UnknownElement;
        try
        {
            String theInfo = info.getRemoteUri();
            Pattern pattern = Pattern.compile(InfoPattern);
            Matcher matcher = pattern.matcher(theInfo);
            if (matcher.matches() && matcher.group().length() >= 4)
            {
                // Both "Desk" <sip:1001@host> and a bare sip:1001@host yield 1001.
                phoneNumber = matcher.group(3);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    public static int GetSaveLastStatusCode(CallInfo info)
    {
        // Integer.MAX_VALUE is returned when the status code cannot be read.
        int errorCode = Integer.MAX_VALUE;
        try
        {
            errorCode = info.getLastStatusCode();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return errorCode;
    }

    public static String getStringStatus(CallInfo ci)
    {
        int callState = ci.getState();
        String stateText;
        switch (callState)
        {
            case 0:
                stateText = "NULL";
                break;
            case 1:
                stateText = "CALLING";
                break;
            case 2:
                stateText = "INCOMING";
                break;
            case 3:
                stateText = "EARLY";
                break;
            case 4:
                stateText = "CONNECTING";
                break;
            case 5:
                stateText = "CONFIRMED";
                break;
            case 6:
                stateText = "DISCONNECTED";
                break;
            default:
                // States outside 0 to 6 keep their number, so 7 gives 7 (unknown).
                stateText = callState + " (unknown)";
        }
        return stateText;
    }
}
