/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which ApiClient turns into an
 * implementation. Every method returns LiveData<BaseModel<T>>, the only shape
 * LiveDataCallAdapterFactory accepts. The request is sent when that LiveData is first observed,
 * and the Gson-parsed body reaches the observer after ResponseCallback has normalised it. Relative
 * paths resolve against ApiClient's base URL; methods with an @Url parameter take their full
 * address from the caller. Most POSTs take a prebuilt RequestBody, which Retrofit sends unchanged,
 * and many declare a String payload that callers parse themselves.
 */
package app.api;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.CenterConsultModel;
import meta.uemapp.gfy.model.CenterCountModel;
import meta.uemapp.gfy.model.CenterCouponModel;
import meta.uemapp.gfy.model.CenterDotModel;
import meta.uemapp.gfy.model.CenterUserModel;
import meta.uemapp.gfy.model.EntryCakeModel;
import meta.uemapp.gfy.model.EntryMovieModel;
import meta.uemapp.gfy.model.EntryShopModel;
import meta.uemapp.gfy.model.HomeCompanyModel;
import meta.uemapp.gfy.model.HomeConfigModel;
import meta.uemapp.gfy.model.HomeMallSortModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.MallGoodsModel;
import meta.uemapp.gfy.model.MournModel;
import meta.uemapp.gfy.model.PopupModel;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.gfy.model.SignModel;
import meta.uemapp.gfy.model.SignSuccessModel;
import meta.uemapp.gfy.model.UpdateModel;
import meta.uemapp.gfy.model.UserConfigModel;
import meta.uemapp.gfy.model.WxIdModel;

import okhttp3.RequestBody;

public interface ApiService {

    /**
     * Retrofit appends version and appType to the caller's address as query parameters, and a null
     * argument leaves that parameter out. The payload is parsed as a list of RouteModel.
     */
    @GET
    LiveData<BaseModel<List<RouteModel>>> getRoutes(@Url String url, @Query("version") String version, @Query("appType") String appType);

    /**
     * Query names are sent exactly as written (Appkey, DeviceToken, MobilePhone).
     * uploadDeviceToken below sends the same DeviceToken and MobilePhone names without Appkey.
     */
    @GET
    LiveData<BaseModel<Boolean>> bindDeviceToken(@Url String url, @Query("Appkey") String appKey, @Query("DeviceToken") String deviceToken, @Query("MobilePhone") String mobile);

    /**
     * config is a primitive int, so it is always sent, 0 included, unlike the String parameters,
     * which drop out when null.
     */
    @GET
    LiveData<BaseModel<WxIdModel>> getWxId(@Url String url, @Query("code") String code, @Query("config") int config);

    /**
     * The RequestBody goes out as the caller built it; the Gson converter does not touch request
     * bodies of this type.
     */
    @POST
    LiveData<BaseModel<LoginTicketModel>> getLoginTicket(@Url String url, @Body RequestBody body);

    // ----------------- MyCenterApi
    @GET("MyCenterApi/api/Users/GetUserInfo")
    LiveData<BaseModel<CenterUserModel>> getUserInfo(@Query("timespan") Long timeSpan, @Query("token") String token);

    /**
     * These MyCenterApi calls carry timespan and token as query parameters, in addition to any
     * Authorization header ApiClient adds. A null timeSpan or token omits that parameter.
     */
    @GET("MyCenterApi/api/Users/GetStatisticsInfo")
    LiveData<BaseModel<CenterCountModel>> getStatistics(@Query("timespan") Long timeSpan, @Query("token") String token);

    @GET("MyCenterApi/api/ConsultingCard/GetBadgeNumbers")
    LiveData<BaseModel<CenterConsultModel>> getBadgeNumbers(@Query("timespan") Long timeSpan, @Query("token") String token);

    @GET("MyCenterApi/api/Coupon/GetAvailableCouponList")
    LiveData<BaseModel<CenterCouponModel>> getAvailableCoupons(@Query("timespan") Long timeSpan, @Query("token") String token);

    /**
     * The payload is a bare Integer rather than a model class.
     */
    @GET("MyCenterApi/api/Notices/GetMyNoticeCount")
    LiveData<BaseModel<Integer>> getNoticeCount(@Query("timespan") Long timeSpan, @Query("token") String token);

    @GET("MyCenterApi/api/Notices/GetMyOrderCount")
    LiveData<BaseModel<CenterDotModel>> getOrderCount(@Query("timespan") Long timeSpan, @Query("token") String token);

