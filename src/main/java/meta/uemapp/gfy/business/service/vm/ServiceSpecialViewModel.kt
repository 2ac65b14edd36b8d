/*
 * Loads the service specials from the repository on an IO coroutine and publishes them through the
 * special LiveData. The state view shows loading first, then content on each emission. If the flow
 * throws, the exception handler runs the base handling and then shows the error state.
 */
package meta.uemapp.gfy.business.service.vm

import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import app.service.help.ServiceHelpImpl
import kotlin.coroutines.CoroutineContext
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.ServiceModel

class ServiceSpecialViewModel constructor(
    private val repository: MainRepository
) :
    BaseViewModel() {
    val special = MutableLiveData<ServiceModel.SpecialModel>()
    val dataLoader = ServiceHelpImpl(this, repository)

    fun getServiceAllSpecial() {
        launchIO(object : CommonExceptionHandler() {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                super.handleException(context, exception)
                changeStateView(
                    showError = true
                )
            }
        }) {
            changeStateView(
                showLoading = true
            )
            // Each emission switches to content and overwrites special, so the last value wins.
            repository.getServiceAllSpecial().collect {
                changeStateView(
                    showContent = true
                )
                special.postValue(it)
            }
        }
    }
}
