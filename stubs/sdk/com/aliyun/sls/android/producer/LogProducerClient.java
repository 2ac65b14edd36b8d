// Stand-in for the Aliyun Log Service producer SDK (io.github.aliyun-sls:aliyun-log-android-sdk, not served by the
// registry). A log service can't be had here: addLog queues the log, and a sender thread "delivers" each batch by
// appending it, one JSON object a line, to a local file (the config's persistent file path, else
// filesDir/sls/<project>_<logstore>.log), rolled over at the persistent file size/count limits. The callback then
// gets the batch result (0 = written, 2 = write error) on the sender thread or, if so configured, the main thread.
package com.aliyun.sls.android.producer;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogProducerClient {
    private static final int LOG_PRODUCER_OK = 0;
    private static final int LOG_PRODUCER_INVALID = 1;
    private static final int LOG_PRODUCER_WRITE_ERROR = 2;
    private static final int LOG_PRODUCER_DROP_ERROR = 3;

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The queued logs, each a JSON line already in UTF-8 with its '\n'. */
    private final List<byte[]> pending = new ArrayList<>();
    private long pendingBytes;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "log-producer-sender");
        t.setDaemon(true);
        return t;
    });

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config must not be null");
        }
        this.config = config;
        this.callback = callback;
        if (config.persistent && config.persistentFilePath != null && !config.persistentFilePath.isEmpty()) {
            file = new File(config.persistentFilePath);
        } else {
            file = new File(new File(config.context.getFilesDir(), "sls"), config.project + "_" + config.logstore + ".log");
        }
    }

    public int addLog(Log log) {
        if (log == null) {
            return LOG_PRODUCER_INVALID;
        }
        byte[] line = (toJson(log) + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (pending) {
            if (pendingBytes + line.length > config.maxBufferLimit) {
                return LOG_PRODUCER_DROP_ERROR;
            }
            pending.add(line);
            pendingBytes += line.length;
        }
        sender.execute(this::flush);
        return LOG_PRODUCER_OK;
    }

    private String toJson(Log log) {
        JSONObject json = new JSONObject();
        try {
            json.put("__time__", log.getLogTime());
            json.put("__topic__", config.topic);
            json.put("__source__", config.source);
            for (Map.Entry<String, String> tag : config.tags.entrySet()) {
                json.put("__tag__:" + tag.getKey(), tag.getValue());
            }
            for (Map.Entry<String, String> entry : log.getContent().entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            // JSONObject.put only fails on a null key, which putContent never stores
        }
        return json.toString();
    }

    /** Writes the pending logs in batches of at most packetLogCount logs / packetLogBytes bytes. */
    private void flush() {
        while (true) {
            ByteArrayOutputStream batch = new ByteArrayOutputStream();
            int count = 0;
            synchronized (pending) {
                while (!pending.isEmpty() && count < Math.max(1, config.packetLogCount)
                        && (count == 0 || batch.size() + pending.get(0).length <= config.packetLogBytes)) {
                    byte[] line = pending.remove(0);
                    pendingBytes -= line.length;
                    batch.write(line, 0, line.length);
                    count++;
                }
            }
            if (count == 0) {
                return;
            }
            byte[] bytes = batch.toByteArray();
            int result = LOG_PRODUCER_OK;
            String error = "";
            try {
                write(bytes);
            } catch (IOException e) {
                result = LOG_PRODUCER_WRITE_ERROR;
                error = String.valueOf(e.getMessage());
            }
            report(result, UUID.randomUUID().toString(), error, bytes.length);
        }
    }

    private void write(byte[] bytes) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        if (file.length() > 0 && file.length() + bytes.length > config.persistentMaxFileSize) {
            roll();
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
            if (config.persistentForceFlush) {
                out.flush();
            }
        }
    }

    /** file -> file.1 -> file.2 ...; the oldest beyond persistentMaxFileCount is deleted. */
    private void roll() {
        int keep = Math.max(1, config.persistentMaxFileCount);
        File oldest = new File(file.getPath() + "." + (keep - 1));
        if (keep == 1) {
            file.delete();
            return;
        }
        oldest.delete();
        for (int i = keep - 2; i >= 1; i--) {
            File f = new File(file.getPath() + "." + i);
            if (f.exists()) {
                f.renameTo(new File(file.getPath() + "." + (i + 1)));
            }
        }
        file.renameTo(new File(file.getPath() + ".1"));
    }

    private void report(int result, String reqId, String error, int bytes) {
        if (callback == null) {
            return;
        }
        Runnable call = () -> callback.onCall(result, reqId, error, bytes, bytes);
        if (config.callbackFromSenderThread) {
            call.run();
        } else {
            main.post(call);
        }
    }
}
