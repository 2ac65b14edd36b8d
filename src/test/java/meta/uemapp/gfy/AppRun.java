package meta.uemapp.gfy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PermissionDialog;
import app.util.AppHelper;
import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.activity.SplashActivity;

/**
 * Runs the app as Android would under Robolectric: starts the launcher activity with the real
 * Application, follows each activity the app starts, and pumps the main looper while real network
 * replies come in. Also reads and works the screen as a user would (texts, views, dialogs, toasts),
 * and ends the activities after the test ({@link Backend}).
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

    /** The launcher activity of a user who agreed to the privacy policy before, once the update check answered. */
    public static AppRun launchAgreed() {
        AppHelper.putMetaPref("confirmPrivacyPolicy", "true");
        return launch().pump(1000);
    }

    /** From the splash screen's update offer ("not now") on to the login screen. */
    public LoginActivity toLogin() {
        ((SplashActivity) top()).updateDialog.binding.notUpdate.performClick();
        pump(1500);
        return (LoginActivity) top();
    }

    /** A password login on the login screen: ticks the agreement, picks the password tab, types and taps. */
    public void passwordLogin(String account, String pwd) {
        LoginActivity login = (LoginActivity) top();
        login.binding.privacyChkRl.performClick();
        login.binding.pwdTab.performClick();
        pump(100);
        login.binding.phone.setText(account);
        login.binding.pwdEt.setText(pwd);
        login.binding.loginBtn.performClick();
        pump(3000);
    }

    /** MainActivity as a login leaves the app, after ms of its start. */
    public MainActivity startMain(long ms) {
        MainActivity main = (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        pump(ms);
        return main;
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            ComponentName cn = intent.getComponent();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
            // a singleTask activity that runs already comes forward with the intent, the ones above it finishing
            ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
            if (info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = 0; i < started.size(); i++) {
                    Activity a = started.get(i).get();
                    if (a.getClass() == cls && !a.isFinishing() && !a.isDestroyed()) {
                        for (ActivityController<? extends Activity> above : started.subList(i + 1, started.size())) {
                            above.get().finish();
                        }
                        started.get(i).newIntent(intent);
                        return a;
                    }
                }
            }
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

    /** Pumps 100 ms at a time, the network's replies coming in between, until the condition holds (for up to ms). */
    public AppRun pumpUntil(BooleanSupplier condition, long ms) throws InterruptedException {
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 100) {
            pump(100);
            Thread.sleep(100);
        }
        return this;
    }

    /** The next activity the app asks for, while the main looper runs (up to 5 s), or null. */
    public static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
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

    /** The texts of the shown TextViews in this view and under it. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * The first shown view whose text is exactly {@code text}, the top window first (dialogs before
     * their screen). An icon font's glyphs in the view's text (private-use characters, such as the
     * icon before an attachment's name) are not part of what it reads.
     */
    public static View view(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            roots.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString().replaceAll("\\p{Co}", ""))) {
                    return v;
                }
            }
        }
        throw new AssertionError("no view " + text + " in " + texts());
    }

    /** Taps the view showing {@code text} (see {@link #view}), or the nearest parent that listens for taps. */
    public static void tap(String text) {
        View v = view(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the view with this id in the top-most window that has one. */
    public static void click(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing on screen with id " + id);
    }

    /** The dialog of this class on screen that was shown last, or null. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** "Cancel" to the shown permission request whose text is {@code message}; false when none is shown. */
    public static boolean decline(int message) {
        PermissionDialog ask = dialog(PermissionDialog.class);
        if (ask == null || !RuntimeEnvironment.getApplication().getString(message).equals(ask.content)) {
            return false;
        }
        ask.getNegativeButton().performClick();
        return true;
    }

    /**
     * The texts of the toasts shown so far, once the main looper ran: the texts of the app's own toast
     * view joined (without the line break it puts into a long text), or a plain toast's text.
     */
    public static List<String> toasts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            out.add((t.getView() == null ? plainText(t) : String.join("", texts(t.getView()))).replace("\n", ""));
        }
        return out;
    }

    /** The text of the last toast (see {@link #toasts}), or null when none was shown. */
    public static String toast() {
        List<String> all = toasts();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The text of a toast without a view of its own (Toast.makeText), which Robolectric keeps in its shadow. */
    private static String plainText(Toast t) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(Shadow.extract(t));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
