/*
 * Timer task that counts down the login code button once per tick on the UI thread. It uses the
 * activity's countdown and timer fields, showing the seconds left while the button is disabled and
 * restoring the button when the count reaches zero.
 */
package app.ui.callbacks;

import android.graphics.Color;

import java.util.TimerTask;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.LoginActivity;

public class LoginCountdownTask extends TimerTask {
    public final LoginActivity activity;
    public LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ticks arrive on the timer's thread, so the view changes are posted to the main thread.
        activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reset to 120 after cancelling leaves the count ready for a new timer
                        // on the next send. From 120, the first tick shows "119秒" and the button
                        // re-enables one tick after it shows "0秒".
                        if (activity.countdown == 0) {
                            activity.binding.codeText.setEnabled(true);
                            activity.binding.codeText.setText(activity.getString(R.string.send_secure_code));
                            activity.binding.codeText.setTextColor(Color.parseColor("#373737"));
                            activity.timer.cancel();
                            activity.countdown = 120;
                        } else {
                            activity.countdown--;
                            activity.binding.codeText.setEnabled(false);
                            activity.binding.codeText.setText(activity.countdown + "秒");
                            activity.binding.codeText.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                    });
    }
}
