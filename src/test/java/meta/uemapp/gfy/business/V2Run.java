package meta.uemapp.gfy.business;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.Backend;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;

/**
 * The host screen of the V2 tabs: MainActivity after a password login ({@link Backend#login}), then
 * its bottom tabs.
 */
public final class V2Run {
    public final AppRun run = new AppRun();

    public MainActivity login(String account, String pwd) throws Exception {
        Backend.login(account, pwd);
        MainActivity main = run.startMain(2000);
        // the home tab asks for storage and location first: not now (the request would hold
        // PermissionX's one flow)
        if (AppRun.decline(R.string.permission_request_dialog_message)) {
            run.pump(2000);
        }
        Backend.releasePermissionFlow();
        return main;
    }

    /** Whether a shown text (in any window) contains this. */
    public static boolean shows(String text) {
        return AppRun.texts().stream().anyMatch(t -> t.contains(text));
    }

    /** Selects the bottom tab showing this text and lets its page load. */
    public void tab(MainActivity main, String text) {
        TabLayout tabs = main.pageManager.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (AppRun.texts(tabs.getTabAt(i).getCustomView()).contains(text)) {
                tabs.getTabAt(i).select();
                run.pump(2000);
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** Taps the shown view with exactly this text (or the clickable row holding it), top window first, and lets it load. */
    public void click(String text) {
        AppRun.tap(text);
        run.pump(2000);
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
}
