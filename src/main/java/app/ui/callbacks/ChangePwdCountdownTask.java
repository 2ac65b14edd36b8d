/*
 * Timer task that drives the resend countdown of the change-password code button, posting each
 * tick to the UI thread. It works on the activity's countdown and timer fields and changes the
 * button's text, text color and background while counting, then restores them when the count ends.
 */
package app.ui.callbacks;

import android.graphics.Color;

import java.util.TimerTask;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.ChangePwdActivity;

public class ChangePwdCountdownTask extends TimerTask {
    public final ChangePwdActivity activity;
    public ChangePwdCountdownTask(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
        public void run() {
            // The task runs on the timer's thread, so all view work is posted to the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // At zero the button is enabled again, the timer is cancelled and countdown
                    // goes back to 120. Otherwise each tick lowers the count by one, so 120 shows
                    // "119秒" first.
                    if (activity.countdown == 0) {
                        activity.binding.codeText.setEnabled(true);
                        activity.binding.codeText.setText(activity.getString(R.string.send_secure_code));
                        activity.binding.codeText.setTextColor(Color.parseColor("#373737"));
                        // The background is switched between two colors to mark the idle and
                        // counting states; the counting branch sets the other color.
                        activity.binding.codeText.setBackgroundColor(activity.getColor(R.color.colorF6F6F6));
                        activity.timer.cancel();
                        activity.countdown = 120;
                    } else {
                        activity.countdown--;
                        activity.binding.codeText.setEnabled(false);
                        activity.binding.codeText.setText(activity.countdown + "秒");
                        activity.binding.codeText.setTextColor(Color.parseColor("#666666"));
                        activity.binding.codeText.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    }
                }
            });
        }
}
