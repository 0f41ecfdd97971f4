// Stand-in for the B4A runtime's socket objects (the server socket only), written from the project's callers.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SocketWrapper {

    public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
        public void Initialize(BA ba, int port, String eventName) throws IOException {
            // ba and eventName are ignored here, so no NewConnection event can be raised, unlike
            // the B4A ServerSocket, which raises it after Listen.
            setObject(new ServerSocket(port));
        }

        /** IPv4 address of the wifi interface (wlan*), or "". */
        public String GetMyWifiIP() throws IOException {
            return address(true);
        }

        /** First non-loopback IPv4 address, or "127.0.0.1". */
        public String GetMyIP() throws IOException {
            String ip = address(false);
            return ip.length() == 0 ? "127.0.0.1" : ip;
        }

        private static String address(boolean wifiOnly) throws IOException {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback() || (wifiOnly && !ni.getName().startsWith("wlan"))) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address) return a.getHostAddress();
            }
            return "";
        }

        public void Close() throws IOException {
            if (getObject() != null) getObject().close();
            setObject(null);
        }
    }
}
