/*
 * Declares the Retrofit endpoints for notices, the service centre, welfare, user info and account
 * actions; Retrofit turns each annotated method into an HTTP call relative to the base URL of the
 * instance that creates it. Each service-api GET returns a BaseBean envelope, and each .aspx POST
 * takes a JsonObject body and returns AppBaseBean. Suspend methods perform the call and decode the
 * body when awaited, while fetchUrl is the only method that returns a raw Call.
 */
package app.network.api

import com.google.gson.JsonObject
import meta.uemapp.gfy.business.model.AppBaseBean
import meta.uemapp.gfy.business.model.BaseBean
import meta.uemapp.gfy.business.model.BaseShopBean
import meta.uemapp.gfy.business.model.ConfirmDataModel
import meta.uemapp.gfy.business.model.NoticeDetailModel
import meta.uemapp.gfy.business.model.NoticeModel
import meta.uemapp.gfy.business.model.NoticeSlideModel
import meta.uemapp.gfy.business.model.ServiceActModel
import meta.uemapp.gfy.business.model.ServiceActSettingModel
import meta.uemapp.gfy.business.model.ServiceActTypeModel
import meta.uemapp.gfy.business.model.ServiceActivityModel
import meta.uemapp.gfy.business.model.ServiceApplicationChildModel
import meta.uemapp.gfy.business.model.ServiceApplicationsModel
import meta.uemapp.gfy.business.model.ServiceModel
import meta.uemapp.gfy.business.model.ServiceSearchResultModel
import meta.uemapp.gfy.business.model.ServiceWelfareModel
import meta.uemapp.gfy.business.model.UserModel
import meta.uemapp.gfy.business.model.WelfareMarkModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MainApiService {
    @GET("service-api/user/module/token")
    suspend fun getModuleToken(): BaseBean<String>

    /**
     * The three parameters share the name types, so Retrofit appends it three times; with the
     * defaults the query reads types=0&types=3&types=7.
     */
    @GET("service-api/notice/load.list.notice")
    suspend fun getNotice(
        @Query("types")
        type1: Int = 0,
        @Query("types")
        type2: Int = 3,
        @Query("types")
        type3: Int = 7
    ): BaseBean<List<NoticeModel>>

    @GET("service-api/center")
    suspend fun getServiceCenter(): BaseBean<ServiceModel>

    @GET("service-api/center/detail/specials")
    suspend fun getServiceSpecials(): BaseBean<ServiceModel.SpecialModel>

    @GET("service-api/center/detail/applications")
    suspend fun getApplications(): BaseBean<List<ServiceApplicationsModel>>

    @GET("service-api/center/detail/activitys/types")
    suspend fun getActivityTypes(): BaseBean<List<ServiceActTypeModel>>

    /**
     * type and status are nullable, and Retrofit leaves a query parameter out of the URL when its
     * value is null.
     */
    @GET("service-api/center/detail/activitys")
    suspend fun getActivities(
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("type")
        type: Int?,
        @Query("status")
        status: Int?
    ): BaseBean<ServiceActModel>

    @GET("service-api/center/detail/activitys/settings")
    suspend fun getActivitySettings(): BaseBean<ServiceActSettingModel>

    @GET("service-api/center/activity")
    suspend fun getActivity(): BaseBean<ServiceActivityModel>

    @GET("service-api/welfare/company.welfare")
    suspend fun getCompanyWelfare(): BaseBean<ServiceWelfareModel>

    @GET("service-api/user/simple/info")
    suspend fun getUserSimpleInfo(): BaseBean<UserModel>

    @GET("service-api/notice/load.slide.notice")
    suspend fun getSlideNotices(): BaseBean<NoticeSlideModel>

    /**
     * Sent as a POST with no body, and the result comes in the BaseShopBean envelope rather than
     * BaseBean.
     */
    @POST("api/user.isneed.modifypwd.phone")
    suspend fun checkNeedModifyPwd(): BaseShopBean<ConfirmDataModel>

    /**
     * The Gson converter writes the JsonObject as the raw request body, so the caller must build
     * the field names the server expects.
     */
    @POST("Authentication/Authlogin.aspx/Operate_ConfirmPhone")
    suspend fun confirmPhone(@Body json: JsonObject): AppBaseBean

    @POST("Authentication/AuthLogin.aspx/GetConfirmPhoneVerifyCode")
    suspend fun sendConfirmPhoneCode(@Body json: JsonObject): AppBaseBean

    @POST("Service/Common.aspx/GetUserMsgNotRead")
    suspend fun getUnreadMessages(@Body json: JsonObject): AppBaseBean

    @POST("Service/Common.aspx/ChangeUserMsgRead")
    suspend fun markMessagesRead(@Body json: JsonObject): AppBaseBean

    /**
     * pageSize defaults to 20 while pageIndex and noticeType must be given, and the reply reuses
     * the slide notice model.
     */
    @GET("service-api/notice/query")
    suspend fun getNoticePublish(
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int = 20,
        @Query("noticeType")
        noticeType: Int
    ): BaseBean<NoticeSlideModel>

    @GET("service-api/center/search")
    suspend fun searchServices(
        @Query("name")
        name: String
    ): BaseBean<List<ServiceSearchResultModel>>

    /**
     * id fills the {id} path segment, and isRead is sent as true unless the caller passes false.
     */
    @GET("service-api/notice/{id}")
    suspend fun getNoticeDetail(
        @Path("id") id: Int,
        @Query("isRead") isRead: Boolean = true
    ): BaseBean<NoticeDetailModel>

    @GET("service-api/center/application/{id}")
    suspend fun getApplicationDetail(
        @Path("id") id: Int
    ): BaseBean<ServiceApplicationChildModel>

    @GET("service-api/welfare/audit.auth")
    suspend fun checkWelfareAudit(): BaseBean<Boolean>

    @GET
    @Streaming
    fun fetchUrl(@Url url: String): Call<ResponseBody>


    @GET("service-api/welfare/mark")
    suspend fun getWelfareMark(): BaseBean<WelfareMarkModel>

    @POST("Default.aspx/GetRecievedMedal_YS")
    suspend fun getReceivedMedal(@Body json: JsonObject): AppBaseBean

    @POST("Default.aspx/RecieveMedal")
    suspend fun receiveMedal(@Body json: JsonObject): AppBaseBean

    @POST("Authentication/AuthLogin.aspx/Operate_ModifyAutoPwd")
    suspend fun modifyAutoPwd(@Body json: JsonObject): AppBaseBean

    @POST("Authentication/AuthLogin.aspx/Operate_SetPwdDisabled")
    suspend fun disableSetPwd(@Body json: JsonObject): AppBaseBean
}
