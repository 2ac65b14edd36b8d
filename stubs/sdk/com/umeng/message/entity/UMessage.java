// Stand-in for the Umeng push SDK (com.umeng.umsdk:push). The registry serves only push 6.0.1, whose API is older
// than the one the app calls (UPush*Callback, UmengNotifyClick, UMessage.getExtra, ...), so the push API the app uses
// is written here and 6.0.1 is left out of the pom. One push message, read from its JSON: the "body" fields and the
// "extra" key/value pairs.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String activity;
    public String url;
    public String custom;
    public Map<String, String> extra;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        url = body.optString("url");
        custom = body.optString("custom");
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ex.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
