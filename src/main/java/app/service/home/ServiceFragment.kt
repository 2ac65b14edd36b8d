/*
 * Drives a service home page: it asks the view model for service, activity, welfare-count, medal,
 * unread-message and account-confirmation data, and its LiveData observers draw each result into
 * the bound views. initView wires click handlers, the banner pager, three adapters, a title that
 * fades in on scroll, and pull-to-refresh, which reruns initRequestData. The fragment keeps the
 * current medal and message lists with an index into each, so popups appear one at a time: each
 * dialog's completion callback advances the index and opens the next one. The host context must
 * implement CenterListener; onAttach enforces this, and the listener gets the page URL and a
 * dismiss call inside the block passed to rateLimiter.
 */
package app.service.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.zhpan.bannerview.BannerViewPager
import com.bumptech.glide.Glide
import app.binding.MainPageBinding
import app.core.util.StringUtils
import app.dialog.BindPhoneDialog
import app.dialog.MessageDialog
import app.dialog.MsgMedalDialog
import app.dialog.PasswordDialog
import app.main.service.CenterListener
import app.service.adapter.ServiceActivityAdapter
import app.service.adapter.ServiceApplicationAdapter
import app.service.adapter.ServiceBannerAdapter
import app.service.adapter.ServiceSpecialIconAdapter
import app.service.navigation.ServiceNavigator
import app.util.AppHelper
import java.math.BigDecimal
import java.math.RoundingMode
import meta.uemapp.common.ktx.checkEmpty
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.common.ktx.gone
import meta.uemapp.common.ktx.setVisible
import meta.uemapp.common.ktx.visible
import meta.uemapp.common.utils.RateLimiter
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.R
import meta.uemapp.gfy.activity.WebActivity
import meta.uemapp.gfy.business.model.ServiceActivityModel
import meta.uemapp.gfy.business.model.ServiceModel
import meta.uemapp.gfy.business.service.ServiceActActivity
import meta.uemapp.gfy.business.service.ServiceApplicationChildActivity
import meta.uemapp.gfy.business.service.ServiceSearchActivity
import meta.uemapp.gfy.business.service.ServiceSpecialActivity
import meta.uemapp.gfy.business.service.ServiceWelfareActivity
import meta.uemapp.gfy.business.service.vm.ServiceViewModelV2
import meta.uemapp.gfy.model.MsgMedalModel
import meta.uemapp.gfy.model.MsgModel

@Route(path = "/main/servicev2")
class ServiceFragment : HiltFragmentBase<MainPageBinding, ServiceViewModelV2>() {
    /**
     * Casts the base class's mBinding on every read. The cast throws if mBinding is null or holds
     * a different binding type.
     */
    private val binding: MainPageBinding get() = mBinding as MainPageBinding

    /**
     * Assigned only in initView. An observer that touches this or the adapters below before
     * initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerPager: BannerViewPager<ServiceModel.BannerModel>
    private lateinit var bannerAdapter: ServiceBannerAdapter
    private lateinit var applicationAdapter: ServiceApplicationAdapter
    private lateinit var specialAdapter: ServiceSpecialIconAdapter
    private lateinit var activityAdapter: ServiceActivityAdapter

    /**
     * The popup queue for unread messages. messageIndex is the position of the dialog currently
     * shown; the dismiss callback in showMessageDialog advances it.
     */
    private var messageList: List<MsgModel>? = null
    private var messageIndex: Int = 0
    /**
     * Holds only the medals that pass the filter in the medal observer. medalIndex advances from
     * the claim callback in showMedalDialog.
     */
    private var medalList: List<MsgMedalModel.MsgMedalInfo>? = null
    private var medalIndex: Int = 0

    /**
     * Set in onAttach. It is non-null from then on, because onAttach throws for any other host.
     */
    private var popupListener: CenterListener? = null

    override val mViewModel: ServiceViewModelV2 by viewModels()

    /**
     * This is the number of grid columns for the application list. It also multiplies the server's
     * row count to give the item cap.
     */
    private val applicationSpanCount = 4
    private val specialSpanCount = 2

    /**
     * Read from the fragment arguments in initView. It is passed to ServiceNavigator and
     * popupListener, and stays empty until initView runs.
     */
    private var pageUrl = ""

    /**
     * Built with 30 * 1000 ms. Only the block given to rateLimiter.call in initRequestData passes
     * through it.
     */
    private val rateLimiter = RateLimiter(30 * 1000L)

