package app.ui.callbacks;

import android.graphics.Color;

import java.util.TimerTask;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.ChangePwdActivity;

/**
 * Resend countdown for the change-password code button. The timer calls run off the main thread,
 * so views are only touched inside runOnUiThread.
 */
public class ChangePwdCountdownTask extends TimerTask {
    public final ChangePwdActivity activity;
    public ChangePwdCountdownTask(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // At zero the button is re-enabled, its idle colors are restored and the timer
                    // is cancelled. The count resets to 120 for the next request.
                    if (ChangePwdActivity.getCountdown(activity) == 0) {
                        ChangePwdActivity.getBinding(activity).codeText.setEnabled(true);
                        ChangePwdActivity.getBinding(activity).codeText.setText(activity.getString(R.string.send_secure_code));
                        ChangePwdActivity.getBinding(activity).codeText.setTextColor(Color.parseColor("#373737"));
                        ChangePwdActivity.getBinding(activity).codeText.setBackgroundColor(activity.getColor(R.color.colorF6F6F6));
                        ChangePwdActivity.getTimer(activity).cancel();
                        ChangePwdActivity.setCountdown(activity,120);
                    } else {
                        // The count is decremented before display, so 120 shows as "119秒". The
                        // button stays disabled with grey colors while counting.
                        ChangePwdActivity.decrementCountdown(activity);
                        ChangePwdActivity.getBinding(activity).codeText.setEnabled(false);
                        ChangePwdActivity.getBinding(activity).codeText.setText(ChangePwdActivity.getCountdown(activity) + "秒");
                        ChangePwdActivity.getBinding(activity).codeText.setTextColor(Color.parseColor("#666666"));
                        ChangePwdActivity.getBinding(activity).codeText.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    }
                }
            });
        }
}
