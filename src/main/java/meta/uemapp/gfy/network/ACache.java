package meta.uemapp.gfy.network;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache of strings with an optional lifetime ("ASimpleCache" style): one file per key
 * under the app's cache folder (get(context, name) picks the sub-folder); the first line of a file
 * is its expiry time in milliseconds. An expired entry reads as null and is deleted.
 */
public class ACache {
    private static final Map<String, ACache> sInstances = new HashMap<>();
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
    }

    public static ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        synchronized (sInstances) {
            ACache cache = sInstances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                sInstances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /** saveTime: lifetime in seconds. */
    public void put(String key, String value, int saveTime) {
        write(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    /** No lifetime: kept until cleared. */
    public void put(String key, String value) {
        write(key, value, Long.MAX_VALUE);
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String text;
        try {
            text = read(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        int p = text.indexOf('\n');
        long expires = 0;
        try {
            expires = Long.parseLong(text.substring(0, p < 0 ? text.length() : p));
        } catch (NumberFormatException e) {
            p = -1;
        }
        if (p < 0 || (System.currentTimeMillis() > expires)) {
            file.delete();
            return null;
        }
        return text.substring(p + 1);
    }

    public String get(String key) {
        return getAsString(key);
    }

    public void clear() {
        synchronized (this) {
            File[] files = mDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, String value, long expires) {
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write((expires + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String read(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        }
    }
}
