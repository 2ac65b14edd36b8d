/*
 * Shows a titled list of special service entries loaded by the view model, with pull to refresh
 * reloading the same data. Tapping an entry opens its page through ServiceNavigator, using the
 * entry's module id, URL and name.
 */
package meta.uemapp.gfy.business.service

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TitleListBinding2
import app.service.home.ServiceSpecialHiltActivity
import app.service.adapter.ServiceSpecialAdapter
import app.service.navigation.ServiceNavigator
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.business.model.ServiceModel
import meta.uemapp.gfy.business.service.vm.ServiceSpecialViewModel

class ServiceSpecialActivity : ServiceSpecialHiltActivity<TitleListBinding2, ServiceSpecialViewModel>() {
    private lateinit var serviceAllSpecialAdapter: ServiceSpecialAdapter

    private val viewModel: ServiceSpecialViewModel by viewModels()

    override val mViewModel: ServiceSpecialViewModel get() = viewModel

    override fun initObserve() {
        mViewModel.stateView.observe(this) {
            // The refresh spinner is shown only while the state is LOADING.
            mBinding.swipe.isRefreshing = it == StateViewEnum.LOADING
        }
        mViewModel.special.observe(this) {
            // Only a non-empty specials list replaces the adapter data; a null or empty result
            // leaves the previous list on screen.
            if (it?.specials.isNullOrEmpty().not()) {
                serviceAllSpecialAdapter.setNewData(it!!.specials)
            }
        }
    }

    override fun initRequestData() {
        mViewModel.getServiceAllSpecial()
    }

    override fun TitleListBinding2.initView() {
        // The title comes from the "name" extra and is blank when that extra is missing.
        val specialName = intent.getStringExtra("name")
        //标题
        titleBar.setTitle(specialName ?: "")
        //adapter
        serviceAllSpecialAdapter = ServiceSpecialAdapter(listOf())
        serviceAllSpecialAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ServiceModel.SpecialModel.SpecialBean
            ServiceNavigator.openPage(
                this@ServiceSpecialActivity,
                mViewModel.dataLoader,
                item.moduleId,
                item.moduleUrl,
                item.moduleName)
        }
        rv.adapter = serviceAllSpecialAdapter
        rv.layoutManager = LinearLayoutManager(this@ServiceSpecialActivity)
        //刷新
        swipe.setOnRefreshListener { initRequestData() }
    }
}
