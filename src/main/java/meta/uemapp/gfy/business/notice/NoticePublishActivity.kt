/*
 * Shows a paged, pull-to-refresh list of notices and opens the detail screen when one is tapped.
 * One page counter drives both paths: refresh sets it to 1 and load-more adds 1, and each then
 * calls getNoticePublish. The noticeSlideLiveData observer reads that same counter to decide
 * whether to replace or append the returned list, and whether more pages remain. The stateView
 * observer shows the refresh spinner only while the state is LOADING.
 */
package meta.uemapp.gfy.business.notice

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TitleRecyclerBinding
import app.notice.ui.HiltNoticePublishActivityBase
import app.notice.adapter.NoticeHtmlAdapter
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.business.model.NoticeSlideModel
import meta.uemapp.gfy.business.notice.vm.NoticePublishViewModel

/**
 * 公示列表
 */
class NoticePublishActivity : HiltNoticePublishActivityBase<TitleRecyclerBinding, NoticePublishViewModel>() {

    override val mViewModel: NoticePublishViewModel by viewModels()
    /**
     * Holds the page last requested. The observer reads it, so it must be updated before each
     * request is sent.
     */
    private var page=1
    private lateinit var publishAdapter: NoticeHtmlAdapter

    override fun initObserve() {
        mViewModel.stateView.observe(this, {
            mBinding.swipe.isRefreshing=it== StateViewEnum.LOADING
        })
        mViewModel.noticeSlideLiveData.observe(this, {
            it?.let {
                // Page 1 (the first load or a refresh) replaces the list, and any later page
                // appends to it. Null items are dropped, and a null list is treated as empty.
                if (page==1){
                    publishAdapter.setNewData(it.list?.filterNotNull() ?: emptyList())
                }else{
                    publishAdapter.addData(it.list?.filterNotNull() ?: emptyList())
                }
                // A missing pageTotal counts as 0, so page 1 with a null total ends load-more.
                // Page 2 of 3 completes the load and allows more.
                if (page>=(it.pageTotal ?: 0)){
                    publishAdapter.loadMoreEnd()
                }else{
                    publishAdapter.loadMoreComplete()
                }
            }
        })
    }

    override fun initRequestData() {
        mViewModel.getNoticePublish(page)
    }

    override fun TitleRecyclerBinding.initView() {
        publishAdapter=NoticeHtmlAdapter(emptyList())
        publishAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this@NoticePublishActivity, NoticeDetailActivity::class.java)
            val noticeBean = adapter.getItem(position) as NoticeSlideModel.NoticeBean
            if (!noticeBean.isEmpty()){
                intent.putExtra("noticeId",noticeBean.noticeId)
                startActivity(intent)
                // After launching detail, raises the local access count and redraws that row, so
                // the new count shows without a reload.
                noticeBean.accessCount=(noticeBean.accessCount ?: 0)+1
                adapter.notifyItemChanged(position)
            }
        }
        rv.adapter=publishAdapter
        rv.layoutManager= LinearLayoutManager(this@NoticePublishActivity)
        publishAdapter.setOnLoadMoreListener({
            page+=1
            mViewModel.getNoticePublish(page)
        },rv)
        swipe.setOnRefreshListener {
            page=1
            mViewModel.getNoticePublish(page)
        }
    }

}