    /**
     * A PUT that sends the same two query parameters plus a caller-built body, whose media type is
     * passed through unchanged.
     */
    @PUT("MyCenterApi/api/Users/UpLoadPhoto")
    LiveData<BaseModel<String>> uploadPhoto(@Query("timespan") Long timeSpan, @Query("token") String token, @Body RequestBody body);

    // ----------------- MyCenter
    @POST("MyCenter/EntryService.aspx/GetWalfareInfoWithCached")
    LiveData<BaseModel<String>> getWelfareInfoCached(@Body RequestBody body);

    /**
     * Every .aspx call declares a String payload. ResponseCallback copies the body's d value into
     * dataJson and marks a non-empty d as success, even when no code is present.
     */
    @POST("MyCenter/EntryService.aspx/IsWelfareAuditor")
    LiveData<BaseModel<String>> isWelfareAuditor(@Body RequestBody body);

    @POST("MyCenter/EntryService.aspx/GetActivityNoticecount")
    LiveData<BaseModel<String>> getActivityNoticeCount(@Body RequestBody body);

    // ----------------- Notice
    @POST("Notice/NoticeItem.aspx/GetNoticeFile")
    LiveData<BaseModel<String>> getNoticeFile(@Body RequestBody body);

    /**
     * loadNotices and loadNews post to the NoticeList.aspx page, while loadMoreNotices posts to
     * Notice.aspx; each name maps to its own path.
     */
    @POST("Notice/NoticeList.aspx/loadNotice")
    LiveData<BaseModel<String>> loadNotices(@Body RequestBody body);

    @POST("Notice/NoticeItem.aspx/AddNoticeCount")
    LiveData<BaseModel<String>> addNoticeCount(@Body RequestBody body);

    @POST("Notice/Notice.aspx/LoadMore")
    LiveData<BaseModel<String>> loadMoreNotices(@Body RequestBody body);
    @POST("Notice/NoticeList.aspx/loadNews")
    LiveData<BaseModel<String>> loadNews(@Body RequestBody body);

    @POST("Notice/NoticeItem.aspx/GetNoticeModel")
    LiveData<BaseModel<String>> getNoticeModel(@Body RequestBody body);

    // ----------------- Service
    @POST("Service/AnonymousService.aspx/VerifyQRCode")
    LiveData<BaseModel<String>> verifyQrCode(@Body RequestBody body);

    /**
     * These Common.aspx calls put nothing in the URL, so any identifiers they need must be inside
     * the RequestBody.
     */
    @POST("Service/Common.aspx/ChangeUserMsgRead")
    LiveData<BaseModel<String>> markMessageRead(@Body RequestBody body);

    @POST("Service/Common.aspx/GetRecordId")
    LiveData<BaseModel<String>> getRecordId(@Body RequestBody body);

    @POST("Service/Common.aspx/GetUserMsgNotRead")
    LiveData<BaseModel<String>> getUnreadMessages(@Body RequestBody body);

    @POST("Service/Common.aspx/WritePopupSettingLog")
    LiveData<BaseModel<String>> logPopupSetting(@Body RequestBody body);

    // ----------------- Authentication
    @POST("Authentication/AuthChangePwd.aspx/Operate_ModifyPwd")
    LiveData<BaseModel<String>> changePassword(@Body RequestBody body);

