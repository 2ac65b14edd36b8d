/*
 * Loads pages of notices of one type into noticeSlideLiveData. The type comes from the
 * SavedStateHandle key "noticeType" and is passed to the same repository call that
 * NoticePublishViewModel uses. Page 1 drives the loading and content states, and exceptions set
 * the error state. With no type, no request is made and a toast asks the user to retry.
 */
package meta.uemapp.gfy.business.notice.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network.api.MainRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.common.utils.toast
import meta.uemapp.gfy.business.model.NoticeSlideModel

//公告类型viewmodel
class NoticeTypeViewModel(private val repository: MainRepository, savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val noticeSlideLiveData: MutableLiveData<NoticeSlideModel> = MutableLiveData()

    /**
     * Read once when the view model is built; null if the saved state has no "noticeType" entry.
     */
    val noticeType: Int? = savedStateHandle["noticeType"]

    fun getNoticeType(pageIndex: Int) {
        // When the type is missing, the state view is not changed; only the toast signals the
        // problem.
        if (noticeType != null) {
            launchIO(object : CommonExceptionHandler() {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    super.handleException(context, exception)
                    changeStateView(showError = true)
                }
            }) {
                if (pageIndex == 1) {
                    changeStateView(showLoading = true)
                }
                repository.getNoticePublish(pageIndex, noticeType).collect(NoticeTypeViewModel.NoticeTypeCollector(pageIndex, this@NoticeTypeViewModel))
            }
        } else {
            toast("noticeType不存在，请重试")
        }
    }

    /**
     * pageIndex is captured per request, so only the collector of a page 1 request switches the
     * view to content, and it does so before posting the page.
     */
    class NoticeTypeCollector(private val pageIndex: Int, val model: NoticeTypeViewModel) : FlowCollector<NoticeSlideModel?> {

        override suspend fun emit(value: NoticeSlideModel?) {
            if (pageIndex == 1) {
                model.changeStateView(showContent = true)
            }
            model.noticeSlideLiveData.postValue(value)
        }

    }

}
