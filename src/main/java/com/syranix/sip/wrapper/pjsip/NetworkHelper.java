/*
 * Works out which IP families a SIP host reaches, for choosing an IPv4 or IPv6 transport. An IP
 * literal is classified at once. Otherwise a SIP SRV lookup through minidns gives target names, or
 * the host itself when it finds none, and each name is resolved with InetAddress and sorted into
 * IPv4 and IPv6. checkIpVersion runs that work in an AsyncTask and hands the family string and an
 * SRV flag to the caller's callback.
 */
package com.syranix.sip.wrapper.pjsip;

import android.os.AsyncTask;
import android.util.Log;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.minidns.hla.DnssecResolverApi;
import org.minidns.hla.ResolverResult;
import org.minidns.record.AAAA;
import org.minidns.record.SRV;

public class NetworkHelper {

    /**
     * The only values returned as the version string.
     */
    public final static String None = "None",
            Ipv4 = "Ipv4",
            Ipv6 = "Ipv6",
            Ipv4and6 = "Ipv4and6";

    /**
     * Resolution runs in the background. Through AsyncTask, the callback then runs on the main
     * thread with the version string and whether SRV targets were found.
     */
    public static void checkIpVersion(String host, boolean useTcp, final IResult callback) {
        new AsyncWrapper().execute(new IAsync() {
            @Override
            public CheckIPVersionResult execute() {
                return getHostIpVersion(host, useTcp);
            }

            @Override
            public void result(CheckIPVersionResult result) {
                callback.onResult(result.getIpVersion(), result.isHasSRV());
            }
        });
    }

    /**
     * Blocking lookup. An IP literal returns its own family with the SRV flag false, without any
     * DNS query. For a host name D with isItTcp true, the SRV query is for _sip._tcp.D.
     */
    public static CheckIPVersionResult getHostIpVersion(String host, boolean isItTcp) {
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "NetworkHelper.getHostIpVersion -> host: " + host + " useTcp: " + isItTcp);
        if (InetAddressValidator.isIpv4Address(host)) {
            SipCoreManager.getInstance().getLogger().voip(Log.INFO, "NetworkHelper.getHostIpVersion -> host is raw ipv4");
            return new CheckIPVersionResult(Ipv4, false);
        } else if (InetAddressValidator.isIpv6Address(host)) {
            SipCoreManager.getInstance().getLogger().voip(Log.INFO, "NetworkHelper.getHostIpVersion -> host is raw ipv6");
            return new CheckIPVersionResult(Ipv6, false);
        }

        ArrayList<String> hosts = new ArrayList<>();
        ArrayList<String> srvHosts = resolveSrvRecords(host, isItTcp ? "_tcp" : "_udp");

        // When SRV yields no target, the plain host name is resolved instead, and the result then
        // reports no SRV.
        if (srvHosts == null || srvHosts.size() == 0) {
            // no SRV records: resolve the host itself
            hosts.add(host);
        } else {
            hosts.addAll(srvHosts);
        }
        boolean isSRV = srvHosts != null && srvHosts.size() > 0;

        ArrayList<InetAddress> ipArray = new ArrayList<>();
        String strIPs = "";
        for (String item : hosts) {
            try {
                InetAddress[] iPs = InetAddress.getAllByName(item);
                for (InetAddress iP : iPs) {
                    ipArray.add(iP);
                    strIPs += iP.toString() + "; ";
                }
            } catch (UnknownHostException e) {
                SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
            }
        }

        SipCoreManager.getInstance().getLogger().voip(Log.INFO, String.format("Resolved ip addresses:  %s", strIPs));

        Boolean hasIpv4 = false;
        Boolean hasIpv6 = false;
        for (InetAddress inetAddress : ipArray) {
            if (inetAddress instanceof Inet4Address) {

                hasIpv4 = true;
                System.out.println("IPv4 : " + inetAddress.getHostAddress());
            } else if (inetAddress instanceof Inet6Address) {
                hasIpv6 = true;
                System.out.println("IPv6 : " + inetAddress.getHostAddress());
            }
        }
        String result = None;

        // Both families give Ipv4and6, only IPv4 gives Ipv4, only IPv6 gives Ipv6, and neither
        // gives None. The IPv6-only case returns early, without the final log line.
        if (hasIpv4) {
            result = Ipv4;
            if (hasIpv6) {
                result = Ipv4and6;
            }
        } else if (hasIpv6) {
            return new CheckIPVersionResult(Ipv6, isSRV);
        }
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "IP Version: " + result);
        return new CheckIPVersionResult(result, isSRV);
    }

    /**
     * True only for an IPv6 literal. Host names always give false, whatever they resolve to.
     */
    public static boolean isItRawIPv6(String host) {
        if (InetAddressValidator.isIpv6Address(host)) {
            return true;
        }
        return false;
    }

    /**
     * Queries AAAA records through the minidns DNSSEC resolver and returns their addresses. Any
     * failure is logged and an empty or partial list is returned.
     */
    private static ArrayList<InetAddress> resolveAAAARecords(String domain) {
        ArrayList<InetAddress> ipAddresses = new ArrayList<>();
        try {
            DnssecResolverApi resolver = new DnssecResolverApi();

            ResolverResult<AAAA> result = resolver.resolve(domain, AAAA.class);

            int numAnswers = result.getAnswers().size();
            AAAA[] aaaas = new AAAA[numAnswers];
            result.getAnswers().toArray(aaaas);

            for (int i = 0; i < numAnswers; i++) {
                InetAddress ip = aaaas[i].getInetAddress();
                SipCoreManager.getInstance().getLogger().voip(Log.INFO, "AAAA record: " + ip.getHostAddress());
                ipAddresses.add(ip);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
        }

        return ipAddresses;
    }

    /**
     * Returns the SRV target names in ACE form, in the order the resolver gives them. Ports are
     * only logged, and priority and weight are not used. On any error the list created up front is
     * returned, so the result is empty rather than null.
     */
    public static ArrayList<String> resolveSrvRecords(String domain, String serviceProtocol) {
        ArrayList<String> hosts = new ArrayList<>();
        String srvQuery = String.format("_sip.%s.%s", serviceProtocol, domain);
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Query: " + srvQuery);
        try {
            DnssecResolverApi srvResolver = new DnssecResolverApi();

            ResolverResult<SRV> result = srvResolver.resolve(srvQuery, SRV.class);

            int numAnswers = result.getAnswers().size();
            SRV[] srvs = new SRV[numAnswers];
            result.getAnswers().toArray(srvs);

            for (int i = 0; i < numAnswers; i++) {
                SRV srv = srvs[i];
                int port = srv.port;
                String name = srv.name.ace;
                SipCoreManager.getInstance().getLogger().voip(Log.INFO, "SRV record: " + name + ":" + port);
                hosts.add(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
        }

        return hosts;
    }

    public interface IResult {
        void onResult(String version, Boolean isSRV);
    }

    /**
     * Takes the first IAsync passed to execute, runs its execute in the background, then passes
     * the result to its result method after the task completes.
     */
    private static class AsyncWrapper extends AsyncTask<IAsync, Void, CheckIPVersionResult> {
        IAsync async = null;

        @Override
        protected CheckIPVersionResult doInBackground(IAsync... params) {
            if (params.length > 0) {
                async = params[0];
            }
            return async.execute();
        }

        @Override
        protected void onPostExecute(CheckIPVersionResult result) {
            async.result(result);
        }
    }

    /**
     * Pairs the background work with the code that consumes its result.
     */
    private interface IAsync {
        CheckIPVersionResult execute();

        void result(CheckIPVersionResult result);
    }
}
