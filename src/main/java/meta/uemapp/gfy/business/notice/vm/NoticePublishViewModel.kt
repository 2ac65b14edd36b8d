/*
 * Loads pages of published notices into noticeSlideLiveData. getNoticePublish asks the repository
 * for the given page with a fixed second argument of 1. NoticePublishCollector posts each emitted
 * page. Only page 1 switches the view to loading and then to content, and any exception sets the
 * error state.
 */
package meta.uemapp.gfy.business.notice.vm

import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.NoticeSlideModel

/**
 * 公告目录
 */
class NoticePublishViewModel(private val repository: MainRepository) : BaseViewModel() {

    val noticeSlideLiveData: MutableLiveData<NoticeSlideModel> = MutableLiveData()

    fun getNoticePublish(pageIndex: Int) {
        launchIO(object : CommonExceptionHandler() {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                super.handleException(context, exception)
                changeStateView(showError = true)
            }
        }) {
            // Later pages leave the state view as it is, so loading more does not show the
            // full-screen loading state.
            if (pageIndex == 1) {
                changeStateView(showLoading = true)
            }
            // The second argument is fixed at 1 here; NoticeTypeViewModel passes its noticeType in
            // this position.
            repository.getNoticePublish(pageIndex, 1).collect(
                NoticePublishViewModel.NoticePublishCollector(pageIndex, this@NoticePublishViewModel)
            )

        }
    }

    class NoticePublishCollector(val pageIndex: Int, private val model: NoticePublishViewModel) : FlowCollector<NoticeSlideModel?> {
        override suspend fun emit(value: NoticeSlideModel?) {
            if (pageIndex == 1) {
                model.changeStateView(showContent = true)
            }
            model.noticeSlideLiveData.postValue(value)
        }
    }
}
