/*
 * Builds the JSON request bodies for the login flow and passes them to the shared API service from
 * DataSource, returning its LiveData. Most calls map the response through the same step: Gson
 * parses its d payload into a BaseEntity, and a failed entity carrying the response message stands
 * in when nothing parses. checkLoginInfo and wxLogin join their inputs with commas, RSA-encrypt
 * the text with the public key from AppConfig and URL-encode the result. checkLoginInfo also
 * stores that cipher text under INFO_KEY, and login later sends whatever is stored there, so
 * checkLoginInfo or setEncodeInfo has to run before login. The four calls that return BaseModel
 * hit fixed URLs and skip the mapping.
 */
package meta.uemapp.gfy.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.DeviceModel;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.NormalCompanyInfo;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.SortModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WxIdModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.UserRepository;
import meta.uemapp.gfy.util.RsaUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 承载各个登录界面共用的网络请求
 */
public class BaseLoginViewModel extends ViewModel {
    /**
     * Holds the encrypted login info between checkLoginInfo or setEncodeInfo, which write it, and
     * login, which reads it through getEncodeInfo.
     */
    private final SavedStateHandle mInfo = new SavedStateHandle();
    public static final String INFO_KEY = "info";
    /**
     * 重新获取用户应用列表信息
     */
    public LiveData<BaseModel<List<RouteModel>>> getAppPageConfig() {
        // The company id is read from the user currently held by UserRepository, so a user with
        // user info must already be loaded. The id is appended to the URL path.
        String companyId = UserRepository.getInstance().getUserModel().getUserInfo().getCompanyId();
        return DataSource.getInstance().mApiService
                .getRoutes("https://apiv2.service.example/api/company.apppage.config/" + companyId, "3.0", "android");
    }