    override fun initObserve() {
        //状态通知
        mViewModel.stateView.observe(this) {
            // The spinner shows only for LOADING. Any other state, including errors, stops it, so
            // refreshes need no separate stop call.
            binding.swipe.isRefreshing = it == StateViewEnum.LOADING
        }
        //服务
        mViewModel.serviceLiveData.observe(this) {
            // A null emission is ignored, so every section keeps its previous content.
            it ?: return@observe
            //搜索框
            binding.searchRoot.setVisible(it.searchModel != null)
            binding.searchTv.text = it.searchModel?.tipsText.checkEmpty(getString(R.string.service_search_content))
            //banner
            if (it.banners == null || it.banners.isEmpty()) {
                // With no banners, the pager gets one placeholder model with id 0 and empty
                // strings, so it still has one page instead of none.
                bannerPager.refreshData(listOf(ServiceModel.BannerModel(0, "", "", "")))
            } else {
                bannerPager.refreshData(it.banners)
            }
            //应用模块
            if (it.applicationModel != null) {
                // The cap is appCount rows times 4 columns. With appCount 2 the cap is 8: 10 apps
                // are cut to the first 8, and 5 apps are kept whole. The size check keeps subList
                // from going past the end. toMutableList copies the items so the entry below can
                // be added.
                val list = if (it.applicationModel.settings.appCount * applicationSpanCount > it.applicationModel.applications.size) {
                    it.applicationModel.applications.toMutableList()
                } else {
                    it.applicationModel.applications.subList(0, it.applicationModel.settings.appCount * applicationSpanCount).toMutableList()
                }
                if (it.applicationModel.settings.allEnabled) {
                    // When the list already fills the cap, the last app is dropped so the extra
                    // entry keeps the total at the cap. For example, 8 becomes 7 plus 1, while 5
                    // becomes 6.
                    if (list.size >= it.applicationModel.settings.appCount * applicationSpanCount) {
                        list.removeLast()
                    }
                    // The extra entry's third constructor argument is true. The click handler
                    // forwards item.isAll to ServiceNavigator.openPage.
                    list.add(ServiceModel.ApplicationModel.ApplicationBean(StringUtils.normalizeUrl("/v2.0/entryService/img/icon_all.5fad628b.png"), "全部工具", true))
                }
                applicationAdapter.setNewData(list)
            }
            //特色精选
            binding.specialRoot.setVisible(it.specialModel != null)
            if (it.specialModel != null) {
                binding.specialAll.setVisible(it.specialModel.settings.actEnabled)
                binding.specialTheme.text = it.specialModel.settings.themeName.checkEmpty(getString(R.string.service_special_theme))
                // This caps the list the same way, at actCount rows times 2 columns. With actCount
                // 3, at most 6 specials are shown. Unlike the application list, no copy is made
                // here.
                val list = if (it.specialModel.settings.actCount * specialSpanCount > it.specialModel.specials.size) {
                    it.specialModel.specials
                } else {
                    it.specialModel.specials.subList(0, it.specialModel.settings.actCount * specialSpanCount)
                }
                specialAdapter.setNewData(list)
            }
            //福利专区
            binding.welfareRoot.setVisible(it.welfareModel != null)
            if (it.welfareModel != null) {
                // Three weight units are used only when both the audit and record cells are shown.
                // Hiding either one, or both, drops the sum to 2.
                binding.welfareLl.weightSum = if (!it.welfareModel.settings.showAudit || !it.welfareModel.settings.showRecords) {
                    2f
                } else {
                    3f
                }
                binding.auditRoot.setVisible(it.welfareModel.settings.showAudit)
                binding.auditHistoryRoot.setVisible(it.welfareModel.settings.showRecords)
                binding.auditTv.text = it.welfareModel.settings.reviewTips.checkEmpty(getString(R.string.service_welfare_audit))
                binding.auditHistoryTv.text = it.welfareModel.settings.operateTips.checkEmpty(getString(R.string.service_welfare_audit_history))
                binding.wantAuditTv.text = it.welfareModel.settings.applyTips.checkEmpty(getString(R.string.service_welfare_want_audit))

                // An empty banner URL skips Glide and sets the default image directly. Otherwise
                // Glide shows a placeholder while loading and the same default image on error.
                if (!TextUtils.isEmpty(it.welfareModel.settings.banner)) {
                    Glide.with(requireContext()).load(it.welfareModel.settings.banner)
                        .placeholder(R.drawable.base_default_banner_240)
                        .error(R.mipmap.ic_default_banner_240)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.welfareBanner)
                } else {
                    binding.welfareBanner.setImageResource(R.mipmap.ic_default_banner_240)
                }
            }
        }
        //服务的活动模块
        mViewModel.serviceActivityLiveData.observe(this) {
            it ?: return@observe
            // The hall button follows actEnabled. The section shows only for a non-empty list. A
            // non-empty or empty list still replaces the adapter data, while a null list leaves
            // the old items in place.
            binding.activityHall.setVisible(it.settings.actEnabled)
            binding.activityTheme.text = it.settings.themeName.checkEmpty(getString(R.string.service_activity_theme))
            binding.activityRoot.setVisible(it.activity != null && it.activity.isNotEmpty())
            if (it.activity != null) {
                activityAdapter.setNewData(it.activity)
            }
        }
        //福利的小红点
        mViewModel.welfareMarkLiveData.observe(this) {
            it ?: return@observe
            // A null or zero count hides the badge and shows the arrow. Counts above 99 show
            // "99+", so 120 appears as "99+" and 7 appears as "7".
            if (it.auditCount == null || it.auditCount == 0) {
                binding.auditDot.gone()
                binding.auditArrow.visible()
            } else {
                binding.auditDot.text = if (it.auditCount!! > 99) {
                    "99+"
                } else {
                    it.auditCount.toString()
                }
                binding.auditDot.visible()
                binding.auditArrow.gone()
            }

            // The records row uses the same badge rule, driven by applyCount.
            if (it.applyCount == null || it.applyCount == 0) {
                binding.auditHistoryDot.gone()
                binding.auditHistoryArrow.visible()
            } else {
                binding.auditHistoryDot.text = if (it.applyCount!! > 99) {
                    "99+"
                } else {
                    it.applyCount.toString()
                }
                binding.auditHistoryDot.visible()
                binding.auditHistoryArrow.gone()
            }
        }
        //勋章数据
        mViewModel.medalListLiveData.observe(this) {
            //处理数据
            if (!it.isNullOrEmpty()) {
                val list = mutableListOf<MsgMedalModel.MsgMedalInfo>()
                for (n in it.indices) {
                    val medal = it[n]
                    if (medal.isPopup && TextUtils.isEmpty(medal.receivedTime)) {
                        list.add(medal)
                    }
                }
                medalList = list
                medalIndex = 0
                if (medalList!!.isNotEmpty()) {
                    showMedalDialog(medalList!![0])
                }
            }
        }
        //消息
        mViewModel.userMsgListLiveData.observe(this) {
            // Each non-empty emission replaces the queue and restarts at index 0. The rest of the
            // list is then shown by the dismiss chain in showMessageDialog.
            if (!it.isNullOrEmpty()) {
                messageList = it
                messageIndex = 0
                if (messageList!!.isNotEmpty()) {
                    showMessageDialog(messageList!![0])
                }
            }
        }
        //确认信息
        mViewModel.confirmDataLiveData.observe(this) {
            // Both flags are compared as the string "1". Both dialogs open if both flags are set.
            // A non-empty password goes to modifyPwd. An empty or null one calls disablePwd
            // instead. Either way, the dialog closes only from the view model's success callback.
            if (it?.isTipModifyPwd == "1") {
                val dialog = PasswordDialog(activity, R.style.jiguang_cmcc_dialog, it.phone)
                dialog.setCallback { password ->
                    if (!TextUtils.isEmpty(password)) {
                        mViewModel.modifyPwd(password!!) {
                            AppHelper.showToast("修改密码成功")
                            dialog.dismiss()
                        }
                    } else {
                        mViewModel.disablePwd {
                            AppHelper.showToast("禁用成功")
                            dialog.dismiss()
                        }
                    }
                }
                dialog.show()
            }

            if (it?.isNeedConfirmPhone == "1") {
                val dialog = BindPhoneDialog(requireContext(), R.style.base_dialog_style_v2)
                // Both callbacks hand the dialog's own callback to the view model, and call it
                // only when the result is exactly true. A false or null result leaves the dialog
                // unchanged.
                dialog.setListener(object : BindPhoneDialog.Callback2 {
                    override fun onConfirm(phone: String, code: String, callback: () -> Unit) {
                        mViewModel.confirmPhone(phone, code) {
                            if (it == true) callback()
                        }
                    }

                    override fun onSendCode(phone: String, callback: () -> Unit) {
                        mViewModel.confirmDataGetCode(phone) {
                            if (it == true) callback()
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * The first three requests run on every call, including pull-to-refresh. Medals, unread
     * messages, the listener notifications and the confirmation data run only when
     * rateLimiter.call executes its block. Within that block, the listener gets the page URL
     * before onCenterDismissed.
     */
    override fun initRequestData() {
        //请求数据
        mViewModel.getService()
        mViewModel.getServiceActivity()
        mViewModel.getWelfareMark()
        rateLimiter.call {
            mViewModel.getReceiveMedalYS()
            mViewModel.getUserMsgNotRead()
            popupListener?.let {
                it.onPageUrlChanged(pageUrl)
                it.onCenterDismissed()
            }
            mViewModel.confirmData()
        }
    }

    /**
     * ImmersionBar is reset, then set up with a white navigation bar, dark status-bar text and
     * dark navigation icons. The title view is laid out against the status bar so content starts
     * below it.
     */
    override fun initStatusBar() {
        ImmersionBar.with(requireActivity())
            .reset()
            .navigationBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .titleBar(binding.title)
            .init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host context that is not a CenterListener fails right away with a RuntimeException.
        if (context is CenterListener) {
            popupListener = context
        } else {
            throw RuntimeException("$context must implement OnPopupChangedListener")
        }
    }

    /**
     * Closing the dialog marks the message read, using its id as a Long. The next message is shown
     * only from that call's callback. With three messages, indices 0, 1 and 2 are shown in turn,
     * and index 3 ends the chain.
     */
    fun showMessageDialog(msg: MsgModel) {
        val dialog = MessageDialog(requireContext(), R.style.base_dialog_style_v2, msg)
        dialog.setOnDismissListener {
            mViewModel.changeUserMsgRead(msg.messageId.toLong()) { result ->
                Log.i("msg_read", result.toString())
                messageIndex++
                if (messageList != null && messageIndex <= messageList!!.size - 1) {
                    showMessageDialog(messageList!![messageIndex])
                }
            }
        }
        dialog.show()
    }

    /**
     * The next medal appears only from receiveMedal's callback: after the success toast, the fixed
     * medal web page opens and the index advances. The chain stops at the end of medalList, just
     * as the message chain does.
     */
    fun showMedalDialog(info: MsgMedalModel.MsgMedalInfo) {
        val dialog = MsgMedalDialog(requireContext(), R.style.base_dialog_style_v2, info)
        dialog.setListener {
            mViewModel.receiveMedal(info.welfareMedalUserId.toLong()) {
                AppHelper.showToast("领取成功")
                WebActivity.open(requireContext(), "https://medal.service.example/MyMedal/Index.aspx?title=我的奖章")
                medalIndex++
                if (medalList != null && medalIndex <= medalList!!.size - 1) {
                    showMedalDialog(medalList!![medalIndex])
                }
            }
        }
        dialog.show()
    }

    /**
     * This runs as an extension on MainPageBinding, so view ids resolve directly. The page URL is
     * copied into ServiceNavigator.defaultPageUrl, a value shared outside this fragment.
     */
    override fun MainPageBinding.initView() {
        pageUrl = this@ServiceFragment.arguments?.getString("pageUrl", "") ?: ""
        ServiceNavigator.defaultPageUrl = pageUrl
        //搜索框
        searchRoot.setOnClickListener {
            val intent = Intent(requireContext(), ServiceSearchActivity::class.java)
            // The search screen receives the hint text currently shown, not a typed query.
            intent.putExtra("search", searchTv.text.toString())
            startActivity(intent)
        }
        //Banner
        bannerAdapter = ServiceBannerAdapter(requireContext())
        // The pager is configured first and create() is called last. setLifecycleRegistry gets the
        // fragment's lifecycle, not the view's.
        bannerPager = bvp as BannerViewPager<ServiceModel.BannerModel>
        bvp.setAdapter(bannerAdapter)
        bvp.setLifecycleRegistry(lifecycle)
        bvp.setIndicatorMargin(0, 0, 0, dp2px(33f))
        bvp.setIndicatorSliderGap(dp2px(4f))
        bvp.setIndicatorHeight(dp2px(4f))
        bvp.setIndicatorSliderColor(Color.parseColor("#80FFFFFF"), Color.WHITE)
        bvp.setIndicatorSliderWidth(dp2px(4f), dp2px(18f))
        bvp.create()

        //应用中心
        applicationAdapter = ServiceApplicationAdapter(emptyList())
        applicationAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ServiceModel.ApplicationModel.ApplicationBean
            // hasChild is compared to true, so null counts as having no children and goes through
            // ServiceNavigator. Only application items pass pageUrl and isAll.
            if (item.hasChild == true) {
                //有子项
                val intent = Intent(requireContext(), ServiceApplicationChildActivity::class.java)
                intent.putExtra("id", item.id)
                intent.putExtra("name", item.moduleName)
                startActivity(intent)
            } else {
                //跳转
                ServiceNavigator.openPage(
                    requireContext(),
                    mViewModel.serviceDelegate,
                    item.moduleId, item.moduleUrl, item.moduleName, pageUrl, item.isAll
                )
            }
        }
        applicationRv.adapter = applicationAdapter
        applicationRv.layoutManager = GridLayoutManager(requireContext(), applicationSpanCount)

        //特色精选
        specialAll.setOnClickListener {
            val intent = Intent(requireContext(), ServiceSpecialActivity::class.java)
            intent.putExtra("name", specialTheme.text.toString())
            startActivity(intent)
        }
        specialAdapter = ServiceSpecialIconAdapter(emptyList())
        specialAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ServiceModel.SpecialModel.SpecialBean
            // Special items open with only the module id, URL and name.
            ServiceNavigator.openPage(requireContext(), mViewModel.serviceDelegate, item.moduleId, item.moduleUrl, item.moduleName)
        }
        specialRv.adapter = specialAdapter
        specialRv.layoutManager = GridLayoutManager(requireContext(), specialSpanCount)

        //想要申领
        wantAuditRoot.setOnClickListener {
            startActivity(Intent(requireContext(), ServiceWelfareActivity::class.java))
        }
        //审核记录
        auditHistoryRoot.setOnClickListener {
            WebActivity.open(requireContext(), StringUtils.normalizeUrl("/v2.0/benefitApplication/benefitRecord"))
        }
        //进度查询
        auditRoot.setOnClickListener {
            WebActivity.open(requireContext(), StringUtils.normalizeUrl("/v2.0/benefitApplication/benefitProcess"))
        }
        //活动
        activityAdapter = ServiceActivityAdapter(emptyList())
        activityAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ServiceActivityModel.ActivityBean
            WebActivity.open(requireContext(), StringUtils.normalizeUrl(item.url))
        }
        activityRv.adapter = activityAdapter
        activityRv.layoutManager = LinearLayoutManager(requireContext())
        activityHall.setOnClickListener {
            startActivity(Intent(requireContext(), ServiceActActivity::class.java))
        }
        //渐变标题
        title.background.mutate().alpha = 0
        // The alpha is scrollY divided by 44 dp, rounded to 2 decimals, times 255, and capped at
        // 255. With 44 dp equal to 132 px, scrollY 66 gives 0.50 and alpha 127, which keeps the
        // white theme. scrollY 70 gives 0.53 and alpha 135, which switches to blue.
        scrollview.setOnScrollChangeListener(View.OnScrollChangeListener { v, x, scrollY, oldX, oldScrollY ->
            val r = BigDecimal(scrollY)
                .divide(BigDecimal(dp2px(44f)), 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal(255)).toInt().let {
                    if (it > 255) 255 else it
                }
            if (r > 128) {
                // theme.tag records the applied state (0 for blue, 1 for white), so images and
                // backgrounds change only when the threshold is crossed, not on every scroll
                // event. The tag starts unset, so the first event always applies a state.
                if (theme.tag != 0) {
                    theme.setImageResource(R.mipmap.single_ic_app_theme_blue_20)
                    searchRoot.setBackgroundResource(R.drawable.base_service_search_bg_april_v2)
                    theme.tag = 0
                }
            } else {
                if (theme.tag != 1) {
                    theme.setImageResource(R.mipmap.single_ic_app_theme_white_20)
                    searchRoot.setBackgroundResource(R.drawable.base_service_search_bg_april)
                    theme.tag = 1
                }
            }
            title.background.mutate().alpha = r
        })
        //刷新
        swipe.setOnRefreshListener {
            // Refresh reruns all requests. The spinner stops through the stateView observer once
            // the state leaves LOADING.
            this@ServiceFragment.initRequestData()
        }
        // The spinner travels from 44 dp down to 44 dp plus the status bar height, so it appears
        // below the title bar.
        val topDistance = dp2px(44f) + ImmersionBar.getStatusBarHeight(requireContext())
        swipe.setProgressViewOffset(false, dp2px(44f), topDistance.toInt())
    }
}
