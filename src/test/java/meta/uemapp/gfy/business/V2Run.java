package meta.uemapp.gfy.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;

/**
 * The host screen of the V2 tabs: MainActivity after a password login ({@link Backend#login}), then
 * its bottom tabs.
 */
public final class V2Run {
    public final AppRun run = new AppRun();

    public MainActivity login(String account, String pwd) throws Exception {
        Backend.login(account, pwd);
        MainActivity main = (MainActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.pump(2000);
        // the home tab asks for storage and location first: not now (the request would hold
        // PermissionX's one flow)
        if (AppRun.texts().contains("需要使用存储和定位权限")) {
            click("取消");
        }
        Backend.releasePermissionFlow();
        return main;
    }

    /** Whether a toast (plain or with the app's toast view) said this, once the main looper ran. */
    public static boolean toasted(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && text.equals(allTexts(t.getView()).replace("\n", "")));
    }

    /** Selects the bottom tab showing this text and lets its page load. */
    public void tab(MainActivity main, String text) {
        TabLayout tabs = main.pageManager.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (texts(tabs.getTabAt(i).getCustomView()).contains(text)) {
                tabs.getTabAt(i).select();
                run.pump(2000);
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** Clicks the shown view with exactly this text (or the clickable row holding it), top window first. */
    public void click(String text) {
        List<View> windows = AppRun.windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ArrayList<View> found = new ArrayList<>();
            windows.get(w).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                    while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
                    v.performClick();
                    run.pump(2000);
                    return;
                }
            }
        }
        throw new AssertionError("no view " + text + " in " + AppRun.texts());
    }

    /** The first shown view with exactly this text in this screen. */
    public static View viewWithText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no view " + text);
    }

    /** The newest live screen of this class. */
    public <T extends Activity> T screen(Class<T> cls) {
        for (int i = run.started.size() - 1; i >= 0; i--) {
            Activity a = run.started.get(i).get();
            if (cls.isInstance(a) && !a.isFinishing()) {
                return cls.cast(a);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " open");
    }

    /** Back from a screen. */
    public void back(Activity a) {
        a.finish();
        run.pump(200);
    }

    static String allTexts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(allTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