    /**
     * 获取登录token
     */
    public LiveData<BaseModel<LoginTicketModel>> getLoginTicketData(String uuid) {
        // Wrapping the value in double quotes makes the body a JSON string literal: abc becomes
        // "abc".
        uuid = "\"" + uuid + "\"";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), uuid);

        return DataSource.getInstance().mApiService
                .getLoginTicket("https://apiv2.service.example/api/auth/app.login.ticket", body);
    }

    /**
     * 获取验证码
     *
     * @param account 账号名称
     */
    public MutableLiveData<BaseEntity> getCode(final String account) {
        final JSONObject json = new JSONObject();
        // On a JSONException the stack trace is printed and the request still goes out with the
        // fields added so far.
        try {
            json.put("account", account);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The response's d field holds the entity as JSON text. When Gson yields null for it, for
        // example when d is null, a failed entity carrying the response's message is returned
        // instead, so observers always receive a non-null BaseEntity.
        return (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.getVerifyCode(body), input -> {
            // The TypeToken keeps the full type at runtime so Gson knows what to build.
            final Type type = new TypeToken<BaseEntity>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }
    /**
     * 验证登录信息
     *
     * @param args 登录信息，以逗号拼接后加密
     */
    public MutableLiveData<BaseEntity<LoginModel>> checkLoginInfo(final String... args) {
        StringBuilder builder = new StringBuilder();
        // For example, the args a, " b c " and null become a,b+c, : the second item is trimmed and
        // URL-encoded, null turns into an empty string, and commas go only between items.
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg == null) {
                arg = "";
            }
            //对第二、三个参数进行urlencode
            if (i == 1 || i == 2) {
                // Only the items at index 1 and 2 are trimmed and encoded; every other item goes
                // in as given.
                arg = URLEncoder.encode(arg.trim());
            }
            if (i == args.length - 1) {
                builder.append(arg);
            } else {
                builder.append(arg);
                builder.append(",");
            }
        }
        String key = AppConfig.getPubKey();
        String info = "";
        try {
            // The joined text is RSA-encrypted and the cipher text URL-encoded. If encrypt throws,
            // info stays empty and the check below returns a failure.
            info = RsaUtil.encrypt(builder.toString(), key);
            info = RsaUtil.urlEncode(info);

        } catch (Exception e) {
            Log.e("编码失败", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        // Empty info returns an entity that has already failed, with no network call, wrapped in a
        // LiveData that holds that value at once.
        if (TextUtils.isEmpty(info)) {
            Log.e("编码失败", "编码失败");
            final BaseEntity entity = new BaseEntity();
            entity.setMessage("信息校验失败，请重试");
            entity.setSuccess(false);
            return new MutableLiveData<>(entity);
        }
        // Stored before the request is sent, so login can reuse it whatever the check response
        // turns out to be.
        mInfo.set(INFO_KEY, info);
        final JSONObject json = new JSONObject();
        try {
            json.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        return (MutableLiveData) Transformations.map(DataSource.getInstance().mApiService.checkLoginInfo(body), input -> {
            // With BaseEntity<LoginModel> as the target, Gson builds the entity's data as a
            // LoginModel.
            final Type type = new TypeToken<BaseEntity<LoginModel>>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }

    /**
     * Returns null until checkLoginInfo or setEncodeInfo has stored a value.
     */
    public String getEncodeInfo(){
        return mInfo.get(INFO_KEY);
    }
    /**
     * Lets a caller put cipher text back so login can run without calling checkLoginInfo first.
     */
    public void setEncodeInfo(final String info){
        mInfo.set(INFO_KEY,info);
    }

    /**
     * 验证密码是否正确
     *
     * @param pwd 密码
     */
    public MutableLiveData<BaseEntity<UserModel>> login(final String pwd, final DeviceModel deviceModel) {
//        info	string	加密后的登陆信息
//        loginStr	string	密码或验证码
//        agentId	string	公司编号
        final JSONObject json = new JSONObject();
        try {
            // Sends the cipher text stored under INFO_KEY together with the password or code and
            // the company code from AppConfig.
            json.put("info", getEncodeInfo());
            json.put("loginStr", pwd);
            json.put("agentId", AppConfig.get_appCompanyCode());
            final JSONObject jsonObject = new JSONObject();
            // deviceModel must not be null; its six fields form the nested device object.
            jsonObject.put("deviceId",deviceModel.getDeviceId());
            jsonObject.put("deviceType",deviceModel.getDeviceType());
            jsonObject.put("deviceSystem",deviceModel.getDeviceSystem());
            jsonObject.put("version",deviceModel.getVersion());
            jsonObject.put("packageName",deviceModel.getPackageName());
            jsonObject.put("packageVersion",deviceModel.getPackageVersion());
            json.put("device",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The response goes through the same d-payload mapping, with UserModel as the data type.
        return (MutableLiveData) Transformations.map(DataSource.getInstance().mApiService.nativeLogin(body), input -> {
            final Type type = new TypeToken<BaseEntity<UserModel>>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }

    /**
     * 微信登录
     *
     * @param openId      加密信息第一项，去空格后urlencode
     * @param unionId     加密信息第二项，urlencode
     * @param wxStr       加密信息第三项
     * @param deviceModel 设备信息
     * @return 用户信息
     */
    public MutableLiveData<BaseEntity<UserModel>> wxLogin(final String openId, final String unionId,final String wxStr, final DeviceModel deviceModel) {
            // The comma-joined text is built, encrypted and empty-checked as in checkLoginInfo,
            // but the result is not stored under INFO_KEY.
            String key = AppConfig.getPubKey();
            String weChatId = openId;
            if(weChatId == null) {
                weChatId = "";
            }
            String unionId1 = unionId;
            if(unionId1 == null) {
                unionId1 = "";
            }
            // For example, openId " o1 ", unionId "u 2" and wxStr s give o1,u+2,s. openId is
            // trimmed and encoded, unionId is encoded without trimming, and wxStr is appended as
            // is, so a null wxStr appears as the text null.
            String args = URLEncoder.encode(weChatId.trim());
            args +=","+URLEncoder.encode(unionId1);
            args +=","+wxStr;
            String info = "";
            try {
                info = RsaUtil.encrypt(args, key);
                info = RsaUtil.urlEncode(info);
            } catch (Exception e) {
                Log.e("编码失败", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(info)) {
                Log.e("编码失败", "编码失败");
                final BaseEntity entity = new BaseEntity();
                entity.setMessage("信息校验失败，请重试");
                entity.setSuccess(false);
                return new MutableLiveData<>(entity);
            }

            final JSONObject json = new JSONObject();
            try {
                json.put("info",info);
                // platform and appid are sent as fixed values next to the cipher text and the
                // device object.
                json.put("platform", 3);
                json.put("appid","");
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceId",deviceModel.getDeviceId());
                jsonObject.put("deviceType",deviceModel.getDeviceType());
                jsonObject.put("deviceSystem",deviceModel.getDeviceSystem());
                jsonObject.put("version",deviceModel.getVersion());
                jsonObject.put("packageName",deviceModel.getPackageName());
                jsonObject.put("packageVersion",deviceModel.getPackageVersion());
                json.put("device",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        return (MutableLiveData) Transformations.map(DataSource.getInstance().mApiService.wxLogin(body), input -> {
            final Type type = new TypeToken<BaseEntity<UserModel>>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }

    /**
     * 更新用户当前所属公司
     *
     * @param account   账号
     * @param companyId 公司id
     */

    public MutableLiveData<BaseEntity> updateUserCompanyId(final String account, final String companyId) {
        final JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("companyId", companyId);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        // Takes the same account and companyId body as normalUpdateUserCompany but goes through
        // the service's updateUserCompanyId call.
        return (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.updateUserCompanyId(body), input -> {
            final Type type = new TypeToken<BaseEntity>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }


    /**
     * 获取部门信息
     *
     * @param model 公司信息
     */

    public MutableLiveData<BaseEntity<SortModel>> getCompanyDepartment(final LoginModel model) {
        final JSONObject json = new JSONObject();
        try {
            // Company id and jrghCompany come from the LoginModel, while fcpid is always sent
            // empty.
            json.put("companyId", model.getCompanyId());
            json.put("jrghCompany", model.getJrghCompany());
            json.put("fcpid", "");
        } catch (JSONException e) {
            e.printStackTrace();

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        return (MutableLiveData) Transformations.map(DataSource.getInstance().mApiService.getCompanyDepartments(body), input -> {
            final Type type = new TypeToken<BaseEntity<SortModel>>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }

    /**
     * 获取公司列表
     *
     * @param account 账号
     */


    public MutableLiveData<BaseEntity<List<NormalCompanyInfo>>> normalGetCompany(final String account) {
        final JSONObject json = new JSONObject();
        try {
            json.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        // The TypeToken names a list of NormalCompanyInfo, so Gson builds typed list elements for
        // the entity's data.
        return (MutableLiveData) Transformations.map(DataSource.getInstance().mApiService.getCompanySelect(body), input -> {
            final Type type = new TypeToken<BaseEntity<List<NormalCompanyInfo>>>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }

    /**
     * 修改用户在普通登录时所选公司
     *
     * @param account   账号
     * @param companyId 公司id
     */
    public MutableLiveData<BaseEntity> normalUpdateUserCompany(final String account, final String companyId) {
        final JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("companyId", companyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        // Uses the updateUserCompany call, and the result carries no typed data, only success and
        // message.
        return (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.updateUserCompany(body), input -> {
            final Type type = new TypeToken<BaseEntity>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }


    /**
     * 保存公司部门信息
     */
    public MutableLiveData<BaseEntity> saveCompanyDepartment(final String userId, final String department1, final String department2) {
        final JSONObject json = new JSONObject();
        try {
            // The user id and both department values are sent exactly as the caller passes them.
            json.put("userId", userId);
            json.put("department1", department1);
            json.put("department2", department2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        return (MutableLiveData<BaseEntity>) Transformations.map(DataSource.getInstance().mApiService.saveCompanyDepartment(body), input -> {
            final Type type = new TypeToken<BaseEntity>() {
            }.getType();
            BaseEntity entity = new Gson().fromJson(input.d, type);
            if (entity == null) {
                entity = new BaseEntity();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });

    }
    /**
     * 上传device token等信息
     */
    public LiveData<BaseModel<Boolean>> uploadDeviceToken(final String deviceToken,final String account){
        // Device token and account go to a fixed push URL as separate arguments, not as a JSON
        // body, and the response is returned unmapped.
        return DataSource.getInstance().mApiService
                .uploadDeviceToken("https://app.service.example/push-api/push/user/add",deviceToken,account);
    }


    /**
     * 微信认证
     */
    public LiveData<BaseModel<WxIdModel>> wxAuth(final String code){
        // The code is sent with a fixed second argument of 2 to a fixed URL, and the result is
        // returned unmapped.
        return DataSource.getInstance().mApiService
                .getWxId("https://apiv2.service.example/api/wechat/select/auth",code,2);
    }
}
