/*
 * Shows notices of one type, titled from the noticeTitle extra, in a two-column grid with paging
 * and pull-to-refresh, and opens detail on tap. Refresh sets a shared page counter to 1 and
 * load-more adds 1 to it, each before calling getNoticeType. The noticeSlideLiveData observer
 * reads the counter to choose between replacing and appending. It also keeps the adapter's item
 * count even with a blank NoticeBean filler, and removes that filler before appending the next
 * page. The loadEndLl footer is shown only once the last page has arrived.
 */
package meta.uemapp.gfy.business.notice

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LoadEndTitleBinding
import app.notice.ui.HiltNoticeTypeActivityBase
import app.notice.adapter.NoticeSlideAdapter
import meta.uemapp.common.ktx.gone
import meta.uemapp.common.ktx.visible
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.business.model.NoticeSlideModel
import meta.uemapp.gfy.business.notice.vm.NoticeTypeViewModel

/**
 * 公告类型
 */
class NoticeTypeActivity : HiltNoticeTypeActivityBase<LoadEndTitleBinding, NoticeTypeViewModel>() {

    override val mViewModel: NoticeTypeViewModel by viewModels()
    private var page: Int = 1
    private lateinit var noticeAdapter: NoticeSlideAdapter

    override fun initObserve() {
        mViewModel.stateView.observe(this, {
            mBinding.swipe.isRefreshing = it == StateViewEnum.LOADING
        })
        mViewModel.noticeSlideLiveData.observe(this, {
            it?.let {
                if (page == 1) {
                    // Copies the page into a mutable list so a filler item can be appended.
                    val newList = ArrayList<NoticeSlideModel.NoticeBean>()
                    newList.addAll(it.list?.filterNotNull() ?: emptyList())
                    // 两列网格：数量为奇数时补一个空项占位
                    if (newList.size.rem(2) != 0) {
                        // For example, 5 notices become 6 cells, with the last one blank, so the
                        // final grid row is full.
                        newList.add(NoticeSlideModel.NoticeBean())
                    }
                    noticeAdapter.setNewData(newList)
                } else {
                    // 先移除上一页末尾的空占位项
                    val lastBean: NoticeSlideModel.NoticeBean? = noticeAdapter.data.lastOrNull()
                    // Only the last item can be filler, because both branches append it at the
                    // end.
                    if (lastBean!=null&&lastBean.isEmpty()){
                        noticeAdapter.remove(noticeAdapter.itemCount-1)
                    }
                    noticeAdapter.addData(it.list?.filterNotNull() ?: emptyList())
                    // Parity is checked on the whole adapter, not on the new page alone. For
                    // example, 6 kept plus 3 new gives 9, so one filler brings it to 10.
                    val currentSize = noticeAdapter.data.size
                    if (currentSize.rem(2) != 0) {
                        noticeAdapter.addData(listOf(NoticeSlideModel.NoticeBean()))
                    }
                }

                if (page >= (it.pageTotal ?: 0)) {
                    // On the last page (a null pageTotal counts as 0), load-more stops and the
                    // footer is shown. The else branch hides the footer again, which matters after
                    // a refresh.
                    noticeAdapter.loadMoreEnd(true)
                    mBinding.loadEndLl.visible()
                } else {
                    noticeAdapter.loadMoreComplete()
                    mBinding.loadEndLl.gone()
                }
            }
        })
    }

    override fun initRequestData() {
        mViewModel.getNoticeType(page)
    }

    override fun LoadEndTitleBinding.initView() {
        val noticeTitle = intent.getStringExtra("noticeTitle")
        titleBar.setTitle(noticeTitle?:"")

        noticeAdapter = NoticeSlideAdapter(emptyList())
        noticeAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this@NoticeTypeActivity, NoticeDetailActivity::class.java)
            val noticeBean = adapter.getItem(position) as NoticeSlideModel.NoticeBean
            // Only beans whose isEmpty() is false open detail with their noticeId. Unlike the list
            // screen, no access count is raised here.
            if (!noticeBean.isEmpty()) {
                intent.putExtra("noticeId", noticeBean.noticeId)
                startActivity(intent)
            }
        }
        rv.adapter = noticeAdapter
        // The even-count filler logic in the observer relies on these two columns.
        rv.layoutManager = GridLayoutManager(this@NoticeTypeActivity, 2)
        noticeAdapter.setOnLoadMoreListener({
            page += 1
            mViewModel.getNoticeType(page)
        }, rv)
        swipe.setOnRefreshListener {
            page=1
            mViewModel.getNoticeType(page)
        }
    }

}
