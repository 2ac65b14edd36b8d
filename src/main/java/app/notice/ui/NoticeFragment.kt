package app.notice.ui

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomeBinding
import app.notice.adapter.NoticeBannerAdapter
import app.notice.adapter.NoticeListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zhpan.bannerview.BannerViewPager
import meta.uemapp.common.ktx.setVisible
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.business.model.NoticeSlideModel
import meta.uemapp.gfy.business.notice.NoticeDetailActivity
import meta.uemapp.gfy.business.notice.NoticePublishActivity
import meta.uemapp.gfy.business.notice.NoticeTypeActivity
import meta.uemapp.gfy.business.notice.vm.NoticeViewModel

/**
 * The V2 notices tab (route /main/dynamicv2): slides on top, then one block per notice type; a
 * block's "more" opens NoticeTypeActivity, a notice NoticeDetailActivity, the publish button
 * NoticePublishActivity. Hilt creates its view model through AppComponent (BaseHiltFragment).
 */
@Route(path = "/main/dynamicv2")
class NoticeFragment : BaseHiltFragment<HomeBinding, NoticeViewModel>() {

    override val mViewModel: NoticeViewModel by viewModels()

    private lateinit var bannerPager: BannerViewPager<NoticeSlideModel.NoticeBean>
    private lateinit var listAdapter: NoticeListAdapter

    override fun HomeBinding.initView() {
        @Suppress("UNCHECKED_CAST")
        bannerPager = bvp as BannerViewPager<NoticeSlideModel.NoticeBean>
        bannerPager.setAdapter(NoticeBannerAdapter(requireContext()))
        bannerPager.setLifecycleRegistry(lifecycle)
        bannerPager.create()

        listAdapter = NoticeListAdapter(emptyList())
        listAdapter.onItemClick = {
            val intent = Intent(requireContext(), NoticeTypeActivity::class.java)
            intent.putExtra("noticeType", it.noticeType)
            intent.putExtra("noticeTitle", it.title)
            startActivity(intent)
        }
        listAdapter.onChildItemClick = {
            val intent = Intent(requireContext(), NoticeDetailActivity::class.java)
            intent.putExtra("noticeId", it.noticeId)
            startActivity(intent)
        }
        rv.adapter = listAdapter
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.isNestedScrollingEnabled = false

        publishBtn.setOnClickListener {
            startActivity(Intent(requireContext(), NoticePublishActivity::class.java))
        }
        swipe.setOnRefreshListener { initRequestData() }
    }

    override fun initObserve() {
        mViewModel.stateView.observe(viewLifecycleOwner) {
            mBinding.swipe.isRefreshing = it == StateViewEnum.LOADING
        }
        mViewModel.noticeSlideLiveData.observe(viewLifecycleOwner) {
            mBinding.bvpRoot.setVisible(it.isNotEmpty())
            bannerPager.refreshData(it)
        }
        mViewModel.noticeListLiveData.observe(viewLifecycleOwner) {
            listAdapter.setNewData(it)
        }
        mViewModel.emptyLiveData.observe(viewLifecycleOwner) {
            mBinding.noticeEmptyRoot.setVisible(it)
        }
    }

    override fun initRequestData() {
        mViewModel.loadNoticeSlide()
    }
}
