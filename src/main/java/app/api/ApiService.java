package app.api;

import androidx.lifecycle.LiveData;

import java.util.List;

import m.a0.a;
import m.a0.l_2;
import m.a0.m_2;
import m.a0.q;
import m.a0.u;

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

/**
 * Every method returns LiveData<BaseModel<T>> with a concrete T, because
 * LiveDataCallAdapterFactory throws IllegalArgumentException for any other LiveData element type.
 * LiveDataCall passes its callback to the call only in onActive, so a result nobody observes never
 * reaches ResponseCallback.
 */
public interface ApiService {

    @m.a0.e_2
    LiveData<BaseModel<List<RouteModel>>> getRoutes(@u String url, @q("version") String version, @q("appType") String appType);

    @m.a0.e_2
    LiveData<BaseModel<Boolean>> bindDeviceToken(@u String url, @q("Appkey") String appKey, @q("DeviceToken") String deviceToken, @q("MobilePhone") String mobile);

    @m.a0.e_2
    LiveData<BaseModel<WxIdModel>> getWxId(@u String url, @q("code") String code, @q("config") int config);

    @l_2
    LiveData<BaseModel<LoginTicketModel>> getLoginTicket(@u String url, @a RequestBody body);

    // ----------------- MyCenterApi
    @m.a0.e_2("MyCenterApi/api/Users/GetUserInfo")
    LiveData<BaseModel<CenterUserModel>> getUserInfo(@q("timespan") Long timeSpan, @q("token") String token);

    @m.a0.e_2("MyCenterApi/api/Users/GetStatisticsInfo")
    LiveData<BaseModel<CenterCountModel>> getStatistics(@q("timespan") Long timeSpan, @q("token") String token);

    @m.a0.e_2("MyCenterApi/api/ConsultingCard/GetBadgeNumbers")
    LiveData<BaseModel<CenterConsultModel>> getBadgeNumbers(@q("timespan") Long timeSpan, @q("token") String token);

    @m.a0.e_2("MyCenterApi/api/Coupon/GetAvailableCouponList")
    LiveData<BaseModel<CenterCouponModel>> getAvailableCoupons(@q("timespan") Long timeSpan, @q("token") String token);

    @m.a0.e_2("MyCenterApi/api/Notices/GetMyNoticeCount")
    LiveData<BaseModel<Integer>> getNoticeCount(@q("timespan") Long timeSpan, @q("token") String token);

    @m.a0.e_2("MyCenterApi/api/Notices/GetMyOrderCount")
    LiveData<BaseModel<CenterDotModel>> getOrderCount(@q("timespan") Long timeSpan, @q("token") String token);

    @m_2("MyCenterApi/api/Users/UpLoadPhoto")
    LiveData<BaseModel<String>> uploadPhoto(@q("timespan") Long timeSpan, @q("token") String token, @a RequestBody body);

    // ----------------- MyCenter
    @l_2("MyCenter/EntryService.aspx/GetWalfareInfoWithCached")
    LiveData<BaseModel<String>> getWelfareInfoCached(@a RequestBody body);

    /**
     * Like getWelfareInfoCached above, most methods from here to isMessageRead declare
     * BaseModel<String>. The payload reaches callers as a string, and nothing in this layer parses
     * it further.
     */
    @l_2("MyCenter/EntryService.aspx/IsWelfareAuditor")
    LiveData<BaseModel<String>> isWelfareAuditor(@a RequestBody body);

    @l_2("MyCenter/EntryService.aspx/GetActivityNoticecount")
    LiveData<BaseModel<String>> getActivityNoticeCount(@a RequestBody body);

    // ----------------- Notice
    @l_2("Notice/NoticeItem.aspx/GetNoticeFile")
    LiveData<BaseModel<String>> getNoticeFile(@a RequestBody body);

    @l_2("Notice/NoticeList.aspx/loadNotice")
    LiveData<BaseModel<String>> loadNotices(@a RequestBody body);

    @l_2("Notice/NoticeItem.aspx/AddNoticeCount")
    LiveData<BaseModel<String>> addNoticeCount(@a RequestBody body);

