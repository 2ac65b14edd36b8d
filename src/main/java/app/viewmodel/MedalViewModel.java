/*
 * Wraps a set of JSON POST requests to DataSource's mApiService as LiveData that the UI can
 * observe. Each public method puts its request fields into a JSONObject and sends it as a UTF-8
 * JSON RequestBody. It then maps the raw reply's LiveData with Transformations.map, so Gson parses
 * the reply's d string into a BaseEntity, BaseArrayEntity or BaseResultEntity. If parsing yields
 * null, the method emits a failed entity that carries the reply's message instead. Most methods
 * write this mapping inline. The last group builds the same pipeline through the body and entity
 * helpers. The mapping runs only while the returned LiveData has an active observer.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.business.model.ConfirmDataModel;
import meta.uemapp.gfy.model.BaseArrayEntity;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.ModifyPwdModel;
import meta.uemapp.gfy.model.BaseResultEntity;
import meta.uemapp.gfy.model.ModuleModel;
import meta.uemapp.gfy.model.MsgMedalModel;
import meta.uemapp.gfy.model.MsgModel;
import meta.uemapp.gfy.model.ScanModel;
import meta.uemapp.gfy.model.ServiceTitleModel;
import meta.uemapp.gfy.model.WelfareModuleModel;
import meta.uemapp.gfy.model.WxConfigModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.UserRepository;
import meta.uemapp.gfy.viewmodel.BaseViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one LiveData field per request kind. Each method replaces its field with a newly mapped
 * LiveData and returns it. A caller must therefore observe the object returned by its latest call;
 * an observer of an earlier result sees only that earlier request's reply.
 */
public class MedalViewModel extends BaseViewModel {
    /**
     * None of these initial MutableLiveData instances is ever given a value in this class. Each is
     * replaced on the first call of its matching method, so observing a field before that call
     * yields nothing.
     */
    private MutableLiveData<BaseEntity<List<ModuleModel>>> mModuleData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<WelfareModuleModel>> mWelfareModuleData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<Boolean>> mIsWelfareAuditorData = new MutableLiveData<>();
    /**
     * Filled by fetchClubToken. Like munCheckedAgreementData and mMsgMedalListData, it uses
     * BaseArrayEntity rather than BaseEntity, so the reply is parsed with the array-shaped
     * wrapper.
     */
    private MutableLiveData<BaseArrayEntity<String>> mTokenData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<Long>> mCountData = new MutableLiveData<>();
    /**
     * The only field typed with BaseResultEntity. It is filled by getWxConfig.
     */
    private MutableLiveData<BaseResultEntity<WxConfigModel>> mWxData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<List<MsgModel>>> mMsgData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<Boolean>> mChangeMsgReadData = new MutableLiveData<>();
    private MutableLiveData<BaseArrayEntity<String>> munCheckedAgreementData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<Boolean>> mConfirmAgreementData = new MutableLiveData<>();
    private MutableLiveData<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>> mMsgMedalListData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<MsgMedalModel>> mMsgMedalDetailData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<Boolean>> mReceiveMedalData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<List<ModuleModel>>> mHeaderBannerData = new MutableLiveData<>();
    /**
     * Filled by fetchGkLogo, which reads the result of the isGkCompany call.
     */
    private MutableLiveData<BaseEntity<String>> mIsGkCompanyData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<ScanModel>> mScanData = new MutableLiveData<>();
    /**
     * Filled by openAppPage, not by scanCode. scanCode writes mScanData.
     */
    private MutableLiveData<BaseEntity<String>> mScanCheckData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<ServiceTitleModel>> mTitleData = new MutableLiveData<>();
    /**
     * Filled by fetchMsgDot. It is the only field whose reply is parsed field by field with
     * org.json instead of Gson.
     */
    private MutableLiveData<BaseEntity<Boolean>> mMsgReadData = new MutableLiveData<>();
    private MutableLiveData<BaseEntity<String>> mStepData = new MutableLiveData<>();

