package meta.uemapp.gfy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android would under Robolectric: starts the launcher activity with the real
 * Application, follows each activity the app starts, and pumps the main looper while real network
 * replies come in.
 */
public final class AppRun {
    /** The runs of the test, whose activities {@link #endAll} ends. */
    private static final List<AppRun> RUNS = new ArrayList<>();

    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppRun() {
        RUNS.add(this);
    }

    /**
     * The app's exit after a test: every activity a run started and Android has not destroyed ends,
     * as the process would end it (MainActivity stops its page poll).
     */
    public static void endAll() {
        for (AppRun run : RUNS) {
            for (ActivityController<? extends Activity> c : run.started) {
                if (!c.get().isDestroyed()) {
                    c.get().finish();
                    c.pause().stop().destroy();
                }
            }
        }
        RUNS.clear();
    }

    /**
     * What Android runs before the first screen: it creates the manifest's providers at process
     * start (androidx.startup runs the app's initializers, ARouter.init among them); Robolectric does not.
     */
    public static Application startup() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return app;
    }

    public static AppRun launch() {
        Application app = startup();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppRun run = new AppRun();
        run.start(intent);
        return run;
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            ComponentName cn = intent.getComponent();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            started.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about {@code ms} of app time, starting the activities it asks for. */
    public AppRun pump(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                }
            }
            for (ActivityController<? extends Activity> c : started) {
                Activity a = c.get();
                if (a.isFinishing() && !a.isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The root views of every window on screen, in the order they were added (the top one last). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            java.lang.reflect.Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            for (View v : (List<View>) f.get(WindowManagerGlobal.getInstance())) {
                if (v.getVisibility() == View.VISIBLE) {
                    roots.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** The texts of the shown TextViews (buttons and edits too) in every window. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s != null && s.length() > 0) {
                out.add(s.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws every window, the top one last, into one PNG the size of the largest. */
    public static void screenshot(File file) throws Exception {
        List<View> roots = windows();
        // activity windows (TYPE_BASE_APPLICATION) under the dialogs and popups above them
        roots.sort(java.util.Comparator.comparingInt(v -> ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type));
        int w = 1, h = 1;
        for (View root : roots) {
            w = Math.max(w, root.getWidth());
            h = Math.max(h, root.getHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
