/*
 * Timer task that runs the resend countdown of the bind-account code button. Each tick posts to
 * the UI thread and works on the activity's countdownSeconds field and countdownTimer. The button
 * shows the remaining seconds and stays disabled, and when the count runs out the button is
 * restored, the timer cancelled and the count reset.
 */
package app.ui.callbacks;

import android.graphics.Color;

import java.util.TimerTask;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.BindAccountActivity;

public class BindAccountCountdownTask extends TimerTask {
    public final BindAccountActivity activity;
    public BindAccountCountdownTask(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer ticks run on a background thread, so the view changes are posted to the main
        // thread.
        activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 120, the first tick shows "119秒". The 120th tick shows
                        // "0秒", and the next tick re-enables the button, cancels the timer and
                        // sets the count back to 120 for the next send.
                        if (activity.countdownSeconds == 0) {
                            activity.binding.codeText.setEnabled(true);
                            activity.binding.codeText.setText(activity.getString(R.string.send_secure_code));
                            activity.binding.codeText.setTextColor(Color.parseColor("#373737"));
                            activity.countdownTimer.cancel();
                            activity.countdownSeconds = 120;
                        } else {
                            activity.countdownSeconds--;
                            activity.binding.codeText.setEnabled(false);
                            activity.binding.codeText.setText(activity.countdownSeconds + "秒");
                            activity.binding.codeText.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                    });
    }
}
