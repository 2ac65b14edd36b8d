/*
 * Sends structured log records to an Aliyun Log Service project through the SLS Android producer.
 * init must run first: it builds the shared config with batching, timeout and on-disk persistence
 * settings, then creates the client with onLogResult as its callback. addTag2 adds tags to that
 * same config, and addLog2 turns a flat JSON object into one log record and queues it on the
 * client.
 */
package app.logging

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File

object LogSender {
    /**
     * Both properties are set only by init; reading them before init has succeeded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: LogProducerConfig
    lateinit var client: LogProducerClient

    /**
     * Gets each send result from the producer and writes all fields to logcat at error level,
     * whatever the result code.
     */
    private fun onLogResult(
        resultCode: Int,
        reqId: String,
        errorMessage: String,
        logBytes: Int,
        compressedBytes: Int
    ) {
        val logResult = String.format(
            "resultCode: %d, reqId: %s, errorMessage: %s, logBytes: %d, compressedBytes: %d",
            resultCode,
            reqId,
            errorMessage,
            logBytes,
            compressedBytes
        )
        Log.e("LogProducer", logResult)
    }


    fun addTag2(key: String, value: String?) {
        // Null and empty values are both dropped, so a tag is only added when it has text.
        if (TextUtils.isEmpty(value)) return
        config.addTag(key, value)
    }

    fun init(
        context: Context,
        endpoint: String,
        project: String,
        logStore: String,
        accessKeyId: String,
        accessKeySecret: String,
        source: String
    ) {
        try {
            // With the values below, a packet holds at most 1,048,576 bytes or 1024 logs and the
            // buffer holds 67,108,864 bytes. Logs up to 86400 * 7 = 604,800 seconds (seven days)
            // old may still be sent. Persisted logs go to log_data.dat in the app's internal files
            // directory.
            config = LogProducerConfig(
                context,
                endpoint,
                project,
                logStore,
                accessKeyId,
                accessKeySecret,
            )
            //设置topic
            config.setTopic("Android")
            //附加source字段
            config.setSource(source)
            //设置每个HTTP请求的最大字节数
            config.setPacketLogBytes(1024 * 1024)
            //设置每个HTTP请求的最大日志条数
            config.setPacketLogCount(1024)
            //设置每个投递HTTP请求超时时间，单位：毫秒
            config.setPacketTimeout(3000)
            //设置每个日志投递缓冲区的最大可用字节数
            config.setMaxBufferLimit(64 * 1024 * 1024)
            //设置投递线程数
            config.setSendThreadCount(10)
            //设置TCP网络连接超时，单位：秒
            config.setConnectTimeoutSec(10)
            //设置每个HTTP请求发送超时，单位：秒
            config.setSendTimeoutSec(10)
            //设置LogProducer销毁时等待未发送日志超时，单位：秒
            config.setDestroyFlusherWaitSec(2)
            //设置LogProducer销毁时等待未完成发送超时，单位：秒
            config.setDestroySenderWaitSec(2)
            //设置压缩类型
            config.setCompressType(1)
            //设置NTP校时间隔
            config.setNtpTimeOffset(3)
            //设置最大延迟时间，单位:秒
            config.setMaxLogDelayTime(86400 * 7)
            //设置丢弃延迟日志
            config.setDropDelayLog(0)
            //设置丢弃未授权日志
            config.setDropUnauthorizedLog(0)
            //设置回调函数是否在发送线程中执行
            config.setCallbackFromSenderThread(false)
            //设置日志持久化参数
            //设置使用持久化
            config.setPersistent(1)
            //设置持久化时的缓存路径
            config.setPersistentFilePath(context.filesDir.toString() + String.format("%slog_data.dat", File.separator))
            //是否每条写入即刷新持久化文件
            config.setPersistentForceFlush(0)
            //设置本地持久化文件个数上限
            config.setPersistentMaxFileCount(10)
            //设置本地持久化文件大小
            config.setPersistentMaxFileSize(1024 * 1024)
            //设置持久化文件滚动个数
            config.setPersistentMaxLogCount(65536)
            //设置回调函数
            val logProducerCallback = LogProducerCallback(::onLogResult)
            client = LogProducerClient(config, logProducerCallback)
        } catch (e: LogProducerException) {
            // A failure here is only printed, so client can stay unset and later addLog2 calls
            // throw.
            e.printStackTrace()
        }
    }


    fun addLog2(json: String) {
        val log = com.aliyun.sls.android.producer.Log()
        // The input must be a JSON object. Each value is read with asString, so numbers and
        // booleans become text, while nested objects or JSON nulls throw.
        Gson().fromJson(json, JsonObject::class.java).entrySet().forEach {
            log.putContent(it.key, it.value.asString)
        }
        // The producer's return code is only logged and is not passed back to the caller.
        val result: Int = client.addLog(log)
        Log.i("LogProducer", "addLog result: $result")
    }


}
