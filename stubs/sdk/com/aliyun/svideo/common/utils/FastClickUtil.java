// Stand-in for FastClickUtil of the Aliyun short-video demo module "AliyunVideoCommon" (not published to any
// registry): tells a repeated request to open the same screen within a short time.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 1000;
    private static String lastActivity;
    private static long lastTime;

    /** True when the same activity name was asked for less than a second ago; otherwise records this request. */
    public static synchronized boolean isFastClickActivity(String activityName) {
        long now = SystemClock.elapsedRealtime();
        if (activityName != null && activityName.equals(lastActivity) && now - lastTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastActivity = activityName;
        lastTime = now;
        return false;
    }
}
