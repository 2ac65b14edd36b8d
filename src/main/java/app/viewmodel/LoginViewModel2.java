/*
 * Builds the JSON requests for the login screens and turns each server reply into LiveData. Most
 * methods post a JSON body through ApiClient's service and map the reply's dataJson with Gson into
 * a BaseEntity; a missing result becomes a failed entity carrying the reply's message. The methods
 * login and loginByPlatform first join their inputs with commas, then encrypt and encode the text
 * with AppConfig's key. login keeps the encoded text in store under "info", and loginWithDevice
 * reads it back through getInfo, so login (or saveInfo) must run before loginWithDevice.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import meta.uemapp.gfy.appcode.AppConfig;
import app.api.ApiClient;
import app.api.UserManager;
import app.core.util.CipherUtil;
import app.wechat.AppConstants;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.DeviceModel;
import meta.uemapp.gfy.model.EnableModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.NormalCompanyInfo;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.SortModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WxIdModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel2 extends ViewModel {

    /**
     * Holds only the "info" key: login and saveInfo write it and getInfo reads it.
     */
    public final SavedStateHandle store = new SavedStateHandle();

    /**
     * Returns a failed entity at once if encryption yields nothing; otherwise returns the mapped
     * reply of the login check, which runs only while observed.
     */
    public MutableLiveData<BaseEntity<LoginModel>> login(String... req) {

        // Parts are joined with commas; parts 1 and 2 are trimmed and URL-encoded
        StringBuilder info = new StringBuilder();
        // Example: {"a", " b c ", "x"} becomes "a,b+c,x". A null part becomes an empty field, and
        // an empty array gives an empty string that is still encrypted.
        for (int i = 0; i < req.length; i++) {
            String o = req[i];
            if(o==null)
                o = "";

            // Only parts 1 and 2 are trimmed and encoded, so a comma inside them becomes %2C and
            // cannot split a field; a comma in any other part adds an extra field.
            if(i==1||i==2){
                o= URLEncoder.encode(o.trim());
            }

            // The last part gets no trailing comma, so n parts give n-1 separators.
            if (i == req.length - 1) {
                info.append(o);
            } else {
                info.append(o).append(",");
            }
        }

        String found = "";
        String skey = AppConfig.getCipherKey();
        try {
            // The encrypted text is encoded before it goes into JSON and into store.
            found = CipherUtil.encrypt(info.toString(), skey);
            found = CipherUtil.encode(found);
        } catch (Exception e) {
            Log.e("编码失败", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        // Stops before any request and before store is written, so getInfo still returns the value
        // from the previous successful call.
        if (TextUtils.isEmpty(found)) {
            Log.e("编码失败", "编码失败");
            BaseEntity<LoginModel> m = new BaseEntity<>();
            m.setMessage("信息校验失败，请重试");
            m.setSuccess(false);
            return new MutableLiveData<>(m);
        }

        // Saved before the request so that loginWithDevice can send the same text later, whatever
        // the check returns.
        store.set("info", found);

        JSONObject content = new JSONObject();
        try {
            content.put("info", found);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        // The mapping runs for each reply; the raw cast lets the mapped LiveData be returned as
        // the declared MutableLiveData type.
        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.checkLoginInfo(requestBody), data -> {
            // A Type that carries the generic argument, so Gson can fill LoginModel; the methods
            // that pass BaseEntity.class leave the data untyped.
            Type type = new LoginEntityTypeToken(LoginViewModel2.this).getType();
            BaseEntity<LoginModel> result = new Gson().fromJson(data.dataJson, type);
            // Gson gives null for null or empty JSON, so the reply's message becomes the failure
            // text.
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });
    }

    /**
     * Requires a signed-in user with user info, because the chain is not null-checked; the company
     * id is the last path segment.
     */
    public LiveData<BaseModel<List<RouteModel>>> loadRoutes() {
        String companyId = UserManager.getInstance().getUser().getUserInfo().getCompanyId();

        return ApiClient.getInstance().apiService.getRoutes("https://apiv2.vendor.example/api/company.apppage.config/" + companyId, "3.0", "android");
    }


    /**
     * Unlike the other mapped methods, this one catches JsonParseException, so malformed dataJson
     * gives a failed entity with the reply's message instead of throwing inside the mapping.
     */
    public MutableLiveData<BaseEntity<EnableModel>> checkAccount(String account) {
        JSONObject content = new JSONObject();
        try {
            content.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.isFirstLogin(requestBody), data -> {
            Type type = new CheckAccountTypeToken(LoginViewModel2.this).getType();
            BaseEntity<EnableModel> result = null;
            try {
                result = new Gson().fromJson(data.dataJson, type);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });

    }


    /**
     * Asks the server to text a verification code to account (a phone number).
     */
    public MutableLiveData<BaseEntity> sendSmsCode(String account) {
        JSONObject content = new JSONObject();
        try {
            content.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        // The reply is mapped by MedalViewModel.entity into a raw BaseEntity.
        return (MutableLiveData) MedalViewModel.entity(ApiClient.getInstance().apiService.getVerifyCode(requestBody), BaseEntity.class);
    }

    /**
     * Asks whether a WeChat identity is bound to an account; Message "bind" means not yet.
     */
    public MutableLiveData<BaseEntity> checkWxBind(String unionId, String openId, String deviceCode, DeviceModel deviceModel) {
        JSONObject content = new JSONObject();
        try {
            content.put("unionId", unionId);
            content.put("openId", openId);
            content.put("deviceCode", deviceCode);
            // The device fields are nested as an object under "device", not flattened into the
            // body.
            content.put("device", buildDeviceJson(deviceModel));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        return (MutableLiveData) MedalViewModel.entity(ApiClient.getInstance().apiService.checkWxBind(requestBody), BaseEntity.class);
    }


    /**
     * Reads only the company id and jrghCompany from the login result; fcpid is always sent empty.
     */
    public MutableLiveData<BaseEntity<SortModel>> fetchSortList(LoginModel model) {

        JSONObject content = new JSONObject();
        try {
            content.put("companyId", model.getCompanyId());
            content.put("jrghCompany", model.getJrghCompany());
            content.put("fcpid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        // Gives the reply as BaseEntity<SortModel>, with the same null fallback as login.
        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.getCompanyDepartments(requestBody), data -> {
            Type type = new SortEntityTypeToken(LoginViewModel2.this).getType();
            BaseEntity<SortModel> result = new Gson().fromJson(data.dataJson, type);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });
    }


    /**
     * Shared by checkWxBind, loginWithDevice and loginByPlatform. model must not be null, and
     * org.json drops a key whose getter returns null, so absent values leave out fields rather
     * than sending nulls.
     */
    public JSONObject buildDeviceJson(DeviceModel model) {
        JSONObject device = new JSONObject();
        try {
            device.put("deviceId", model.getDeviceId());
            device.put("deviceType", model.getDeviceType());
            device.put("deviceSystem", model.getDeviceSystem());
            device.put("version", model.getVersion());
            device.put("packageName", model.getPackageName());
            device.put("packageVersion", model.getPackageVersion());
            device.put("userAgent", model.getUserAgent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return device;
    }


    /**
     * Null until login or saveInfo has stored a value.
     */
    public String getInfo() {
        return store.get("info");
    }

    public LiveData<BaseModel<LoginTicketModel>> loginTicket(String ticket) {

        // The body is the ticket as a JSON string literal
        String info = JSONObject.quote(ticket);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                info);

        return ApiClient.getInstance().apiService.getLoginTicket("https://apiv2.vendor.example/api/auth/app.login.ticket", requestBody);
    }


    /**
     * Sends the text stored by login, so it must follow a successful login or a saveInfo call. If
     * nothing is stored, getInfo gives null and the "info" key is left out.
     */
    public MutableLiveData<BaseEntity<UserModel>> loginWithDevice(String loginStr, DeviceModel deviceModel) {

        JSONObject t = new JSONObject();
        try {
            t.put("info", getInfo());
            t.put("loginStr", loginStr);
            t.put("agentId", AppConfig.getAgentId());
            t.put("device", buildDeviceJson(deviceModel));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                t.toString());

        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.nativeLogin(requestBody), data -> {
            Type type = new UserEntityTypeToken(LoginViewModel2.this).getType();
            BaseEntity<UserModel> result = new Gson().fromJson(data.dataJson, type);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });
    }


    public MutableLiveData<BaseEntity<List<NormalCompanyInfo>>> getCompanies(String account) {
        JSONObject content = new JSONObject();
        try {
            content.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.getCompanySelect(requestBody), data -> {
            Type type = new CompanyListTypeToken(LoginViewModel2.this).getType();
            BaseEntity<List<NormalCompanyInfo>> result = new Gson().fromJson(data.dataJson, type);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });

    }


    /**
     * Sends the same body as updateUserCompanyId; only the service method differs.
     */
    public MutableLiveData<BaseEntity> setDefaultCompany(String account, String companyId) {
        JSONObject content = new JSONObject();
        try {
            content.put("account", account);
            content.put("companyId", companyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.updateUserCompany(requestBody), data -> {
            // Parsed with the raw class, so the data stays untyped; a null parse gives a failed
            // entity with the reply's message.
            BaseEntity result = new Gson().fromJson(data.dataJson, BaseEntity.class);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });

    }


    /**
     * Maps first and second to the department1 and department2 fields.
     */
    public MutableLiveData<BaseEntity> updateDepartments(String userId, String first, String second) {
        JSONObject content = new JSONObject();
        try {
            content.put("userId", userId);
            content.put("department1", first);
            content.put("department2", second);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.saveCompanyDepartment(requestBody), data -> {
            BaseEntity result = new Gson().fromJson(data.dataJson, BaseEntity.class);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });
    }

    /**
     * Overwrites the value that loginWithDevice will send, for example to restore text kept
     * outside this instance.
     */
    public void saveInfo(String info) {
        store.set("info", info);
    }


    /**
     * Same account and companyId body as setDefaultCompany, posted through updateUserCompanyId.
     */
    public MutableLiveData<BaseEntity> updateUserCompanyId(String account, String companyId) {
        JSONObject content = new JSONObject();
        try {
            content.put("account", account);
            content.put("companyId", companyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.updateUserCompanyId(requestBody), data -> {
            BaseEntity result = new Gson().fromJson(data.dataJson, BaseEntity.class);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });

    }

    /**
     * The phone is sent empty when no user or user info exists; if the user has no mobile phone,
     * the value may still be null.
     */
    public LiveData<BaseModel<Boolean>> addPushUser(String companyCode, String optId) {
        String phone = "";
        if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUserInfo() != null)
            phone = UserManager.getInstance().getUser().getUserInfo().getMobilePhone();
        return ApiClient.getInstance().apiService.bindDeviceToken("https://app.vendor.example/push-api/push/user/add", companyCode, optId, phone);
    }


    public LiveData<BaseModel<WxIdModel>> getWechatAuth(String authcode) {

        // Falls back to 2 when wechatAppType cannot be parsed as an integer.
        int appId = 2;
        try {
            appId = Integer.parseInt(AppConstants.wechatAppType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiClient.getInstance().apiService.getWxId("https://apiv2.vendor.example/api/wechat/select/auth", authcode, appId);
    }


    /**
     * Unlike login, this method does not write the encrypted text to store, so getInfo is
     * unaffected.
     */
    public MutableLiveData<BaseEntity<UserModel>> loginByPlatform(String openid, String nickname, String identityToken, DeviceModel deviceModel) {

        String info = "";

        String skey = AppConfig.getCipherKey();

        if (openid == null) openid = "";
        if (nickname == null) nickname = "";

        // openid is trimmed and encoded, nickname is encoded but not trimmed, and identityToken is
        // appended as is. A null identityToken therefore becomes the text null, and a comma in it
        // adds a field.
        String s = URLEncoder.encode(openid.trim()) + "," + URLEncoder.encode(nickname) + "," + identityToken;

        try {
            info = CipherUtil.encrypt(s, skey);
            info = CipherUtil.encode(info);
        } catch (Exception e) {
            Log.e("编码失败", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        // Same early failure as login when encryption or encoding leaves nothing.
        if (TextUtils.isEmpty(info)) {
            Log.e("编码失败", "编码失败");
            BaseEntity<UserModel> m = new BaseEntity<>();
            m.setMessage("信息校验失败，请重试");
            m.setSuccess(false);
            return new MutableLiveData<>(m);
        }

        JSONObject content = new JSONObject();
        try {
            content.put("info", info);
            content.put("platform", 3);
            content.put("appid", "");
            // The body sends the encrypted text, fixed platform and empty appid values, and the
            // nested device object.
            content.put("device", buildDeviceJson(deviceModel));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                content.toString());

        return (MutableLiveData) Transformations.map(ApiClient.getInstance().apiService.loginByPlatform(requestBody), data -> {
            Type type = new UserEntityTypeToken(LoginViewModel2.this).getType();

            BaseEntity<UserModel> result = new Gson().fromJson(data.dataJson, type);
            if (result == null) {
                result = new BaseEntity<>();
                result.setSuccess(false);
                result.setMessage(data.message);
            }
            return result;
        });
    }

}
