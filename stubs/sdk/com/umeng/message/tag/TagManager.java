// Stand-in for the Umeng push SDK (com.umeng.umsdk:push). The registry serves only push 6.0.1, whose API is older
// than the one the app calls (UPush*Callback, UmengNotifyClick, UMessage.getExtra, ...), so the push API the app uses
// is written here and 6.0.1 is left out of the pom. Tags live on the push server, which can't be had here: each change
// reports failure to its callback (on the main thread).
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callback, String... tags) {
        fail(callback);
    }

    public void deleteTags(TCallBack callback, String... tags) {
        fail(callback);
    }

    private void fail(TCallBack callback) {
        ITagManager.Result result = new ITagManager.Result("fail", "push service not available");
        main.post(() -> callback.onMessage(false, result));
    }
}