    /**
     * Requests the module list for category 0 and returns the mapped LiveData, which is also
     * stored in mModuleData.
     */
    public MutableLiveData<BaseEntity<List<ModuleModel>>> fetchModules() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The value 0 is sent as is. If put throws, the stack trace is printed and the request
            // still goes out, without this key.
            jsonObject.put("category", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same media type string is used by every request in this class and by the body
        // helper.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The cast holds at runtime because Transformations.map returns a MediatorLiveData, which
        // is a MutableLiveData subclass. Any code that posts to this object directly bypasses the
        // mapping.
        mModuleData = (MutableLiveData<BaseEntity<List<ModuleModel>>>) Transformations.map(
                DataSource.getInstance().mApiService.getModuleList(requestBody), model -> {
                    // Guava's TypeToken, not Gson's, supplies the parameterised Type. The
                    // anonymous subclass keeps the generic arguments that erasure would drop, and
                    // Gson accepts any java.lang.reflect.Type.
                    Type type = new TypeToken<BaseEntity<List<ModuleModel>>>() {
                    }.getType();
                    // model is dereferenced without a null check, so a null reply would throw
                    // here. Gson returns null when d is null, and that case falls to the branch
                    // below.
                    BaseEntity<List<ModuleModel>> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<List<ModuleModel>> successModel;
                    // Example: a reply whose d is null and whose message is "timeout" becomes an
                    // entity with success false and message "timeout". Any parsed entity is passed
                    // through unchanged, including one that itself reports failure.
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mModuleData;
    }

    /**
     * Requests the welfare module data with cacheSeconds set to 600, and stores the mapped
     * LiveData in mWelfareModuleData.
     */
    public MutableLiveData<BaseEntity<WelfareModuleModel>> fetchWelfare() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 600 is sent as the cacheSeconds value. This class does no caching of its own for
            // this reply.
            jsonObject.put("cacheSeconds", 600);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mWelfareModuleData = (MutableLiveData<BaseEntity<WelfareModuleModel>>) Transformations.map(
                DataSource.getInstance().mApiService.getWelfareInfoCached(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<WelfareModuleModel>>() {
                    }.getType();
                    BaseEntity<WelfareModuleModel> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<WelfareModuleModel> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mWelfareModuleData;
    }

    /**
     * Sends an empty JSON object "{}" to isWelfareAuditor. The parsed Boolean result is placed in
     * mIsWelfareAuditorData.
     */
    public MutableLiveData<BaseEntity<Boolean>> fetchWelfareShow() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mIsWelfareAuditorData = (MutableLiveData<BaseEntity<Boolean>>) Transformations.map(
                DataSource.getInstance().mApiService.isWelfareAuditor(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<Boolean>>() {
                    }.getType();
                    BaseEntity<Boolean> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<Boolean> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mIsWelfareAuditorData;
    }

    /**
     * Posts an empty object to getModuleToken. The reply is parsed as a BaseArrayEntity of
     * strings, so the payload is expected in the array-shaped wrapper.
     */
    public MutableLiveData<BaseArrayEntity<String>> fetchClubToken() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mTokenData = (MutableLiveData<BaseArrayEntity<String>>) Transformations.map(
                DataSource.getInstance().mApiService.getModuleToken(requestBody), model -> {
                    Type type = new TypeToken<BaseArrayEntity<String>>() {
                    }.getType();
                    BaseArrayEntity<String> responseModel = new Gson().fromJson(model.d, type);
                    BaseArrayEntity<String> successModel;
                    if (responseModel == null) {
                        successModel = new BaseArrayEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mTokenData;
    }

    /**
     * Posts an empty object to getActivityNoticeCount. The reply is read as a Long inside
     * BaseEntity, so a number in d that does not fit a Long makes Gson throw inside the mapping.
     */
    public MutableLiveData<BaseEntity<Long>> fetchActivityCount() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mCountData = (MutableLiveData<BaseEntity<Long>>) Transformations.map(
                DataSource.getInstance().mApiService.getActivityNoticeCount(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<Long>>() {
                    }.getType();
                    BaseEntity<Long> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<Long> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mCountData;
    }

    /**
     * Sends the given url under the key "url" to getWxConfig. If url is null, org.json's put drops
     * the key instead of sending a JSON null.
     */
    public MutableLiveData<BaseResultEntity<WxConfigModel>> getWxConfig(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mWxData = (MutableLiveData<BaseResultEntity<WxConfigModel>>) Transformations.map(
                DataSource.getInstance().mApiService.getWxConfig(requestBody), model -> {
                    // Unlike the other inline mappings, the reply is parsed into BaseResultEntity,
                    // and the failure fallback builds the same type.
                    Type type = new TypeToken<BaseResultEntity<WxConfigModel>>() {
                    }.getType();
                    BaseResultEntity<WxConfigModel> responseModel = new Gson().fromJson(model.d, type);
                    BaseResultEntity<WxConfigModel> successModel;
                    if (responseModel == null) {
                        successModel = new BaseResultEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mWxData;
    }

    /**
     * Sends the current user's account to getUnreadMessages and parses the reply as a list of
     * MsgModel.
     */
    public MutableLiveData<BaseEntity<List<MsgModel>>> fetchMessages() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Every link of this chain is dereferenced. A null user model or user info throws a
            // NullPointerException, which the JSONException catch does not stop, before any
            // request is built.
            jsonObject.put("account", UserRepository.getInstance().getUserModel().getUserInfo().getAccount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mMsgData = (MutableLiveData<BaseEntity<List<MsgModel>>>) Transformations.map(
                DataSource.getInstance().mApiService.getUnreadMessages(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<List<MsgModel>>>() {
                    }.getType();
                    BaseEntity<List<MsgModel>> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<List<MsgModel>> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mMsgData;
    }

    /**
     * Marks one message as read on the server. messageId is sent under "MessageId", with a capital
     * M, exactly as written.
     */
    public MutableLiveData<BaseEntity<Boolean>> markMsgRead(Long messageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null messageId removes the key rather than sending null, so the server then
            // receives "{}".
            jsonObject.put("MessageId", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mChangeMsgReadData = (MutableLiveData<BaseEntity<Boolean>>) Transformations.map(
                DataSource.getInstance().mApiService.markMessageRead(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<Boolean>>() {
                    }.getType();
                    BaseEntity<Boolean> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<Boolean> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mChangeMsgReadData;
    }

    /**
     * Sends the current user's account to getCompanyAgreement. The list of strings comes back in
     * munCheckedAgreementData.
     */
    public MutableLiveData<BaseArrayEntity<String>> fetchAgreements() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", UserRepository.getInstance().getUserModel().getUserInfo().getAccount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        munCheckedAgreementData = (MutableLiveData<BaseArrayEntity<String>>) Transformations.map(
                DataSource.getInstance().mApiService.getCompanyAgreement(requestBody), model -> {
                    Type type = new TypeToken<BaseArrayEntity<String>>() {
                    }.getType();
                    BaseArrayEntity<String> responseModel = new Gson().fromJson(model.d, type);
                    BaseArrayEntity<String> successModel;
                    if (responseModel == null) {
                        successModel = new BaseArrayEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return munCheckedAgreementData;
    }

    /**
     * Sends the same account-only body as fetchAgreements, but to confirmAgreement, and returns
     * its Boolean result. Nothing in this class ties the two calls in order; callers decide the
     * sequence.
     */
    public MutableLiveData<BaseEntity<Boolean>> readAgreement() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", UserRepository.getInstance().getUserModel().getUserInfo().getAccount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mConfirmAgreementData = (MutableLiveData<BaseEntity<Boolean>>) Transformations.map(
                DataSource.getInstance().mApiService.confirmAgreement(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<Boolean>>() {
                    }.getType();
                    BaseEntity<Boolean> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<Boolean> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mConfirmAgreementData;
    }

    /**
     * Sends the current user's account to getReceivedMedalYs. The reply is parsed as an array
     * entity of the nested MsgMedalModel.MsgMedalInfo type.
     */
    public MutableLiveData<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>> fetchMedals() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", UserRepository.getInstance().getUserModel().getUserInfo().getAccount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mMsgMedalListData = (MutableLiveData<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>>) Transformations.map(
                DataSource.getInstance().mApiService.getReceivedMedalYs(requestBody), model -> {
                    Type type = new TypeToken<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>>() {
                    }.getType();
                    // The Type names the nested MsgMedalInfo class. Each array element must match
                    // its fields for Gson to fill them.
                    BaseArrayEntity<MsgMedalModel.MsgMedalInfo> responseModel = new Gson()
                            .fromJson(model.d, type);
                    BaseArrayEntity<MsgMedalModel.MsgMedalInfo> successModel;
                    if (responseModel == null) {
                        successModel = new BaseArrayEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mMsgMedalListData;
    }

    /**
     * Sends userId under "WelfareMedalUserId" to getMedalUserInfo. The reply is parsed as a whole
     * MsgMedalModel, not as the list element type used by fetchMedals.
     */
    public MutableLiveData<BaseEntity<MsgMedalModel>> getMedalUserInfo(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("WelfareMedalUserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mMsgMedalDetailData = (MutableLiveData<BaseEntity<MsgMedalModel>>) Transformations.map(
                DataSource.getInstance().mApiService.getMedalUserInfo(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<MsgMedalModel>>() {
                    }.getType();
                    BaseEntity<MsgMedalModel> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<MsgMedalModel> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mMsgMedalDetailData;
    }

    /**
     * Sends the given id under "id" to receiveMedal. The Boolean in the reply is passed through as
     * parsed.
     */
    public MutableLiveData<BaseEntity<Boolean>> receiveMedal(Long id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mReceiveMedalData = (MutableLiveData<BaseEntity<Boolean>>) Transformations.map(
                DataSource.getInstance().mApiService.receiveMedal(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<Boolean>>() {
                    }.getType();
                    BaseEntity<Boolean> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<Boolean> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mReceiveMedalData;
    }

    /**
     * Uses the same result type as fetchModules but a different endpoint, getModuleListByCategory,
     * with an empty body and no category field. The result is kept in a separate field,
     * mHeaderBannerData, so the two lists never overwrite each other.
     */
    public MutableLiveData<BaseEntity<List<ModuleModel>>> fetchBannerModules() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mHeaderBannerData = (MutableLiveData<BaseEntity<List<ModuleModel>>>) Transformations.map(
                DataSource.getInstance().mApiService.getModuleListByCategory(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<List<ModuleModel>>>() {
                    }.getType();
                    BaseEntity<List<ModuleModel>> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<List<ModuleModel>> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mHeaderBannerData;
    }

    /**
     * Sends the current user's companyId to isGkCompany. The String result is stored in
     * mIsGkCompanyData.
     */
    public MutableLiveData<BaseEntity<String>> fetchGkLogo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The same dereference chain as the account lookups, ending in getCompanyId instead.
            jsonObject.put("companyId", UserRepository.getInstance().getUserModel().getUserInfo().getCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mIsGkCompanyData = (MutableLiveData<BaseEntity<String>>) Transformations.map(
                DataSource.getInstance().mApiService.isGkCompany(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<String>>() {
                    }.getType();
                    BaseEntity<String> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<String> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mIsGkCompanyData;
    }

    /**
     * Sends the scanned text under the lowercase key "scandata" to verifyQrCode. The reply is
     * parsed into a ScanModel.
     */
    public MutableLiveData<BaseEntity<ScanModel>> scanCode(String scanData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scandata", scanData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mScanData = (MutableLiveData<BaseEntity<ScanModel>>) Transformations.map(
                DataSource.getInstance().mApiService.verifyQrCode(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<ScanModel>>() {
                    }.getType();
                    BaseEntity<ScanModel> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<ScanModel> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mScanData;
    }

    /**
     * Posts params, as given, to a caller-chosen url through postRaw. No fields are added, and
     * params.toString() throws if params is null.
     */
    public MutableLiveData<BaseEntity<String>> openAppPage(String url, JSONObject params) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                params.toString());
        // The result goes to mScanCheckData, so repeated calls with different urls replace one
        // another in that single field.
        mScanCheckData = (MutableLiveData<BaseEntity<String>>) Transformations.map(
                DataSource.getInstance().mApiService.postRaw(url, requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<String>>() {
                    }.getType();
                    BaseEntity<String> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<String> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mScanCheckData;
    }

    /**
     * Sends the current user's companyId to getAppInfo. The reply is parsed into a
     * ServiceTitleModel.
     */
    public MutableLiveData<BaseEntity<ServiceTitleModel>> fetchAppInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", UserRepository.getInstance().getUserModel().getUserInfo().getCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mTitleData = (MutableLiveData<BaseEntity<ServiceTitleModel>>) Transformations.map(
                DataSource.getInstance().mApiService.getAppInfo(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<ServiceTitleModel>>() {
                    }.getType();
                    BaseEntity<ServiceTitleModel> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<ServiceTitleModel> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mTitleData;
    }

    /**
     * Asks isMessageRead whether there are unread messages. The reply is parsed by hand instead of
     * through Gson.
     */
    public MutableLiveData<BaseEntity<Boolean>> fetchMsgDot() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mMsgReadData = (MutableLiveData<BaseEntity<Boolean>>) Transformations.map(
                DataSource.getInstance().mApiService.isMessageRead(requestBody), model -> {
                    // The entity is created first and filled from the reply. A field absent from d
                    // keeps whatever default BaseEntity gives it.
                    BaseEntity<Boolean> successModel = new BaseEntity<>();
                    try {
                        // Only here is a null reply tolerated. A null model or a null d both yield
                        // an entity with success false and no message.
                        if (model != null && model.d != null) {
                            // Example: d equal to {"IsSuccess":true,"IsRead":false} gives success
                            // true and result data false. The same d without "IsRead" sets only
                            // success.
                            JSONObject jsonObject1 = new JSONObject(model.d);
                            if (jsonObject1.has("IsSuccess")) {
                                successModel.setSuccess(jsonObject1.getBoolean("IsSuccess"));
                            }
                            if (jsonObject1.has("IsRead")) {
                                successModel.setResultData(jsonObject1.getBoolean("IsRead"));
                            }
                        } else {
                            successModel.setSuccess(false);
                        }
                    } catch (JSONException e) {
                        // A malformed d or a non-boolean value lands here. The exception's message
                        // is set on the entity, and success keeps its default.
                        e.printStackTrace();
                        successModel.setMessage(e.getMessage());
                    }
                    return successModel;
                });
        return mMsgReadData;
    }

    /**
     * Sends step data to saveStepData. It first caches the same JSON locally under the literal key
     * "key" with a time argument of 10*60 = 600.
     */
    public MutableLiveData<BaseEntity<String>> saveStepData(String stepData, String srcData, String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stepData", stepData);
            jsonObject.put("srcData", srcData);
            // fromiPhone is sent as the number 0 on every call.
            jsonObject.put("fromiPhone", 0);
            jsonObject.put("phoneInfo", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cache write happens before the request is sent, so the entry is stored even if the
        // request fails. A later call overwrites it because the key is fixed.
        AppGlobal.mACache.put("key", jsonObject.toString(), 10*60);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mStepData = (MutableLiveData<BaseEntity<String>>) Transformations.map(
                DataSource.getInstance().mApiService.saveStepData(requestBody), model -> {
                    Type type = new TypeToken<BaseEntity<String>>() {
                    }.getType();
                    BaseEntity<String> responseModel = new Gson().fromJson(model.d, type);
                    BaseEntity<String> successModel;
                    if (responseModel == null) {
                        successModel = new BaseEntity<>();
                        successModel.setSuccess(false);
                        successModel.setMessage(model.message);
                    } else {
                        successModel = responseModel;
                    }
                    return successModel;
                });
        return mStepData;
    }

    // The weak-password prompt (the same requests as HomeVSViewModel's isNeedModifyPwd, modifyPwd
    // and disablePwd).
    public MutableLiveData<BaseEntity<ModifyPwdModel>> fetchModifyPwdStatus() {
        // Posts an empty object to isNeedModifyPassword. It parses through entity using the Type
        // supplied by MedalModifyPwdTypeToken, which must describe a BaseEntity of ModifyPwdModel
        // to match the declared return type.
        return entity(DataSource.getInstance().mApiService.isNeedModifyPassword(body(new JSONObject())),
                new MedalModifyPwdTypeToken(this).getType());
    }

    /**
     * Sends the new password under "pwd" to modifyAutoPassword. The reply is parsed through entity
     * with the Type from StringTypeToken.
     */
    public MutableLiveData<BaseEntity<String>> modifyPassword(String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity(DataSource.getInstance().mApiService.modifyAutoPassword(body(jsonObject)), new StringTypeToken(this).getType());
    }

    /**
     * Sends {"disable":true} to disablePassword. The reply is parsed the same way as
     * modifyPassword.
     */
    public MutableLiveData<BaseEntity<String>> disableModifyPwdTip() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("disable", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity(DataSource.getInstance().mApiService.disablePassword(body(jsonObject)), new StringTypeToken(this).getType());
    }

    // Confirming the phone number: whether it is needed, the SMS code, the confirmation.
    public MutableLiveData<BaseEntity<ConfirmDataModel>> fetchConfirmPhoneStatus() {
        // Posts an empty object to isNeedConfirmPhone. Here the parse Type comes from an inline
        // Guava TypeToken rather than a named token class.
        return entity(DataSource.getInstance().mApiService.isNeedConfirmPhone(body(new JSONObject())),
                new TypeToken<BaseEntity<ConfirmDataModel>>() {
                }.getType());
    }

    /**
     * Sends the phone number under "mobilePhone" to getConfirmPhoneVerifyCode. The call asks the
     * server for a code; it does not check one.
     */
    public MutableLiveData<BaseEntity<String>> getConfirmPhoneVerifyCode(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobilePhone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity(DataSource.getInstance().mApiService.getConfirmPhoneVerifyCode(body(jsonObject)), new StringTypeToken(this).getType());
    }

    /**
     * Sends the phone under "mobilePhone" and the code under "verifyCode" to confirmPhone. The key
     * names match getConfirmPhoneVerifyCode, so both calls describe the same number.
     */
    public MutableLiveData<BaseEntity<String>> confirmPhone(String phone, String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobilePhone", phone);
            jsonObject.put("verifyCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity(DataSource.getInstance().mApiService.confirmPhone(body(jsonObject)), new StringTypeToken(this).getType());
    }

    /**
     * Builds a UTF-8 JSON RequestBody from the object's current contents. Keys put into the object
     * afterwards are not included.
     */
    private static RequestBody body(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * The reply's d parsed as type (a BaseEntity type); a missing d fails with the reply's
     * message. LoginViewModel2 parses with it too.
     */
    static <T> MutableLiveData<BaseEntity<T>> entity(LiveData<BaseModel<String>> source, Type type) {
        // The caller's Type decides the runtime class Gson builds, and nothing checks it against
        // T. A Type for some other class would make Gson produce that class, and the cast to
        // BaseEntity would fail where the result is used.
        return (MutableLiveData<BaseEntity<T>>) Transformations.map(source, input -> {
            BaseEntity<T> entity = new Gson().fromJson(input.d, type);
            // Example: input.d is null and input.message is "error", so the emitted entity has
            // success false and message "error". A parsed entity is returned untouched.
            if (null == entity) {
                entity = new BaseEntity<>();
                entity.setSuccess(false);
                entity.setMessage(input.message);
            }
            return entity;
        });
    }

    /**
     * 工厂模式，创建一个VM对象
     */
    public static class ServiceViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        /**
         * modelClass is ignored and a MedalViewModel is always built. Asking this factory for
         * any other ViewModel type fails with a ClassCastException where the result is used.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new MedalViewModel();
        }
    }
}
