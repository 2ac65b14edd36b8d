/*
 * Wraps each call on mainApi in a flow built by the inherited request builder, and each flow emits
 * one value per collection. Most methods hand the service result to translate() and emit what it
 * returns. The password, phone, medal and message methods work differently. They read the
 * response's string field d and parse it with Gson into AppBaseEntity or BaseArrayEntity. They
 * keep the entity only if MessageHelper.showMessage returns true, then emit its success flag, data
 * or message. The only state the methods share is mainApi, and download is the one method that
 * returns a Retrofit Call instead of a flow.
 */
package app.network.api

import android.text.TextUtils
import app.api.UserManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import meta.uemapp.common.mvvm.m.BaseRepository
import meta.uemapp.gfy.business.model.AppBaseEntity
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
import meta.uemapp.gfy.business.model.translate
import meta.uemapp.gfy.model.BaseArrayEntity
import meta.uemapp.gfy.model.MsgMedalModel
import meta.uemapp.gfy.model.MsgModel
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * 主页相关网络请求
 */
class MainRepository(private val mainApi: MainApiService, api: ApiService) : BaseRepository() {
    /**
     * Posts {"pwd": pwd} and emits mSuccess from the parsed reply. It emits null when the service
     * returns null, when d is empty, or when showMessage returns false.
     */
    fun modifyPwd(pwd: String): Flow<Boolean?> {
        return request {
            val param = JsonObject()
            param.addProperty("pwd", pwd)
            // The safe call means a null response skips the run block entirely, so data is null
            // and no parsing or message display happens.
            val data: AppBaseEntity<String>? = mainApi.modifyAutoPwd(param)?.run {
                // TextUtils.isEmpty is true for both null and "", so either case goes to the null
                // branch instead of reaching Gson.
                if (!TextUtils.isEmpty(d)) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime,
                    // which lets Gson type mData as String instead of guessing from the JSON.
                    val type = object : TypeToken<AppBaseEntity<String>>() {}.type
                    // The parsed entity is kept only when MessageHelper.showMessage accepts its
                    // message and success flag; otherwise it becomes null.
                    Gson().fromJson<AppBaseEntity<String>>(
                            d,
                            type
                    ).takeIf { MessageHelper.showMessage(it.mMsg, 1, it.mSuccess, true) }
                } else {
                    null
                }
            }
            // A reply with success false that showMessage still accepts emits false. A reply that
            // showMessage rejects emits null. Callers must therefore treat false and null as
            // different outcomes.
            emit(data?.mSuccess)
        }
    }

    /**
     * Posts {"id": id} and emits the Boolean in mData, not mSuccess. So a successful call can
     * still emit false or null if the server puts that in the data field.
     */
    fun receiveMedal(id: Long): Flow<Boolean?> {
        return request {
            val param = JsonObject()
            param.addProperty("id", id)
            val data = mainApi.receiveMedal(param)?.run {
                if (!TextUtils.isEmpty(d)) {
                    val type = object : TypeToken<AppBaseEntity<Boolean>>() {}.type
                    Gson().fromJson<AppBaseEntity<Boolean>>(d, type).takeIf {
                        MessageHelper.showMessage(
                                it.mMsg,
                                1,
                                it.mSuccess,
                                true
                        )
                    }
                } else {
                    null
                }
            }?.mData
            // Emits null when there is no response, d is empty, showMessage rejects the entity, or
            // mData itself is null.
            emit(data)
        }
    }

    /**
     * Marks one message read under the JSON key "MessageId". Like receiveMedal, it emits mData
     * instead of the success flag.
     */
    fun changeUserMsgRead(id: Long): Flow<Boolean?> {
        return request {
            val param = JsonObject()
            param.addProperty("MessageId", id)
            val data = mainApi.markMessagesRead(param)?.run {
                if (!TextUtils.isEmpty(d)) {
                    val type = object : TypeToken<AppBaseEntity<Boolean>>() {}.type
                    Gson().fromJson<AppBaseEntity<Boolean>>(d, type).takeIf {
                        MessageHelper.showMessage(
                                it.mMsg,
                                1,
                                it.mSuccess,
                                true
                        )
                    }
                } else {
                    null
                }
            }?.mData
            emit(data)
        }
    }

    /**
     * The safe call skips translate when checkNeedModifyPwd returns null, so the flow emits null.
     */
    fun confirmData(): Flow<ConfirmDataModel?> {
        return request {
            emit(mainApi.checkNeedModifyPwd()?.translate())
        }
    }

    /**
     * Posts {"mobilePhone": phone} to request a confirmation code and emits mSuccess. The null
     * cases are the same as in modifyPwd.
     */
    fun confirmDataGetCode(phone: String): Flow<Boolean?> {
        return request {
            val param = JsonObject()
            param.addProperty("mobilePhone", phone)
            val data: AppBaseEntity<String>? = mainApi.sendConfirmPhoneCode(param)?.run {
                if (!TextUtils.isEmpty(d)) {
                    val type = object : TypeToken<AppBaseEntity<String>>() {}.type
                    Gson().fromJson<AppBaseEntity<String>>(
                            d,
                            type
                    ).takeIf { MessageHelper.showMessage(it.mMsg, 1, it.mSuccess, true) }
                } else {
                    null
                }
            }
            emit(data?.mSuccess)
        }
    }

    /**
     * Sends the phone and the code the user typed, then emits the success flag and the server
     * message as a pair.
     */
    fun confirmPhone(phone: String, code: String): Flow<Pair<Boolean?, String?>> {
        return request {
            val param = JsonObject()
            param.addProperty("mobilePhone", phone)
            param.addProperty("verifyCode", code)
            val data: AppBaseEntity<String>? = mainApi.confirmPhone(param)?.run {
                if (!TextUtils.isEmpty(d)) {
                    val type = object : TypeToken<AppBaseEntity<String>>() {}.type
                    Gson().fromJson<AppBaseEntity<String>>(
                            d,
                            type
                    ).takeIf { MessageHelper.showMessage(it.mMsg, 1, it.mSuccess, true) }
                } else {
                    null
                }
            }
            // If showMessage rejects the reply, data is null and the emitted pair is (null, null),
            // so the caller gets no message text in that case.
            emit(Pair(data?.mSuccess, data?.mMsg))
        }
    }

    /**
     * The body is always {"disable": true}, because this method takes no argument to turn the
     * setting back on.
     */
    fun disablePwd(): Flow<Boolean?> {
        return request {
            val param = JsonObject()
            param.addProperty("disable", true)
            val data: AppBaseEntity<String>? = mainApi.disableSetPwd(param)?.run {
                if (!TextUtils.isEmpty(d)) {
                    val type = object : TypeToken<AppBaseEntity<String>>() {}.type
                    Gson().fromJson<AppBaseEntity<String>>(
                            d,
                            type
                    ).takeIf { MessageHelper.showMessage(it.mMsg, 1, it.mSuccess, true) }
                } else {
                    null
                }
            }
            emit(data?.mSuccess)
        }
    }

    /**
     * Runs outside request and returns an unexecuted Call. The caller must execute or enqueue it
     * and close the ResponseBody, as OkHttp requires.
     */
    fun download(url: String): Call<ResponseBody> {
        return mainApi.fetchUrl(url)
    }

    fun getModuleToken(): Flow<String?> {
        return request {
            emit(mainApi.getModuleToken().translate())
        }
    }

    fun getNoticeDetail(noticeId: Int): Flow<NoticeDetailModel?> {
        return request {
            emit(mainApi.getNoticeDetail(noticeId).translate())
        }
    }

    /**
     * noticeType is passed by name to the service method; pageIndex is passed by position.
     */
    fun getNoticePublish(pageIndex: Int, noticeType: Int): Flow<NoticeSlideModel?> {
        return request {
            emit(mainApi.getNoticePublish(pageIndex, noticeType = noticeType).translate())
        }
    }

    /**
     * Both calls run one after the other inside the same block. The slide call finishes before the
     * notice call starts, and a single pair holding both results is emitted.
     */
    fun getNoticeSlide(): Flow<Pair<NoticeSlideModel?, List<NoticeModel>?>> {
        return request {
            val slide = mainApi.getSlideNotices().translate()
            val notice = mainApi.getNotice().translate()
            emit(Pair(slide, notice))
        }
    }

    /**
     * The account is read from UserManager when the flow is collected, not when this method is
     * called. So it reflects whoever is logged in at that moment.
     */
    fun getReceiveMedalYS(): Flow<List<MsgMedalModel.MsgMedalInfo>?> {
        return request {
            val param = JsonObject()
            param.addProperty("account", UserManager.getInstance().user.userInfo.account)
            val data: BaseArrayEntity<MsgMedalModel.MsgMedalInfo>? =
                    mainApi.getReceivedMedal(param)?.run {
                        if (!TextUtils.isEmpty(d)) {
                            // The array entity names its fields message and success instead of
                            // mMsg and mSuccess, so the showMessage call below reads those.
                            val type =
                                    object : TypeToken<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>>() {}.type
                            Gson().fromJson<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>>(
                                    d,
                                    type
                            ).takeIf { MessageHelper.showMessage(it.message, 1, it.success, true) }
                        } else {
                            null
                        }
                    }
            // Emits the parsed arrayValue list. It emits null under the same conditions that null
            // out data.
            emit(data?.arrayValue)
        }
    }

    fun getService(): Flow<ServiceModel?> {
        return request {
            emit(mainApi.getServiceCenter().translate())
        }
    }

    /**
     * type and status are nullable and passed to getActivities unchanged, together with the paging
     * values.
     */
    fun getServiceAct(
            pageIndex: Int,
            pageSize: Int,
            type: Int?,
            status: Int?
    ): Flow<ServiceActModel?> {
        return request {
            emit(mainApi.getActivities(pageIndex, pageSize, type, status).translate())
        }
    }

    fun getServiceActSetting(): Flow<ServiceActSettingModel?> {
        return request {
            emit(mainApi.getActivitySettings().translate())
        }
    }

    fun getServiceActTypes(): Flow<List<ServiceActTypeModel>?> {
        return request {
            emit(mainApi.getActivityTypes().translate())
        }
    }

    fun getServiceActivity(): Flow<ServiceActivityModel?> {
        return request {
            emit(mainApi.getActivity().translate())
        }
    }

    fun getServiceAllSpecial(): Flow<ServiceModel.SpecialModel?> {
        return request {
            emit(mainApi.getServiceSpecials().translate())
        }
    }

    fun getServiceApplicationChild(id: Int): Flow<ServiceApplicationChildModel?> {
        return request {
            emit(mainApi.getApplicationDetail(id).translate())
        }
    }

    fun getServiceApplications(): Flow<List<ServiceApplicationsModel>?> {
        return request {
            emit(mainApi.getApplications().translate())
        }
    }

    fun getServiceSearchResult(name: String): Flow<List<ServiceSearchResultModel>?> {
        return request {
            emit(mainApi.searchServices(name).translate())
        }
    }

    fun getServiceWelfare(): Flow<ServiceWelfareModel?> {
        return request {
            emit(mainApi.getCompanyWelfare().translate())
        }
    }

    fun getServiceWelfareAudit(): Flow<Boolean?> {
        return request {
            emit(mainApi.checkWelfareAudit().translate())
        }
    }

    fun getUserInfo(): Flow<UserModel?> {
        return request {
            emit(mainApi.getUserSimpleInfo().translate())
        }
    }

    /**
     * Posts the current account and emits the unread message list from mData.
     */
    fun getUserMsgNotRead(): Flow<List<MsgModel>?> {
        return request {
            val param = JsonObject()
            param.addProperty("account", UserManager.getInstance().user.userInfo.account)
            val data: List<MsgModel>? = mainApi.getUnreadMessages(param)?.run {
                if (!TextUtils.isEmpty(d)) {
                    // The nested generic in the TypeToken lets Gson build each list element as a
                    // MsgModel.
                    val type = object : TypeToken<AppBaseEntity<List<MsgModel>>>() {}.type
                    Gson().fromJson<AppBaseEntity<List<MsgModel>>>(
                            d,
                            type
                    ).takeIf { MessageHelper.showMessage(it.mMsg, 1, it.mSuccess, true) }
                } else {
                    null
                }
            }?.mData
            emit(data)
        }
    }

    /**
     * Emits whatever translate returns for the welfare mark response.
     */
    fun getWelfareMark(): Flow<WelfareMarkModel?> {
        return request {
            emit(mainApi.getWelfareMark().translate())
        }
    }
}
