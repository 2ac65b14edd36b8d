// Stand-in for the Aliyun Log Service producer SDK (io.github.aliyun-sls:aliyun-log-android-sdk, not served by the
// registry): thrown when a LogProducerConfig is given unusable settings.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