    /**
     * Each Authentication call is a plain POST whose only input is the body; the server result
     * comes back as a String payload.
     */
    @POST("Authentication/AuthLogin.aspx/Operate_IsNeedConfirmPhone")
    LiveData<BaseModel<String>> isNeedConfirmPhone(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/GetConfirmPhoneVerifyCode")
    LiveData<BaseModel<String>> getConfirmPhoneVerifyCode(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/Operate_ModifyPwd")
    LiveData<BaseModel<String>> modifyLoginPassword(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/UpdateUserCompany")
    LiveData<BaseModel<String>> updateUserCompany(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/UpdateUserCompanyId")
    LiveData<BaseModel<String>> updateUserCompanyId(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/CheckLoginInfo")
    LiveData<BaseModel<String>> checkLoginInfo(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/GetCompanyDepartment")
    LiveData<BaseModel<String>> getCompanyDepartments(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/GetVerifyCodeNew")
    LiveData<BaseModel<String>> getVerifyCode(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/ConfirmedAgreement")
    LiveData<BaseModel<String>> confirmAgreement(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/Operate_IsNeedModifyPwd")
    LiveData<BaseModel<String>> isNeedModifyPassword(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/Operate_ModifyAutoPwd")
    LiveData<BaseModel<String>> modifyAutoPassword(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/GetCompanyServiceAgreement")
    LiveData<BaseModel<String>> getCompanyAgreement(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/Operate_IsFirstLogin")
    LiveData<BaseModel<String>> isFirstLogin(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/SaveCompanyDepartment_Jrgh")
    LiveData<BaseModel<String>> saveCompanyDepartment(@Body RequestBody body);

    /**
     * The path segment is Authlogin.aspx with a lowercase l, unlike the AuthLogin.aspx paths
     * around it; Retrofit sends it exactly as written.
     */
    @POST("Authentication/Authlogin.aspx/Operate_ConfirmPhone")
    LiveData<BaseModel<String>> confirmPhone(@Body RequestBody body);

    @POST("Authentication/CompanySel2.aspx/GetCompanyList")
    LiveData<BaseModel<String>> getCompanyList(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/GetCompanySelect")
    LiveData<BaseModel<String>> getCompanySelect(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/Operate_SetPwdDisabled")
    LiveData<BaseModel<String>> disablePassword(@Body RequestBody body);

    @POST("Authentication/AuthLogin.aspx/GetLoginStyle")
    LiveData<BaseModel<String>> getLoginStyle(@Body RequestBody body);

    /**
     * Both default.aspx and Default.aspx spellings appear in this group, and each request uses its
     * own spelling verbatim.
     */
    @POST("default.aspx/GetblessingInfo")
    LiveData<BaseModel<String>> getBlessingInfo(@Body RequestBody body);

    @POST("Default.aspx/RecieveMedal")
    LiveData<BaseModel<String>> receiveMedal(@Body RequestBody body);

    @POST("Default.aspx/GetRecievedMedal_YS")
    LiveData<BaseModel<String>> getReceivedMedalYs(@Body RequestBody body);

    @POST("default.aspx/RecieveWalfare2")
    LiveData<BaseModel<String>> receiveWelfare(@Body RequestBody body);

    @POST("default.aspx/GetMainMenu")
    LiveData<BaseModel<String>> getMainMenu(@Body RequestBody body);

    @POST("Default.aspx/GetModuleList")
    LiveData<BaseModel<String>> getModuleList(@Body RequestBody body);

    @POST("Default.aspx/GetModuleListByCat")
    LiveData<BaseModel<String>> getModuleListByCategory(@Body RequestBody body);

    @POST("Default.aspx/GetModuleToken")
    LiveData<BaseModel<String>> getModuleToken(@Body RequestBody body);

    @POST("Default.aspx/IsGkCompany")
    LiveData<BaseModel<String>> isGkCompany(@Body RequestBody body);

    @POST("MyMedal/Detail.aspx/GetMedalInfo")
    LiveData<BaseModel<String>> getMedalInfo(@Body RequestBody body);

    @POST("Default.aspx/GetAppInfo")
    LiveData<BaseModel<String>> getAppInfo(@Body RequestBody body);

    @POST("Default.aspx/IsMessageRead")
    LiveData<BaseModel<String>> isMessageRead(@Body RequestBody body);

    // ----------------- api
    @POST("api/native/login")
    LiveData<BaseModel<String>> nativeLogin(@Body RequestBody body);

    /**
     * The api/native calls take no query parameters; their input travels in the body, plus the
     * headers and cookies that ApiClient adds.
     */
    @POST("api/native/enable")
    LiveData<BaseModel<String>> enableNative(@Body RequestBody body);

    @POST("api/native/wx/bind/check")
    LiveData<BaseModel<String>> checkWxBind(@Body RequestBody body);

    /**
     * The api/ methods from here to getEntryFandeng declare concrete model classes as their
     * payload. getEntryFandeng is the exception and keeps a string.
     */
    @POST("api/home.getdata")
    LiveData<BaseModel<HomeConfigModel>> getHomeConfig(@Body RequestBody body);

    /**
     * Gson builds HomeCompanyModel and the other typed payloads from the response. Unmatched JSON
     * keys are skipped and missing ones leave fields at their defaults, so renaming a model field
     * stops it being filled without raising an error.
     */
    @POST("api/company.getitem")
    LiveData<BaseModel<HomeCompanyModel>> getCompany(@Body RequestBody body);

    @POST("api/home.getentry_cakess")
    LiveData<BaseModel<EntryCakeModel>> getEntryCakes(@Body RequestBody body);

    @POST("api/mourning.setting")
    LiveData<BaseModel<MournModel>> getMourningSetting(@Body RequestBody body);

    @POST("api/user.getconfig")
    LiveData<BaseModel<UserConfigModel>> getUserConfig(@Body RequestBody body);

    @POST("api/user.signature_get")
    LiveData<BaseModel<SignModel>> getSignature(@Body RequestBody body);

    @POST("api/user.signature_set")
    LiveData<BaseModel<SignSuccessModel>> setSignature(@Body RequestBody body);

    @POST("api/user.popup.setting")
    LiveData<BaseModel<PopupModel>> getPopupSetting(@Body RequestBody body);

    @POST("api/home.getentry_tpp")
    LiveData<BaseModel<EntryMovieModel>> getEntryMovies(@Body RequestBody body);

    @POST("api/home.getentry_shop")
    LiveData<BaseModel<EntryShopModel>> getEntryShops(@Body RequestBody body);

    @POST("api/home.getentry_fandeng")
    LiveData<BaseModel<String>> getEntryFandeng(@Body RequestBody body);

    // ----------------- api
    @GET("api/app.version.current")
    LiveData<BaseModel<UpdateModel>> getAppVersion(@Query("packageName") String packageName, @Query("companyId") String companyId, @Query("packageVersion") String packageVersion);

    /**
     * The data string goes into the query string of the caller's address, URL-encoded by Retrofit,
     * and is not sent as a request body.
     */
    @GET
    LiveData<BaseModel<MallGoodsModel>> fetchMallGoods(@Url String url, @Query("data") String body);

    @GET
    LiveData<BaseModel<HomeMallSortModel>> fetchMallSorts(@Url String url, @Query("data") String body);

    /**
     * The payload is parsed as a list of strings.
     */
    @GET
    LiveData<BaseModel<List<String>>> fetchStringList(@Url String url, @Query("data") String body);

    /**
     * The payload is parsed as a Long.
     */
    @GET
    LiveData<BaseModel<Long>> fetchLong(@Url String url, @Query("data") String body);


    /**
     * A generic POST to any full address with a caller-built body; the payload stays a String.
     */
    @POST
    LiveData<BaseModel<String>> postRaw(@Url String url, @Body RequestBody body);

    // ----------------- further paths (README "API notes"); used by app.* view models
    @POST("api/native/wx/login")
    LiveData<BaseModel<String>> loginByPlatform(@Body RequestBody body);

    /**
     * Like the other default.aspx calls, only the body carries input and the payload is a String.
     */
    @POST("default.aspx/GetWelfareTotal")
    LiveData<BaseModel<String>> welfareTotal(@Body RequestBody body);

    // ----------------- further paths; used by meta.uemapp.gfy view models, through DataSource
    @GET
    LiveData<BaseModel<Boolean>> uploadDeviceToken(@Url String url, @Query("DeviceToken") String deviceToken, @Query("MobilePhone") String mobile);

    /**
     * Same path as getAppVersion, but sends channel, versionCode and url as query names, so the
     * two methods send different parameter sets to one endpoint.
     */
    @GET("api/app.version.current")
    LiveData<BaseModel<UpdateModel>> getUpdateInfo(@Query("channel") String channel, @Query("versionCode") String versionCode, @Query("url") String url);

    /**
     * Same path as loginByPlatform; both send the caller's body unchanged and declare a String
     * payload.
     */
    @POST("api/native/wx/login")
    LiveData<BaseModel<String>> wxLogin(@Body RequestBody body);

    @POST("Default.aspx/GetMedalUserInfo")
    LiveData<BaseModel<String>> getMedalUserInfo(@Body RequestBody body);

    @POST("Default.aspx/GetWxConfig")
    LiveData<BaseModel<String>> getWxConfig(@Body RequestBody body);

    @POST("Default.aspx/SaveStepData")
    LiveData<BaseModel<String>> saveStepData(@Body RequestBody body);

    @POST("Default.aspx/GetUserMessage")
    LiveData<BaseModel<String>> getUserMessage(@Body RequestBody body);

    /**
     * Each method call creates a new LiveData and so a new request; to resend, call the method
     * again, because re-observing an old result does not resend.
     */
    @POST("Default.aspx/ClearDynamicCount")
    LiveData<BaseModel<String>> clearDynamicCount(@Body RequestBody body);

}
