// Stand-in for HuaWeiRegister of the Umeng push Huawei channel (com.umeng.umsdk:huawei-umengaccs with the vendor's push SDK; not served by the
// registry). The vendor push service is a device/server not rebuilt here: registering only logs that the channel is
// not available.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {
    private static final String TAG = "HuaWeiRegister";

    public static void register(Context context) {
        Log.i(TAG, "Huawei push channel not available: not registered");
    }
}
