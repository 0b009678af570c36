/*
 * Returns the device's DNS servers as address strings, or two fixed public servers when nothing
 * can be found. Below API 21 it reads the net.dns1 to net.dns4 system properties by reflection.
 * From API 21 on it walks the connected networks through ConnectivityManager and prefers servers
 * of networks that have a default route. Every method is static, and the fallback list is the only
 * shared state.
 */
package center.call.corev2.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class DnsResolver {

    /**
     * Filled once in the static initializer, and getCurrentDnsServers returns this same instance
     * whenever no lookup finds a server.
     */
    private final static List<String> DEFAULT_DNS_SERVERS = new ArrayList<>();

    static {
        DEFAULT_DNS_SERVERS.add("8.8.8.8");
        DEFAULT_DNS_SERVERS.add("8.8.4.4");
    }

    public static List<String> getCurrentDnsServers(Context context) {
        List<String> servers;

        // Below API 21, system properties are read first. If they yield nothing, the default
        // servers are returned.
        if (Build.VERSION.SDK_INT < 21) {
            servers = getServersMethodSystemProperties();
            if (servers.size() > 0) {
                return servers;
            }
            return DEFAULT_DNS_SERVERS;
        }

        // From API 21 on, the system-properties route is never tried, even when this route finds
        // nothing.
        servers = getServersMethodConnectivityManager(context);
        if (servers.size() > 0) {
            return servers;
        }

        return DEFAULT_DNS_SERVERS;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static List<String> getServersMethodConnectivityManager(Context context) {
        // dnsServers collects servers of networks with a default route and otherServers the rest;
        // the second list is used only if the first stays empty.
        List<String> dnsServers = new ArrayList<>();
        List<String> otherServers = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service there is nothing to query, so an empty list lets the caller fall
        // back to the defaults.
        if (connectivityManager == null) {
            return new ArrayList<>();
        }

        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);

            // Skips networks whose info is unavailable or that are not connected.
            if (networkInfo == null || !networkInfo.isConnected()) {
                continue;
            }

            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            // null when the network went away after getAllNetworks
            if (linkProperties == null) {
                continue;
            }
            List<InetAddress> network_dnss = linkProperties.getDnsServers();

            // servers of networks with a default route take precedence
            if (linkPropertiesHasDefaultRoute(linkProperties)) {
                // Order follows getAllNetworks, and a server listed by two networks appears twice
                // because nothing removes duplicates here.
                for (InetAddress ia : network_dnss) {
                    dnsServers.add(ia.getHostAddress());
                }
            } else {
                for (InetAddress ia : network_dnss) {
                    otherServers.add(ia.getHostAddress());
                }
            }
        }

        // For example, Wi-Fi with a default route and server A plus a VPN without one and server B
        // give [A]; with only the VPN connected the result is [B].
        if (dnsServers.isEmpty()) {
            dnsServers.addAll(otherServers);
        }

        if (dnsServers.size() > 0) {
            return dnsServers;
        }

        // Reached only when no connected network listed any server.
        return new ArrayList<>();
    }

    private static List<String> getServersMethodSystemProperties() {
        List<String> dnsServers = new ArrayList<>();

        try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection. Any
            // reflective failure is printed, and whatever was collected up to that point is
            // returned.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);

            String[] dns_properties = new String[]{
                    "net.dns1",
                    "net.dns2",
                    "net.dns3",
                    "net.dns4"
            };

            for (String dnsProperty : dns_properties) {
                String dns = (String) method.invoke(null, dnsProperty);
                if (dns != null && !("".equals(dns)) && !dnsServers.contains(dns)) {
                    dnsServers.add(dns);
                }
            }

        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return dnsServers;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean linkPropertiesHasDefaultRoute(LinkProperties linkProperties) {
        // Returns true as soon as any route of the link is a default route; a link with no routes
        // gives false.
        for (RouteInfo route : linkProperties.getRoutes()) {
            if (route.isDefaultRoute()) {
                return true;
            }
        }
        return false;
    }
}
