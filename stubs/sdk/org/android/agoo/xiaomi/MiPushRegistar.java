// Stand-in for MiPushRegistar of the Umeng push Xiaomi channel (com.umeng.umsdk:xiaomi-umengaccs with the vendor's push SDK; not served by the
// registry). The vendor push service is a device/server not rebuilt here: registering only logs that the channel is
// not available.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    private static final String TAG = "MiPushRegistar";

    public static void register(Context context, String appId, String appKey) {
        Log.i(TAG, "Xiaomi push channel not available: not registered");
    }
}
