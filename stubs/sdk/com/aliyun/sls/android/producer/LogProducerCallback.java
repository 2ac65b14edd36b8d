// Stand-in for the Aliyun Log Service producer SDK (aliyun-log-android-sdk, not served): told the result of each
// delivered batch of logs.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
