// Stand-in for VivoRegister of the Umeng push vivo channel (com.umeng.umsdk:vivo-umengaccs with the vendor's push SDK; not served by the
// registry). The vendor push service is a device/server not rebuilt here: registering only logs that the channel is
// not available.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    private static final String TAG = "VivoRegister";

    public static void register(Context context) {
        Log.i(TAG, "vivo push channel not available: not registered");
    }
}
