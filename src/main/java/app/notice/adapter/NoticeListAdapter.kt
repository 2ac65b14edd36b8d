/*
 * Shows notice groups. Each row has a title, a "more" button and a nested two-column grid of that
 * group's notices, served by NoticeChildAdapter. Taps on the "more" button and on a child notice
 * go to the host through onItemClick and onChildItemClick. A child tap also raises that notice's
 * displayed access count.
 */
package app.notice.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.gfy.business.model.NoticeModel
import meta.uemapp.gfy.business.model.NoticeSlideModel

class NoticeListAdapter(list: List<NoticeModel>) :
    BaseQuickAdapter<NoticeModel, BaseViewHolder>(R.layout.item_notice, list) {

    var onItemClick: ((NoticeModel) -> Unit)? = null

    var onChildItemClick: ((NoticeSlideModel.NoticeBean) -> Unit)? = null

    private fun onMoreClicked(item: NoticeModel,  view: View) {
        onItemClick?.invoke(item)
    }

    /**
     * Runs the callback first, then adds 1 to the count on the bean itself and redraws only that
     * cell. For example, a null count shows 1 after the tap.
     */
    private fun onChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as NoticeSlideModel.NoticeBean
        onChildItemClick?.invoke(item)
        item.accessCount = (item.accessCount ?: 0) + 1
        adapter.notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item:NoticeModel) {
        helper.setText(R.id.title, item.title ?: "")
        helper.getView<View>(R.id.more).setOnClickListener { onMoreClicked(item, it) }

        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        // The child adapter is kept in the RecyclerView's tag. The adapter and grid layout manager
        // are therefore created once per inner view, and later binds of a recycled row only swap
        // the data.
        if (recyclerView.tag == null) {
            // Null entries are filtered out when the adapter is first created. The setNewData
            // branch below passes the list unchanged.
            val adapter = NoticeChildAdapter(item.list?.filterNotNull() ?: listOf())
            adapter.setOnItemClickListener { childAdapter, view, position ->
                onChildClicked(childAdapter, view, position)
            }
            recyclerView.tag = adapter
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        } else {
            val adapter = recyclerView.tag as NoticeChildAdapter
            adapter.setNewData(item.list ?: listOf())
        }
    }

}
