package app.viewmodel;

import d.o.b0;
import d.o.c0;
import d.o.f0;
import d.o.v;

import f.f.c.f_2;

import app.api.ApiClient;

import meta.uemapp.gfy.model.BaseEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account requests; each method posts a JSON body and maps the reply into a BaseEntity that is
 * never null.
 */
public class AccountViewModel extends c0 {
    public v<BaseEntity> loginLiveData = new v<>();
    public v<BaseEntity> loginByCodeLiveData = new v<>();
    public v<BaseEntity> verifyCodeLiveData = new v<>();

    public v<BaseEntity> loginByCode(String account, String pwd, String verifyCode) {
        JSONObject data = new JSONObject();
        try {
            data.put("account", account);
            data.put("pwd", pwd);
            // oldPwd and vmode are always sent as empty strings, so the body carries all five
            // keys.
            data.put("oldPwd", "");
            data.put("verifyCode", verifyCode);
            data.put("vmode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        // Parse the raw payload; on failure report the server message in an unsuccessful entity
        loginByCodeLiveData = (v<BaseEntity>) b0.a(ApiClient.getInstance().apiService.loginByCode(body), input -> {
            LoginByCodeTypeToken tmp = new LoginByCodeTypeToken(this);
            BaseEntity m = new f_2().j(input.dataJson,
                    tmp.b());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        // The field is replaced on every call, so callers must observe the returned instance, not
        // an earlier reference.
        return loginByCodeLiveData;
    }

    public v<BaseEntity> login(String account, String pwd) {
        JSONObject data = new JSONObject();
        try {
            data.put("account", account);
            data.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        // Same null fallback as loginByCode: success false plus the server message.
        loginLiveData = (v<BaseEntity>) b0.a(ApiClient.getInstance().apiService.login(body), input -> {
            LoginTypeToken tmp = new LoginTypeToken(this);
            BaseEntity m = new f_2().j(input.dataJson,
                    tmp.b());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return loginLiveData;
    }

    public v<BaseEntity> sendVerifyCode(String account) {
        JSONObject data = new JSONObject();
        try {
            data.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        verifyCodeLiveData = (v<BaseEntity>) b0.a(ApiClient.getInstance().apiService.sendVerifyCode(body), input -> {
            SendCodeTypeToken tmp = new SendCodeTypeToken(this);
            BaseEntity m = new f_2().j(input.dataJson,
                    tmp.b());
            if (m == null) {
                m = new BaseEntity<>();
                m.setSuccess(false);
                m.setMessage(input.message);
            }
            return m;
        });
        return verifyCodeLiveData;
    }

    /**
     * Always builds a new AccountViewModel and ignores modelClass; the cast to T is unchecked.
     */
    public static class AccountViewModelFactory extends f0.d_2 {
        @Override
        public <T extends c0> T a(Class<T> modelClass) {
            return (T) new AccountViewModel();
        }
    }
}
