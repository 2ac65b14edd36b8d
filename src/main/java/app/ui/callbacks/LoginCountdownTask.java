package app.ui.callbacks;

import android.graphics.Color;

import java.util.TimerTask;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.LoginActivity;

/**
 * Resend countdown for the login code button. It runs on the timer thread, so button updates are
 * posted to the UI thread.
 */
public class LoginCountdownTask extends TimerTask {
    public final LoginActivity activity;
    public LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At zero the button is re-enabled, the timer is cancelled and the count
                        // is reset to 120 for the next send.
                        if (LoginActivity.getCountdown(activity) == 0) {
                            LoginActivity.getBinding(activity).codeText.setEnabled(true);
                            LoginActivity.getBinding(activity).codeText.setText(activity.getString(R.string.send_secure_code));
                            LoginActivity.getBinding(activity).codeText.setTextColor(Color.parseColor("#373737"));
                            LoginActivity.getTimer(activity).cancel();
                            LoginActivity.setCountdown(activity,120);
                        } else {
                            // The count is decremented before it is shown, so 120 becomes "119秒".
                            LoginActivity.decrementCountdown(activity);
                            LoginActivity.getBinding(activity).codeText.setEnabled(false);
                            LoginActivity.getBinding(activity).codeText.setText(LoginActivity.getCountdown(activity) + "秒");
                            LoginActivity.getBinding(activity).codeText.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                    });
    }
}
