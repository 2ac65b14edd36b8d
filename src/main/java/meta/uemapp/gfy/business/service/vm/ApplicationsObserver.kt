/*
 * Collects service application lists from a flow, posting each to the view model's LiveData and
 * then switching its state view to empty.
 */
package meta.uemapp.gfy.business.service.vm

import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.gfy.business.model.ServiceApplicationsModel

class ApplicationsObserver(private val viewModel: ServiceApplicationViewModel) :
    FlowCollector<List<ServiceApplicationsModel>?> {
    override suspend fun emit(value: List<ServiceApplicationsModel>?) {
        viewModel.applicationsLiveData.postValue(value)
        viewModel.changeStateView(showEmpty = true)
    }
}
