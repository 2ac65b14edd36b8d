/*
 * Forwards info-level messages, tag unchanged, to Bugly's BuglyLog.i.
 */
package app.core.util;

import com.tencent.bugly.crashreport.BuglyLog;

public class LogUtils {
    public static void logInfo(String tag, String msg) {
        BuglyLog.i(tag, msg);
    }
}
