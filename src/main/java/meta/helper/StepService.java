package meta.helper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import meta.uemapp.gfy.appcode.AppGlobal;

/**
 * Step counter over the platform step-counter sensor (steps since boot). The callers create it
 * directly and call onStartCommand, so it works on the application context. Each day's steps are
 * kept in the preferences "step_record" (key yyyy-MM-dd); "step_base" holds the sensor value the
 * day's count starts from.
 */
public class StepService extends Service implements SensorEventListener {
    /** Whether the device has a step-counter sensor (known after onStartCommand). */
    public boolean bSupportStep;

    private SensorManager sensorManager;
    private SharedPreferences records;
    private SharedPreferences bases;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Context context = AppGlobal.get_appInstance();
        records = context.getSharedPreferences("step_record", Context.MODE_PRIVATE);
        bases = context.getSharedPreferences("step_base", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        bSupportStep = sensor != null;
        if (bSupportStep) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long total = (long) event.values[0];
        String today = today();
        long counted = records.getLong(today, 0);
        long base = bases.getLong(today, -1);
        // First reading of the day, or the counter restarted (reboot): continue from what is counted.
        if (!bases.contains(today) || total < base + counted) {
            base = total - counted;
            bases.edit().putLong(today, base).apply();
        }
        records.edit().putLong(today, total - base).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public long getTodayStepCount() {
        return records == null ? 0 : records.getLong(today(), 0);
    }

    /** The stored days as a JSON object {"yyyy-MM-dd": steps, ...}. */
    public String getStepRecord() {
        JsonObject result = new JsonObject();
        if (records != null) {
            for (Map.Entry<String, ?> entry : records.getAll().entrySet()) {
                if (entry.getValue() instanceof Long) {
                    result.addProperty(entry.getKey(), (Long) entry.getValue());
                }
            }
        }
        return result.toString();
    }

    public void deleteNotTodayRecord() {
        String today = today();
        for (SharedPreferences prefs : new SharedPreferences[]{records, bases}) {
            if (prefs == null) {
                continue;
            }
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : prefs.getAll().keySet()) {
                if (!today.equals(key)) {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
