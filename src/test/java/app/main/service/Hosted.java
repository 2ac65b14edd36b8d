package app.main.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import meta.uemapp.gfy.AppRun;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;

/**
 * After a login ({@link meta.uemapp.gfy.Backend#login}): a tab of MainActivity, or the fragment in a
 * host that is its CenterListener as MainActivity is; and what the app shows or opens.
 */
public final class Hosted {
    /** The host activity, the tab's CenterListener. */
    public static class Host extends AppCompatActivity implements CenterListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPageUrlChanged(String pageUrl) {
        }

        @Override
        public void onCenterDismissed() {
        }
    }

    /** Hands the result of the screen {@code host} started last (for a result) back to it, as Android does. */
    public static void returnResult(AppRun run, android.app.Activity host) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        android.app.Activity answered = run.started.get(run.started.size() - 1).get();
        shadowOf(host).receiveResult(asked.intent, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        run.pump(1000);
    }

    /** The web page the app opened last (closing it), or null when none is open. */
    public static Intent openedPage(AppRun run) {
        run.pump(300);
        android.app.Activity top = run.top();
        if (!(top instanceof WebActivity)) return null;
        top.finish();
        return top.getIntent();
    }

    /** MainActivity as the login leaves it, then its server tab at {@code index}: the fragment of {@code route}. */
    public static Fragment tab(AppRun run, int index, String route) {
        MainActivity main = run.startMain(2000);
        // back from the page MainActivity opens at its start, and "cancel" to the home tab's request
        // for storage and location (a request in flight holds PermissionX's one request flow)
        openedPage(run);
        AppRun.decline(R.string.permission_request_dialog_message);
        main.pageManager.tabLayout.getTabAt(index).select();
        run.pump(1500);
        return main.getSupportFragmentManager().findFragmentByTag(route);
    }

    /** Shows the fragment in a new host and runs the looper while the server answers. */
    public static Host show(AppRun run, Fragment fragment) {
        Host host = (Host) run.start(new Intent(RuntimeEnvironment.getApplication(), Host.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        run.pump(1500);
        return host;
    }
}
