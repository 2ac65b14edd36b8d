// Stand-in for OppoRegister of the Umeng push OPPO channel (com.umeng.umsdk:oppo-umengaccs with the vendor's push SDK; not served by the
// registry). The vendor push service is a device/server not rebuilt here: registering only logs that the channel is
// not available.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    private static final String TAG = "OppoRegister";

    public static void register(Context context, String appKey, String appSecret) {
        Log.i(TAG, "OPPO push channel not available: not registered");
    }
}
