// Stand-in for the Umeng push SDK (com.umeng.umsdk:push). The registry serves only push 6.0.1, whose API is older
// than the one the app calls (UPush*Callback, UmengNotifyClick, UMessage.getExtra, ...), so the push API the app uses
// is written here and 6.0.1 is left out of the pom. The activity a vendor-channel notification tap opens: reads the
// message (intent extra "body", the message JSON) and hands it to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    protected void onMessage(UMessage msg) {
    }

    private void handle(Intent intent) {
        UMessage msg = messageOf(intent);
        if (msg != null) {
            onMessage(msg);
        }
    }

    static UMessage messageOf(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) {
            return null;
        }
        try {
            return new UMessage(new JSONObject(body));
        } catch (JSONException e) {
            Log.w("UmengNotifyClick", "not a message: " + body, e);
            return null;
        }
    }
}
