/*
 * Shows welfare items in a three-column grid from the view model's data and opens a web page for
 * the tapped item, chosen by its welfareTypeId. initRequestData loads the item list and the audit
 * flag, while onResume reloads the badge counts each time the screen returns. Observers copy the
 * LiveData values into the binding: title text, grid data, audit button visibility and two count
 * badges. Scrolling fades in the title bar background and swaps the back icon and title at a
 * threshold.
 */
package meta.uemapp.gfy.business.service

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AuditPageBinding
import app.service.home.ServiceWelfareHiltActivity
import app.service.adapter.ServiceWelfareAdapter
import app.core.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import java.math.BigDecimal
import java.math.RoundingMode
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.ktx.checkEmpty
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.common.ktx.gone
import meta.uemapp.common.ktx.setVisible
import meta.uemapp.common.ktx.visible
import meta.mhelper.StringHelper
import meta.uemapp.gfy.R
import meta.uemapp.gfy.activity.WebActivity
import meta.uemapp.gfy.business.model.ServiceWelfareModel
import meta.uemapp.gfy.business.service.vm.ServiceWelfareViewModel

/**
 * 福利界面
 */
class ServiceWelfareActivity : ServiceWelfareHiltActivity<AuditPageBinding, ServiceWelfareViewModel>() {

    override val mViewModel: ServiceWelfareViewModel by viewModels()

    /**
     * Assigned in initView; the welfare observer uses it, so initView must run before that
     * observer receives data.
     */
    private lateinit var serviceWelfareAdapter: ServiceWelfareAdapter

    override fun AuditPageBinding.initView() {
        back.setOnClickListener { onBackClick() }
        serviceWelfareAdapter = ServiceWelfareAdapter(emptyList())
        serviceWelfareAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        rv.adapter = serviceWelfareAdapter
        rv.layoutManager = GridLayoutManager(this@ServiceWelfareActivity, 3)
        auditHistory.setOnClickListener { onAuditHistoryClick() }
        audit.setOnClickListener { onAuditClick() }
        // The title bar starts fully transparent; mutate lets the alpha change apply to this
        // view's drawable without touching shared drawable state.
        titleRoot.background.mutate().alpha = 0
        scrollview.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY) })

    }

    override fun initObserve() {
        mViewModel.welfare.observe(this, Observer { it?.let { bean ->
                mBinding.title.text = bean.title.checkEmpty(getString(R.string.service_welfare_title))
                // Sorts ascending by sort, then drops items whose isAdd is true; a null list
                // passes null to setNewData.
                val sort = bean.list?.sortedBy { it.sort }?.filter { it.isAdd != true }
                serviceWelfareAdapter.setNewData(sort)
            }
        })
        mViewModel.welfareAudit.observe(this, Observer{
            // A null value counts as false and hides the audit button.
            val visible = it == true
            mBinding.audit.setVisible(visible)
        })
        mViewModel.welfareMark.observe(this, Observer { it?.let { mark ->
                if ((mark.auditCount ?: 0) != 0) {
                    mBinding.auditDot.text =
                            if (mark.auditCount!! > 99) "99+" else "${mark.auditCount}"
                    mBinding.auditDot.visible()
                } else {
                    mBinding.auditDot.gone()
                }
                // Same rule as the audit badge, applied to the apply count.
                if ((mark.applyCount ?: 0) != 0) {
                    mBinding.auditHistoryDot.text =
                            if (mark.applyCount!! > 99) "99+" else "${mark.applyCount}"
                    mBinding.auditHistoryDot.visible()
                } else {
                    mBinding.auditHistoryDot.gone()
                }
            }
        })
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .titleBar(mBinding.titleRoot)
                .init()
    }


    override fun initRequestData() {
        mViewModel.getServiceWelfare()
        mViewModel.getServiceWelfareAudit()
    }

    private fun onBackClick() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Called here, not in initRequestData, so the badges refresh after returning from the web
        // pages this screen opens.
        mViewModel.getWelfareMark()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a ServiceWelfareBean.
        val bean = adapter.getItem(position) as ServiceWelfareModel.ServiceWelfareBean
        openBenefitApply(bean)
    }

    private fun onAuditHistoryClick() {
        val url = StringUtils.normalizeUrl("/v2.0/benefitApplication/benefitRecord")
        WebActivity.open(this, url)
    }

    private fun onAuditClick() {
        val url = StringUtils.normalizeUrl("/v2.0/benefitApplication/benefitProcess")
        WebActivity.open(this, url)
    }

    private fun onScrollChanged(binding: AuditPageBinding, v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Divides the scroll by 15 dp in pixels, rounds to two decimals, then scales to 0..255;
        // for example, if dp2px(15f) gives 45 and scrollY is 30, 0.67 × 255 = 170.85, truncated to
        // 170.
        var alpha = BigDecimal(scrollY.toDouble()).divide(BigDecimal(dp2px(15f).toDouble()), 2, RoundingMode.HALF_UP).multiply(BigDecimal(255.0)).toInt()
        // Any scroll beyond 15 dp would exceed the maximum alpha of 255, so it is clamped.
        if (alpha > 255) {
            alpha = 255
        }
        if (alpha > 128) {
            // The tag records the current icon state, so the image and title only change when
            // alpha crosses 128; the tag starts null, so the first call always sets one state.
            if (binding.back.tag != 0) {
                binding.back.setImageResource(R.drawable.ic_back)
                binding.back.tag = 0
                binding.title.visible()
            }
        } else {
            if (binding.back.tag != 1) {
                binding.back.setImageResource(R.drawable.ic_back_black)
                binding.back.tag = 1
                binding.title.gone()
            }
        }
        binding.titleRoot.background.mutate().alpha = alpha
    }

    /**
     * 打开保障申请界面
     */
    fun openBenefitApply(bean: ServiceWelfareModel.ServiceWelfareBean) {
        // Types 6, 7 and 5 each get their own page; any other id, including null, uses the base
        // page.
        var url = when (bean.welfareTypeId) {
            6 -> {
                //助养
                "v2.0/benefitApplication/benefitApplyHelp"
            }
            7 -> {
                //住院
                "v2.0/benefitApplication/benefitApplyHospitalization"
            }
            5 -> {
                //其他
                "v2.0/benefitApplication/benefitApplyOtherFuneral"
            }
            else -> {
                "v2.0/benefitApplication/benefitApplyBase"
            }
        }
        url = StringUtils.normalizeUrl(url)
        // Adds welfareTypeId (0 when null) and param (empty when null) to the URL.
        url = StringHelper.urlSetValue(StringHelper.urlSetValue(url, "welfareTypeId",
                "${bean.welfareTypeId ?: 0}"),
                "param", "${bean.paramStr ?: ""}")
        WebActivity.openWithOptions(this, url, null, true)
    }
}
