/*
 * Shows one level of nested service modules. The screen has a banner and a two-column grid, and
 * its title comes from the "name" extra. A click on a module with children starts this same
 * activity again with that module's id and name, so each nesting level adds one screen to the back
 * stack. Other modules are opened through ServiceNavigator. When child data arrives, the observer
 * sets the banner image and replaces the grid items.
 */
package meta.uemapp.gfy.business.service

import meta.uemapp.gfy.R
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import app.binding.BannerListBinding
import app.service.home.ServiceApplicationChildHiltActivity
import app.service.adapter.ServiceModuleAdapter
import app.service.navigation.ServiceNavigator
import meta.uemapp.gfy.business.model.ServiceModel
import meta.uemapp.gfy.business.service.vm.ServiceApplicationChildViewModel

class ServiceApplicationChildActivity : ServiceApplicationChildHiltActivity<BannerListBinding, ServiceApplicationChildViewModel>() {

    private val viewModel by viewModels<ServiceApplicationChildViewModel>()

    override val mViewModel: ServiceApplicationChildViewModel get() = viewModel

    private lateinit var serviceApplicationChildAdapter: ServiceModuleAdapter

    override fun BannerListBinding.initView() {
        // The title is set only when the extra is present, so a missing name leaves the title as
        // it was.
        intent.getStringExtra("name")?.let { titleBar.setTitle(it) }
        serviceApplicationChildAdapter = ServiceModuleAdapter(emptyList())
        serviceApplicationChildAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ServiceModel.ApplicationModel.ApplicationBean
            if (item.hasChild == true) {
                // This reopens the current class for the deeper level, using the same "id" and
                // "name" keys this screen reads.
                val intent = Intent(this@ServiceApplicationChildActivity, ServiceApplicationChildActivity::class.java)
                intent.putExtra("id", item.moduleId)
                intent.putExtra("name", item.moduleName)
                startActivity(intent)
                return@setOnItemClickListener
            }
            ServiceNavigator.openPage(this@ServiceApplicationChildActivity, viewModel.serviceHelp, item.moduleId, item.moduleUrl, item.moduleName)
        }
        rv.adapter = serviceApplicationChildAdapter
        // Two columns, so items fill the grid in pairs, row by row.
        rv.layoutManager = GridLayoutManager(this@ServiceApplicationChildActivity, 2)
    }

    override fun initRequestData() {
        viewModel.loadServiceApplicationChild()
    }

    override fun initObserve() {
        viewModel.childLiveData.observe(this) {
            it?.let { data ->
                if (TextUtils.isEmpty(data.bannerUrl)) {
                    mBinding.banner.setImageResource(R.mipmap.service_application_child_banner)
                } else {
                    // While loading, and if loading fails, the banner shows a plain grey color
                    // instead.
                    Glide.with(this)
                        .load(data.bannerUrl)
                        .placeholder(R.color.color_eee)
                        .error(R.color.color_eee)
                        .into(mBinding.banner)
                }

                // A null list leaves the current grid contents unchanged.
                data.list?.let { l ->
                    serviceApplicationChildAdapter.setNewData(l)
                }
            }
        }
    }
}
