/*
 * Binds each ServiceActTypeModel row with its value as the name and a check image shown only on
 * the row whose layout position equals selection's first value. Setting selection does not refresh
 * any rows, so the owner must trigger a rebind for the mark to move. A null selection hides the
 * mark on every row.
 */
package app.service.adapter

import android.widget.ImageView
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.gone
import meta.uemapp.common.ktx.visible
import meta.uemapp.gfy.business.model.ServiceActTypeModel

class ServiceActTypeAdapter(list: List<ServiceActTypeModel>) :
    BaseQuickAdapter<ServiceActTypeModel, BaseViewHolder>(R.layout.item_service_act_type, list) {
    var selection: Pair<Int, ServiceActTypeModel>? = null
    override fun convert(helper: BaseViewHolder, item: ServiceActTypeModel) {
        helper.setText(R.id.name, item.value ?: "")
        val view = helper.getView<ImageView>(R.id.selected)
        selection?.let {
            if (it.first == helper.layoutPosition) {
                view.visible()
                helper.itemView.isSelected = true
            } else {
                view.gone()
                helper.itemView.isSelected = false
            }
        } ?: run {
            view.gone()
            helper.itemView.isSelected = false
        }
    }

}
