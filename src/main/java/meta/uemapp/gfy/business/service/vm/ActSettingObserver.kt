/*
 * Collects activity settings from a flow and posts each value, null included, to the view model's
 * LiveData from any thread.
 */
package meta.uemapp.gfy.business.service.vm

import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.gfy.business.model.ServiceActSettingModel

class ActSettingObserver(private val viewModel: ServiceActViewModel) :
    FlowCollector<ServiceActSettingModel?> {
    override suspend fun emit(value: ServiceActSettingModel?) {
        viewModel.actSettingLiveData.postValue(value)
    }
}
