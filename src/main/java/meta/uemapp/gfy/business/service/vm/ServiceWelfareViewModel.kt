/*
 * Fetches three pieces of welfare data through separate repository flows: the welfare details, an
 * audit flag and a welfare mark. Each one is collected on its own IO coroutine and posted to its
 * own LiveData, so the calls need no order. No custom exception handler is passed, and the state
 * view is never changed here.
 */
package meta.uemapp.gfy.business.service.vm

import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.ServiceWelfareModel
import meta.uemapp.gfy.business.model.WelfareMarkModel

class ServiceWelfareViewModel constructor(
    private val repository: MainRepository
) : BaseViewModel() {
    val welfare = MutableLiveData<ServiceWelfareModel>()
    /**
     * Holds no value until getServiceWelfareAudit emits, and then holds the latest flag.
     */
    val welfareAudit = MutableLiveData<Boolean>()
    val welfareMark = MutableLiveData<WelfareMarkModel>()
    fun getServiceWelfare() {
        launchIO {
            repository.getServiceWelfare().collect { welfare.postValue(it) }
        }
    }

    fun getServiceWelfareAudit() {
        launchIO {
            repository.getServiceWelfareAudit().collect { welfareAudit.postValue(it) }
        }
    }

    fun getWelfareMark() {
        launchIO {
            repository.getWelfareMark().collect { welfareMark.postValue(it) }
        }
    }
}
