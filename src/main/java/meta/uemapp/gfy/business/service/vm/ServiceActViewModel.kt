/*
 * Loads service activities, their types and their settings from the repository on IO coroutines
 * and exposes each through its own LiveData. Each load collects a repository flow with an observer
 * that posts results back here, and only the activity page load drives the state view.
 */
package meta.uemapp.gfy.business.service.vm

import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import kotlin.coroutines.CoroutineContext
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.ServiceActModel
import meta.uemapp.gfy.business.model.ServiceActSettingModel
import meta.uemapp.gfy.business.model.ServiceActTypeModel

class ServiceActViewModel(
    private val repository: MainRepository,
) : BaseViewModel() {

    /**
     * Requests a page of 20 activities; type and status are passed through as filters, null
     * included.
     */
    fun loadAct(pageIndex: Int, type: Int?, status: Int?) {
        launchIO(
            object : CommonExceptionHandler() {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    super.handleException(context, exception)
                    // Any failure in the request or collection switches the view to its error
                    // state after the common handling.
                    changeStateView(showError = true)
                }
            }
        ) {
            changeStateView(showLoading = true)
            val result = repository.getServiceAct(pageIndex, 20, type = type, status = status)
            result.collect(ActModelObserver(this@ServiceActViewModel))
        }
    }

    val actLiveData: MutableLiveData<ServiceActModel> = MutableLiveData()

    val actTypesLiveData: MutableLiveData<List<ServiceActTypeModel>> = MutableLiveData()

    val actSettingLiveData: MutableLiveData<ServiceActSettingModel> = MutableLiveData()


    fun loadActSetting() {
        // No custom handler or state change here, unlike loadAct.
        launchIO {
            val result = repository.getServiceActSetting()
            result.collect(ActSettingObserver(this@ServiceActViewModel))
        }
    }

    fun loadActType() {
        launchIO {
            val result = repository.getServiceActTypes()
            result.collect(ActTypeObserver(this@ServiceActViewModel))
        }
    }
}
