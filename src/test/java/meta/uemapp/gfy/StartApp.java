package meta.uemapp.gfy;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import meta.uemapp.gfy.activity.SplashActivity;

/**
 * Starts the app (README: "Start the app"): the launcher activity with the real Application,
 * then prints the top activity and the texts on screen and writes target/start.png.
 * Run alone with {@code mvn test -Dtest=StartApp [-Dapp.server=http://127.0.0.1:8765] [-Dstart.ms=8000]}.
 * With {@code -Dstart.account=.. -Dstart.password=..} it goes on as a user would: agrees to the privacy
 * policy, answers "not now" to an update, and logs in with that account on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        long ms = Long.getLong("start.ms", 8000);
        AppRun run = AppRun.launch().pump(ms);
        String account = System.getProperty("start.account");
        if (account != null) {
            AppRun.click(R.id.agree);
            run.pump(ms);
            if (run.top() instanceof SplashActivity && ((SplashActivity) run.top()).updateDialog != null) {
                ((SplashActivity) run.top()).updateDialog.binding.notUpdate.performClick();
                run.pump(ms);
            }
            run.passwordLogin(account, System.getProperty("start.password", ""));
            run.pump(ms);
        }
        Activity top = run.top();
        System.out.println("Top activity: " + (top == null ? "none" : top.getClass().getName()));
        System.out.println("On screen:");
        for (String s : AppRun.texts()) {
            System.out.println("  " + s.replace('\n', ' '));
        }
        File png = new File("target/start.png");
        AppRun.screenshot(png);
        System.out.println("Window: " + png.getAbsolutePath());
    }
}
