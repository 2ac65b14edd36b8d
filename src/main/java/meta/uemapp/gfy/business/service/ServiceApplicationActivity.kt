/*
 * Shows the top level of service applications as a vertical list. Pulling to refresh calls the
 * same request used on first load. A click on an application with children opens the child screen
 * and passes its id and name. Any other application goes to ServiceNavigator. The observers drive
 * the refresh spinner from the state view and feed the adapter only the groups that contain items.
 */
package meta.uemapp.gfy.business.service

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerRefreshBinding
import app.service.home.ServiceApplicationHiltActivity
import app.service.adapter.ServiceApplicationsAdapter
import app.service.navigation.ServiceNavigator
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.business.service.vm.ServiceApplicationViewModel

class ServiceApplicationActivity : ServiceApplicationHiltActivity<RecyclerRefreshBinding, ServiceApplicationViewModel>() {

    private val viewModel by viewModels<ServiceApplicationViewModel>()

    private lateinit var serviceAllApplicationAdapter: ServiceApplicationsAdapter

    override val mViewModel: ServiceApplicationViewModel get() = viewModel

    override fun RecyclerRefreshBinding.initView() {
        serviceAllApplicationAdapter = ServiceApplicationsAdapter(emptyList())
        serviceAllApplicationAdapter.setOnApplicationClick {
            // hasChild is nullable, so both null and false take the navigator path.
            if (it.hasChild == true) {
                val intent = Intent(this@ServiceApplicationActivity, ServiceApplicationChildActivity::class.java)
                intent.putExtra("id", it.moduleId)
                intent.putExtra("name", it.moduleName)
                startActivity(intent)
                // Without this return, an item with children would also be opened through the
                // navigator.
                return@setOnApplicationClick
            }
            ServiceNavigator.openPage(this@ServiceApplicationActivity, viewModel.serviceHelp, it.moduleId, it.moduleUrl, it.moduleName)
        }
        rv.adapter = serviceAllApplicationAdapter
        rv.layoutManager = LinearLayoutManager(this@ServiceApplicationActivity)
        // A pull repeats the initial load, and its loading state then drives the spinner below.
        swipe.setOnRefreshListener { initRequestData() }
    }

    override fun initRequestData() {
        viewModel.loadServiceApplications()
    }

    override fun initObserve() {
        viewModel.stateView.observe(this) {
            // Any state other than LOADING stops the spinner, whether it is content or error.
            mBinding.swipe.isRefreshing = it == StateViewEnum.LOADING
        }
        viewModel.applicationsLiveData.observe(this) {
            // A null list is ignored. Groups with null or empty applicationItems are dropped
            // before the adapter is replaced.
            it?.filter { d -> !d.applicationItems.isNullOrEmpty() }?.let { f ->
                serviceAllApplicationAdapter.setNewData(f)
            }
        }
    }
}
