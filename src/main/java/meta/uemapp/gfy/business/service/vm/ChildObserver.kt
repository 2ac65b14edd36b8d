/*
 * Collects the child application detail from a flow and posts each emitted value, which may be
 * null, to the view model's LiveData.
 */
package meta.uemapp.gfy.business.service.vm

import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.gfy.business.model.ServiceApplicationChildModel

class ChildObserver(private val viewModel: ServiceApplicationChildViewModel) :
    FlowCollector<ServiceApplicationChildModel?> {
    override suspend fun emit(value: ServiceApplicationChildModel?) {
        viewModel.childLiveData.postValue(value)
    }
}
