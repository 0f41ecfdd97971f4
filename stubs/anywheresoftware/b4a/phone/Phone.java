// Stand-in for the phone library's Phone, written from the project's own callers:
// the SDK level, the mobile data state and system settings.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** State of the mobile data connection: "CONNECTED", "CONNECTING", "SUSPENDED" or "DISCONNECTED". */
    @SuppressWarnings("deprecation")
    public static String GetDataState() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile == null) return "DISCONNECTED";
        switch (mobile.getState()) {
            case CONNECTED: return "CONNECTED";
            case CONNECTING: return "CONNECTING";
            case SUSPENDED: return "SUSPENDED";
            default: return "DISCONNECTED";
        }
    }

    /** A system setting by name (e.g. "wifi_on"), from Settings.Global, else Settings.System; "" when unset. */
    public static String GetSettings(String name) {
        ContentResolver cr = context().getContentResolver();
        String v = Settings.Global.getString(cr, name);
        if (v == null) v = Settings.System.getString(cr, name);
        return v == null ? "" : v;
    }

    /** The application context: the one the runtime was given, else the process's application. */
    static Context context() {
        if (BA.applicationContext != null) return BA.applicationContext;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("No application context");
    }
}
