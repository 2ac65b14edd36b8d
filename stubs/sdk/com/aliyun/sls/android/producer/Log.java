// Stand-in for the Aliyun Log Service producer SDK (aliyun-log-android-sdk, not served): one log entry, a set of
// key/value contents with the time it was made.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();
    private final long logTime = System.currentTimeMillis() / 1000;

    public void putContent(String key, String value) {
        if (key != null) {
            content.put(key, value == null ? "" : value);
        }
    }

    public Map<String, String> getContent() {
        return content;
    }

    public long getLogTime() {
        return logTime;
    }
}
