/*
 * Reports whether the device has a usable network. install must run first, because isOnline asks
 * the stored application context for the connectivity service on every call. The latest answer is
 * cached in connected, and isOnline returns that cached value unchanged if the query throws.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.text.StringHelper;

public class NetworkMonitor {
    public static Context appContext;
    /**
     * A single shared instance is created eagerly; install only sets the context and hands this
     * instance back.
     */
    public static NetworkMonitor instance = new NetworkMonitor();

    public ConnectivityManager connectivityManager;
    public boolean connected = false;

    public static NetworkMonitor install(Context context) {
        appContext = context.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        try {
            connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The network counts as online only if an active network exists and reports both
            // available and connected.
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;
        } catch (Exception e) {
            System.out.println(StringHelper.newBuilderFrom("CheckConnectivity Exception: ").append(e.getMessage()).toString());
            Log.v("connectivity", e.toString());
        }
        return connected;
    }
}
