/*
 * Collects activity pages from a flow into the view model's LiveData, setting the empty-state view
 * on each emission.
 */
package meta.uemapp.gfy.business.service.vm

import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.gfy.business.model.ServiceActModel

class ActModelObserver(private val viewModel: ServiceActViewModel) :
    FlowCollector<ServiceActModel?> {
    override suspend fun emit(value: ServiceActModel?) {
        viewModel.changeStateView(showEmpty = true)
        viewModel.actLiveData.postValue(value)
    }
}
