// Stand-in for the Aliyun Log Service producer SDK (io.github.aliyun-sls:aliyun-log-android-sdk, not served by the
// registry): the producer's settings. A log service can't be had here, so LogProducerClient writes the logs to the
// local persistent file set below instead of sending them to the endpoint; the endpoint, keys and the other sending
// settings are not kept.
package com.aliyun.sls.android.producer;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final Context context;
    final String project;
    final String logstore;

    String topic = "";
    String source = "";
    final Map<String, String> tags = new LinkedHashMap<>();

    int packetLogBytes = 1024 * 1024;
    int packetLogCount = 1024;
    int maxBufferLimit = 64 * 1024 * 1024;
    boolean callbackFromSenderThread = true;
    boolean persistent;
    String persistentFilePath;
    boolean persistentForceFlush;
    int persistentMaxFileCount = 10;
    int persistentMaxFileSize = 1024 * 1024;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(project) || TextUtils.isEmpty(logstore)) {
            throw new LogProducerException("endpoint, project and logstore must not be empty");
        }
        this.context = context;
        this.project = project;
        this.logstore = logstore;
    }

    public void setTopic(String topic) {
        this.topic = topic == null ? "" : topic;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setPacketLogBytes(int bytes) {
        packetLogBytes = bytes;
    }

    public void setPacketLogCount(int count) {
        packetLogCount = count;
    }

    public void setPacketTimeout(int millis) {
    }

    public void setMaxBufferLimit(int bytes) {
        maxBufferLimit = bytes;
    }

    public void setSendThreadCount(int count) {
    }

    public void setConnectTimeoutSec(int seconds) {
    }

    public void setSendTimeoutSec(int seconds) {
    }

    public void setDestroyFlusherWaitSec(int seconds) {
    }

    public void setDestroySenderWaitSec(int seconds) {
    }

    public void setCompressType(int type) {
    }

    public void setNtpTimeOffset(int seconds) {
    }

    public void setMaxLogDelayTime(int seconds) {
    }

    public void setDropDelayLog(int drop) {
    }

    public void setDropUnauthorizedLog(int drop) {
    }

    public void setCallbackFromSenderThread(boolean fromSenderThread) {
        callbackFromSenderThread = fromSenderThread;
    }

    public void setPersistent(int persistent) {
        this.persistent = persistent != 0;
    }

    public void setPersistentFilePath(String path) {
        persistentFilePath = path;
    }

    public void setPersistentForceFlush(int forceFlush) {
        persistentForceFlush = forceFlush != 0;
    }

    public void setPersistentMaxFileCount(int count) {
        persistentMaxFileCount = count;
    }

    public void setPersistentMaxFileSize(int bytes) {
        persistentMaxFileSize = bytes;
    }

    public void setPersistentMaxLogCount(int count) {
    }
}
