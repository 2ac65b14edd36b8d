/*
 * Receives a notification tap delivered through the push SDK's vendor-channel activity, closes
 * itself, and reopens the app at SplashActivity with this activity's intent extras copied over.
 * The raw message and its extras are only logged.
 */
package meta.uemapp.gfy.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import meta.uemapp.gfy.activity.SplashActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = MfrMessageActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onMessage(UMessage uMessage) {
        super.onMessage(uMessage);

        // The raw message text is used only for the debug log below.
        String body = uMessage.getRaw().toString();

        finish();

        // the tapped message goes along, for the splash screen's click handler to open its page
        startActivity(new Intent(this, SplashActivity.class).putExtras(getIntent()));
        // 此处可以选择自定义activity或Android的Launch activity
        Log.d(TAG, "msg:" + body);
        Log.d(TAG, "extra:" + uMessage.getExtra());
    }
}
