/*
 * Turns each Retrofit outcome into a BaseModel and posts it to the waiting LiveDataCall. Failures
 * reported to onFailure become a failed model carrying a message. A 401 posts a failed model, tags
 * the crash report and redirects to login. Any other response has its body's alternative fields
 * folded into success, message and data.
 */
package app.api;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.net.UnknownHostException;

import app.core.util.ActivityStack;
import app.util.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import meta.uemapp.gfy.model.BaseModel;

public class ResponseCallback<R> implements Callback<R> {

    private final LiveDataCall<BaseModel<R>> liveData;

    ResponseCallback(LiveDataCall<BaseModel<R>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<R> call, Throwable t) {

        BaseModel<R> model = new BaseModel<>();

        model.success = false;

        // An UnknownHostException gets a fixed network-error text; any other throwable passes its
        // own message, which may be null.
        if(t instanceof UnknownHostException) {
            model.message = "网络错误";
        } else {
            model.message = t.getMessage();
        }

        LiveDataCall.postError(liveData, model);
    }

    @Override
    public void onResponse(Call<R> call, Response<R> response) {

        if (response.code() == 401) {

            CrashReport.setUserSceneTag(AppHelper.getApplication(), 100);

            BaseModel<R> model = new BaseModel<>();
            model.success = false;
            LiveDataCall.postUnauthorized(liveData, model);

            Log.i("startLogin", "3");

            // 登录已过期
            ActivityStack.getInstance().redirectToLogin(null, true, false);

        } else {

            // Retrofit's body() is null for non-2xx responses, so any error status other than 401
            // falls into the null branch and becomes a plain failure.
            BaseModel<R> model = (BaseModel<R>) response.body();

            if (model == null) {

                model = new BaseModel<R>();
                model.success = false;

            } else {

                // 只返回data的情况
                model.dataJson = model.d;
                // These rules run in order, and later ones win. A non-empty d sets success, code 1
                // sets success, and a non-empty msg becomes message. A non-null mData then
                // replaces data, message and success together. For example, a body with d "x" and
                // mSuccess false ends up as a failure when mData is set.
                if(!TextUtils.isEmpty(model.d)) {
                    model.success = true;
                }

                if(model.code == 1) {
                    model.success = true;
                }

                if(!TextUtils.isEmpty(model.msg)) {
                    model.message = model.msg;
                }

                if(model.mData != null) {
                    model.data = model.mData;
                    model.message = model.mMessage;
                    model.success = model.mSuccess;
                }

            }

            LiveDataCall.postModel(liveData, model);
        }

    }

}
