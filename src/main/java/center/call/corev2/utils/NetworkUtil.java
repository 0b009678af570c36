/*
 * Answers network questions for callers holding an Android Context: whether the active network is
 * connected, which DNS servers are in use, and which IPv4 address the device has. Connectivity
 * comes from ConnectivityManager, the address from walking the network interfaces, and the DNS
 * lookup is handed on to DnsResolver.
 */
package center.call.corev2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * Network state for the SIP stack and the UI: connectivity, DNS servers and the local address.
 */
public class NetworkUtil {

    private final Context context;

    public NetworkUtil(Context context) {
        // Keeps the application context, so a passed Activity is not held for the lifetime of this
        // object.
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("deprecation")
    public boolean isNetworkConnected() {
        // When the system gives no ConnectivityManager, the device is reported as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, seen as null info, also counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public List<String> getCurrentDnsServers() {
        return DnsResolver.getCurrentDnsServers(context);
    }

    /**
     * The first IPv4 address of an interface that is up and not a loopback, null when there is
     * none.
     */
    public String getLocalIpAddress() {
        try {
            // Interfaces are checked in the order the platform lists them, so with several
            // interfaces up, such as Wi-Fi and mobile, the first one listed decides.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list the interfaces is only logged and ends in the null result.
            e.printStackTrace();
        }
        return null;
    }
}
