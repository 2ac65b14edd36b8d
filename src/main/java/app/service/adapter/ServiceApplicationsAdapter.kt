/*
 * Renders application sections, each a title over a nested four-column grid of
 * ServiceApplicationAdapter items. The first section gets a 12dp top margin, and later ones get
 * back the margin captured from the first bound row. A tap in any nested grid passes the tapped
 * ApplicationBean to onApplicationClick. That property is read at click time, so a listener set
 * after binding still gets clicks.
 */
package app.service.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.gfy.business.model.ServiceApplicationsModel
import meta.uemapp.gfy.business.model.ServiceModel

class ServiceApplicationsAdapter(list: List<ServiceApplicationsModel>) :
    BaseQuickAdapter<ServiceApplicationsModel, BaseViewHolder>(R.layout.item_service_applications_layout, list) {
    var onApplicationClick: ((t: ServiceModel.ApplicationModel.ApplicationBean) -> Unit)? = null
    private var defaultTopMargin: Int? = null

    /**
     * Renamed on the JVM because the generated setter of the onApplicationClick property has the
     * same name and parameter type as this function.
     */
    @JvmName("setOnApplicationClickListener")
    fun setOnApplicationClick(listener: (t: ServiceModel.ApplicationModel.ApplicationBean) -> Unit) {
        onApplicationClick = listener
    }

    override fun convert(helper: BaseViewHolder, item: ServiceApplicationsModel) {
        item.run {
            // 首项增加顶部间距
            val param = helper.itemView.layoutParams as RecyclerView.LayoutParams
            if (defaultTopMargin == null) defaultTopMargin = param.topMargin
            if (helper.layoutPosition == 0) {
                param.topMargin = mContext.dp2px(12F)
            } else {
                param.topMargin = defaultTopMargin ?: param.topMargin
            }
            helper.setText(R.id.title, sectionType ?: "")
            val recyclerview = helper.getView<RecyclerView>(R.id.recyclerview)
            // 子适配器缓存在 tag 中，复用时只刷新数据
            if (recyclerview.tag == null) {
                val mAdapter = ServiceApplicationAdapter(applicationItems ?: listOf())
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as ServiceModel.ApplicationModel.ApplicationBean
                    onApplicationClick?.invoke(bean)
                }
                recyclerview.tag = mAdapter
                recyclerview.adapter = mAdapter
                recyclerview.layoutManager = GridLayoutManager(mContext, 4)
            } else {
                val mAdapter = recyclerview.tag as ServiceApplicationAdapter
                mAdapter.setNewData(applicationItems ?: listOf())
            }
        }
    }

}
