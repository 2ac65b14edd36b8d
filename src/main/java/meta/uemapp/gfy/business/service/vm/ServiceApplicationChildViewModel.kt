/*
 * Loads one child service application, identified by an id read from the saved state, and exposes
 * it through LiveData; the help object shares this view model and repository.
 */
package meta.uemapp.gfy.business.service.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network.api.MainRepository
import app.service.help.ServiceHelpImpl
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.ServiceApplicationChildModel

class ServiceApplicationChildViewModel(
    private val repository: MainRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val childLiveData: MutableLiveData<ServiceApplicationChildModel> = MutableLiveData()
    val serviceHelp: ServiceHelpImpl = ServiceHelpImpl(this, repository)

    /**
     * A missing id falls back to 0, which is still sent to the repository.
     */
    val id: Int = savedStateHandle["id"] ?: 0

    fun loadServiceApplicationChild() {
        launchIO {
            val result = repository.getServiceApplicationChild(id)
            result.collect(ChildObserver(this@ServiceApplicationChildViewModel))
        }
    }
}
