/*
 * Collects the list of activity types from a flow and posts each emitted list, or null, to the
 * view model's LiveData.
 */
package meta.uemapp.gfy.business.service.vm

import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.gfy.business.model.ServiceActTypeModel

class ActTypeObserver(private val viewModel: ServiceActViewModel) :
    FlowCollector<List<ServiceActTypeModel>?> {
    override suspend fun emit(value: List<ServiceActTypeModel>?) {
        viewModel.actTypesLiveData.postValue(value)
    }
}
