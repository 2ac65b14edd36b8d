/*
 * Loads the list of service applications on an IO coroutine and exposes it through LiveData, with
 * a help object built from this view model and the repository. The state view moves to loading
 * before the request, to error on failure, and to empty on each emitted list.
 */
package meta.uemapp.gfy.business.service.vm

import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import app.service.help.ServiceHelpImpl
import kotlin.coroutines.CoroutineContext
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.ServiceApplicationsModel

class ServiceApplicationViewModel(
    private val repository: MainRepository
) : BaseViewModel() {
    val applicationsLiveData: MutableLiveData<List<ServiceApplicationsModel>> =
        MutableLiveData()
    val serviceHelp: ServiceHelpImpl = ServiceHelpImpl(this, repository)

    fun loadServiceApplications() {
        launchIO(
            object : CommonExceptionHandler() {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    super.handleException(context, exception)
                    // Runs after the common exception handling, so the view shows its error state.
                    changeStateView(showError = true)
                }
            }
        ) {
            changeStateView(showLoading = true)
            val result = repository.getServiceApplications()
            result.collect(ApplicationsObserver(this@ServiceApplicationViewModel))
        }
    }

}