    @l_2("Notice/Notice.aspx/LoadMore")
    LiveData<BaseModel<String>> loadMoreNotices(@a RequestBody body);
    @l_2("Notice/NoticeList.aspx/loadNews")
    LiveData<BaseModel<String>> loadNews(@a RequestBody body);

    @l_2("Notice/NoticeItem.aspx/GetNoticeModel")
    LiveData<BaseModel<String>> getNoticeModel(@a RequestBody body);

    // ----------------- Service
    @l_2("Service/AnonymousService.aspx/VerifyQRCode")
    LiveData<BaseModel<String>> verifyQrCode(@a RequestBody body);

    @l_2("Service/Common.aspx/ChangeUserMsgRead")
    LiveData<BaseModel<String>> markMessageRead(@a RequestBody body);

    @l_2("Service/Common.aspx/GetRecordId")
    LiveData<BaseModel<String>> getRecordId(@a RequestBody body);

    @l_2("Service/Common.aspx/GetUserMsgNotRead")
    LiveData<BaseModel<String>> getUnreadMessages(@a RequestBody body);

    @l_2("Service/Common.aspx/WritePopupSettingLog")
    LiveData<BaseModel<String>> logPopupSetting(@a RequestBody body);

    // ----------------- Authentication
    @l_2("Authentication/AuthChangePwd.aspx/Operate_ModifyPwd")
    LiveData<BaseModel<String>> changePassword(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/Operate_IsNeedConfirmPhone")
    LiveData<BaseModel<String>> isNeedConfirmPhone(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/GetConfirmPhoneVerifyCode")
    LiveData<BaseModel<String>> getConfirmPhoneVerifyCode(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/Operate_ModifyPwd")
    LiveData<BaseModel<String>> modifyLoginPassword(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/UpdateUserCompany")
    LiveData<BaseModel<String>> updateUserCompany(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/UpdateUserCompanyId")
    LiveData<BaseModel<String>> updateUserCompanyId(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/CheckLoginInfo")
    LiveData<BaseModel<String>> checkLoginInfo(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/GetCompanyDepartment")
    LiveData<BaseModel<String>> getCompanyDepartments(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/GetVerifyCodeNew")
    LiveData<BaseModel<String>> getVerifyCode(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/ConfirmedAgreement")
    LiveData<BaseModel<String>> confirmAgreement(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/Operate_IsNeedModifyPwd")
    LiveData<BaseModel<String>> isNeedModifyPassword(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/Operate_ModifyAutoPwd")
    LiveData<BaseModel<String>> modifyAutoPassword(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/GetCompanyServiceAgreement")
    LiveData<BaseModel<String>> getCompanyAgreement(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/Operate_IsFirstLogin")
    LiveData<BaseModel<String>> isFirstLogin(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/SaveCompanyDepartment_Jrgh")
    LiveData<BaseModel<String>> saveCompanyDepartment(@a RequestBody body);

    @l_2("Authentication/Authlogin.aspx/Operate_ConfirmPhone")
    LiveData<BaseModel<String>> confirmPhone(@a RequestBody body);

    @l_2("Authentication/CompanySel2.aspx/GetCompanyList")
    LiveData<BaseModel<String>> getCompanyList(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/GetCompanySelect")
    LiveData<BaseModel<String>> getCompanySelect(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/Operate_SetPwdDisabled")
    LiveData<BaseModel<String>> disablePassword(@a RequestBody body);

    @l_2("Authentication/AuthLogin.aspx/GetLoginStyle")
    LiveData<BaseModel<String>> getLoginStyle(@a RequestBody body);

    @l_2("default.aspx/GetblessingInfo")
    LiveData<BaseModel<String>> getBlessingInfo(@a RequestBody body);

    @l_2("Default.aspx/RecieveMedal")
    LiveData<BaseModel<String>> receiveMedal(@a RequestBody body);

    @l_2("Default.aspx/GetRecievedMedal_YS")
    LiveData<BaseModel<String>> getReceivedMedalYs(@a RequestBody body);

    @l_2("default.aspx/RecieveWalfare2")
    LiveData<BaseModel<String>> receiveWelfare(@a RequestBody body);

    @l_2("default.aspx/GetMainMenu")
    LiveData<BaseModel<String>> getMainMenu(@a RequestBody body);

    @l_2("Default.aspx/GetModuleList")
    LiveData<BaseModel<String>> getModuleList(@a RequestBody body);

    @l_2("Default.aspx/GetModuleListByCat")
    LiveData<BaseModel<String>> getModuleListByCategory(@a RequestBody body);

    @l_2("Default.aspx/GetModuleToken")
    LiveData<BaseModel<String>> getModuleToken(@a RequestBody body);

    @l_2("Default.aspx/IsGkCompany")
    LiveData<BaseModel<String>> isGkCompany(@a RequestBody body);

    @l_2("MyMedal/Detail.aspx/GetMedalInfo")
    LiveData<BaseModel<String>> getMedalInfo(@a RequestBody body);

    @l_2("Default.aspx/GetAppInfo")
    LiveData<BaseModel<String>> getAppInfo(@a RequestBody body);

    @l_2("Default.aspx/IsMessageRead")
    LiveData<BaseModel<String>> isMessageRead(@a RequestBody body);

    // ----------------- api
    @l_2("api/native/login")
    LiveData<BaseModel<String>> nativeLogin(@a RequestBody body);

    @l_2("api/native/enable")
    LiveData<BaseModel<String>> enableNative(@a RequestBody body);

    @l_2("api/native/wx/bind/check")
    LiveData<BaseModel<String>> checkWxBind(@a RequestBody body);

    /**
     * The api/ methods below declare concrete model classes as their payload. getEntryFandeng is
     * the exception and keeps a string.
     */
    @l_2("api/home.getdata")
    LiveData<BaseModel<HomeConfigModel>> getHomeConfig(@a RequestBody body);

    @l_2("api/company.getitem")
    LiveData<BaseModel<HomeCompanyModel>> getCompany(@a RequestBody body);

    @l_2("api/home.getentry_cakess")
    LiveData<BaseModel<EntryCakeModel>> getEntryCakes(@a RequestBody body);

    @l_2("api/mourning.setting")
    LiveData<BaseModel<MournModel>> getMourningSetting(@a RequestBody body);

    @l_2("api/user.getconfig")
    LiveData<BaseModel<UserConfigModel>> getUserConfig(@a RequestBody body);

    @l_2("api/user.signature_get")
    LiveData<BaseModel<SignModel>> getSignature(@a RequestBody body);

    @l_2("api/user.signature_set")
    LiveData<BaseModel<SignSuccessModel>> setSignature(@a RequestBody body);

    @l_2("api/user.popup.setting")
    LiveData<BaseModel<PopupModel>> getPopupSetting(@a RequestBody body);

    @l_2("api/home.getentry_tpp")
    LiveData<BaseModel<EntryMovieModel>> getEntryMovies(@a RequestBody body);

    @l_2("api/home.getentry_shop")
    LiveData<BaseModel<EntryShopModel>> getEntryShops(@a RequestBody body);

    @l_2("api/home.getentry_fandeng")
    LiveData<BaseModel<String>> getEntryFandeng(@a RequestBody body);

    // ----------------- api
    @m.a0.e_2("api/app.version.current")
    LiveData<BaseModel<UpdateModel>> getAppVersion(@q("packageName") String packageName, @q("companyId") String companyId, @q("packageVersion") String packageVersion);

    /**
     * The data argument is a String, so callers serialize any structured request before passing
     * it.
     */
    @m.a0.e_2
    LiveData<BaseModel<MallGoodsModel>> fetchMallGoods(@u String url, @q("data") String body);

    @m.a0.e_2
    LiveData<BaseModel<HomeMallSortModel>> fetchMallSorts(@u String url, @q("data") String body);

    /**
     * Takes the same url and data pair as fetchMallGoods; only the declared payload type differs,
     * and that decides what callers find in data.
     */
    @m.a0.e_2
    LiveData<BaseModel<List<String>>> fetchStringList(@u String url, @q("data") String body);

    @m.a0.e_2
    LiveData<BaseModel<Long>> fetchLong(@u String url, @q("data") String body);


    /**
     * With BaseModel<String> the reply data stays unparsed, so any endpoint whose data is a string
     * can go through here.
     */
    @l_2
    LiveData<BaseModel<String>> postRaw(@u String url, @a RequestBody body);

}
