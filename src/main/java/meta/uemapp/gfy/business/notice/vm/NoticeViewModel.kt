/*
 * Loads notice slides and the notice list in one background request and publishes them through
 * three LiveData fields for the screen to observe. The shared state view goes to loading before
 * the request, to content on each emission, and to error when the exception handler runs. Null
 * parts of the result become empty lists. The empty flag is set only when both lists end up empty.
 */
package meta.uemapp.gfy.business.notice.vm

import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import kotlinx.coroutines.flow.collect
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.NoticeModel
import meta.uemapp.gfy.business.model.NoticeSlideModel
import kotlin.coroutines.CoroutineContext

class NoticeViewModel(private val repository: MainRepository) : BaseViewModel() {

    val noticeSlideLiveData = MutableLiveData<List<NoticeSlideModel.NoticeBean>>()

    val noticeListLiveData = MutableLiveData<List<NoticeModel>>()

    val emptyLiveData = MutableLiveData(false)

    fun loadNoticeSlide() {
        launchIO(object : CommonExceptionHandler() {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                super.handleException(context, exception)
                // Runs the base handling first, then switches the screen to its error state.
                changeStateView(showError = true)
            }
        }) {
            changeStateView(showLoading = true)
            repository.getNoticeSlide().collect {
                changeStateView(showContent = true)
                // The result is a pair: the first part holds the slides and the second holds the
                // notice groups. Null slide entries are dropped.
                val slideList = it.first?.list?.filterNotNull() ?: emptyList()
                noticeSlideLiveData.postValue(slideList)
                // Groups whose inner list is null or empty are removed, so a header with nothing
                // under it is never shown.
                val noticeList = it.second?.filter { d -> !d.list.isNullOrEmpty() } ?: emptyList()
                noticeListLiveData.postValue(noticeList)
                // For example, two slides and zero groups gives false, and only zero of both gives
                // true.
                emptyLiveData.postValue(noticeList.isEmpty() && slideList.isEmpty())
            }
        }
    }
}
