/*
 * Backs the service screen by turning repository Flows into UI updates. Each method starts a
 * coroutine with launchIO and collects one Flow from the repository. Each emitted value is either
 * posted into one of the LiveData fields, which the UI observes, or handed to a callback the
 * caller supplies, on the main dispatcher. Only getService drives the loading, content and error
 * state view, and it is the only method that passes its own exception handler.
 */
package meta.uemapp.gfy.business.service.vm

import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import app.service.help.ServiceHelpImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.common.utils.toast
import meta.uemapp.gfy.business.model.ConfirmDataModel
import meta.uemapp.gfy.business.model.ServiceActivityModel
import meta.uemapp.gfy.business.model.ServiceModel
import meta.uemapp.gfy.business.model.WelfareMarkModel
import meta.uemapp.gfy.model.MsgMedalModel
import meta.uemapp.gfy.model.MsgModel

/**
 * The same repository is used for every request here and is also handed to serviceDelegate.
 */
class ServiceViewModelV2(
    private val repository: MainRepository
) : BaseViewModel() {
    val serviceLiveData = MutableLiveData<ServiceModel>()

    val serviceActivityLiveData =
        MutableLiveData<ServiceActivityModel>()

    val welfareMarkLiveData =
        MutableLiveData<WelfareMarkModel>()

    val medalListLiveData = MutableLiveData<List<MsgMedalModel.MsgMedalInfo>>()

    val userMsgListLiveData = MutableLiveData<List<MsgModel>>()

    val confirmDataLiveData =
        MutableLiveData<ConfirmDataModel>()

    /**
     * Built once with this view model and the shared repository, so it lives as long as the view
     * model does.
     */
    val serviceDelegate = ServiceHelpImpl(this, repository)

    /**设置消息为已读*/
    fun changeUserMsgRead(
        id: Long,
        callback: (Boolean?) -> Unit
    ) {
        launchIO {
            repository.changeUserMsgRead(id).collect {
                // Callbacks are switched to Dispatchers.Main so the caller can touch views
                // directly; the value may be null, as the callback type allows.
                withContext(Dispatchers.Main) {
                    callback.invoke(it)
                }
            }
        }
    }

    //确认资料
    fun confirmData() {
        launchIO {
            repository.confirmData()
                .collect {
                    // postValue can be called from any thread; if several values arrive before the
                    // main thread runs, observers see only the latest.
                    confirmDataLiveData.postValue(it)
                }
        }
    }

    //确认手机号码验证码
    fun confirmDataGetCode(
        phone: String,
        callback: (Boolean?) -> Unit
    ) {
        launchIO {
            repository.confirmDataGetCode(phone)
                .collect {
                    withContext(Dispatchers.Main) {
                        callback.invoke(it)
                    }
                }
        }
    }

    //确认手机号码
    fun confirmPhone(
        phone: String,
        code: String,
        callback: (Boolean?) -> Unit
    ) {
        launchIO {
            repository.confirmPhone(phone, code)
                .collect {
                    withContext(Dispatchers.Main) {
                        callback.invoke(it.first)
                        // The callback gets only the pair's first element; the toast, with the
                        // second element as its text, appears only when that first element is
                        // exactly true, so false or null shows nothing.
                        if (it.first == true) {
                            toast(it.second)
                        }
                    }
                }
        }
    }

    // 跳过密码设置
    fun disablePwd(callback: (Boolean?) -> Unit) {
        launchIO {
            repository.disablePwd()
                .collect {
                    withContext(Dispatchers.Main) {
                        callback.invoke(it)
                    }
                }
        }
    }

    fun getReceiveMedalYS() {
        launchIO {
            repository.getReceiveMedalYS()
                .collect {
                    // This list is only fetched here; receiveMedal below does not refresh it.
                    medalListLiveData.postValue(it)
                }
        }
    }

    fun getService() {
        // On failure it runs the base handling first and then switches the state view to error;
        // the other methods pass no handler.
        launchIO(object : CommonExceptionHandler() {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                super.handleException(context, exception)
                changeStateView(showError = true)
            }
        }) {
            // Loading is shown before the request. Content is set only when a value is emitted, so
            // a Flow that completes without emitting leaves loading on screen.
            changeStateView(showLoading = true)
            repository.getService()
                .collect {
                    // The content state is set before the value is posted, for each emission.
                    changeStateView(showContent = true)
                    serviceLiveData.postValue(it)
                }
        }
    }

    //获取所有服务中心的活动信息
    fun getServiceActivity() {
        launchIO {
            repository.getServiceActivity()
                .collect {
                    serviceActivityLiveData.postValue(it)
                }
        }
    }

    //求未读的用户系统消息
    fun getUserMsgNotRead() {
        launchIO {
            repository.getUserMsgNotRead()
                .collect {
                    userMsgListLiveData.postValue(it)
                }
        }
    }

    //获取福利评分
    fun getWelfareMark() {
        launchIO {
            repository.getWelfareMark()
                .collect {
                    welfareMarkLiveData.postValue(it)
                }
        }
    }

    // 设置密码
    fun modifyPwd(pwd: String, callback: (Boolean?) -> Unit) {
        launchIO {
            repository.modifyPwd(pwd)
                .collect {
                    withContext(Dispatchers.Main) {
                        callback.invoke(it)
                    }
                }
        }
    }

    /**
     * The result only reaches the callback; no LiveData changes here.
     */
    fun receiveMedal(id: Long, callback: (Boolean?) -> Unit) {
        launchIO {
            repository.receiveMedal(id)
                .collect {
                    withContext(Dispatchers.Main) {
                        callback.invoke(it)
                    }
                }
        }
    }
}
