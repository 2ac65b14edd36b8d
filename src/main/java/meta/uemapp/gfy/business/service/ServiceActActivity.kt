/*
 * Shows a paged list of service activities that can be filtered by status and by type, each filter
 * chosen from a list that slides down over the content. The view model is asked for the first
 * page, the status settings and the type list at start, and the observers fill the three adapters
 * from its LiveData. Refreshing, reaching the list end or picking a filter calls loadAct again
 * with the current page, typeId and statusId; page decides whether results replace or extend the
 * list. The two filter lists get their slide animators only after layout gives them a height and
 * data, and opening one closes the other first.
 */
package meta.uemapp.gfy.business.service

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TitleListBinding
import app.service.home.ServiceActHiltActivity
import app.service.adapter.ServiceActTypeAdapter
import app.service.adapter.ServiceActivityAdapter
import app.core.util.StringUtils
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.ktx.setVisible
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.R
import meta.uemapp.gfy.activity.WebActivity
import meta.uemapp.gfy.business.model.ServiceActModel
import meta.uemapp.gfy.business.model.ServiceActSettingModel
import meta.uemapp.gfy.business.model.ServiceActTypeModel
import meta.uemapp.gfy.business.model.ServiceActivityModel
import meta.uemapp.gfy.business.service.vm.ServiceActViewModel

class ServiceActActivity : ServiceActHiltActivity<TitleListBinding, ServiceActViewModel>() {

    override val mViewModel: ServiceActViewModel by viewModels()

    private lateinit var activityAdapter: ServiceActivityAdapter
    private lateinit var statusAdapter: ServiceActTypeAdapter
    private lateinit var typeAdapter: ServiceActTypeAdapter

    /**
     * Measured heights of the two filter lists, recorded by the layout listeners when they build
     * the animators.
     */
    private var statusRvHeight = 0
    private var typeRvHeight = 0
    /**
     * Current filters passed to loadAct; null is the id carried by the leading "all" entries, so
     * picking that entry clears the filter.
     */
    private var statusId: Int? = null
    private var typeId: Int? = null

    /**
     * Stay null until the matching layout listener has run; every use goes through ?., so a toggle
     * before then does not start that animator.
     */
    private var statusInAnimator: ObjectAnimator? = null
    private var statusOutAnimator: ObjectAnimator? = null
    private var typeInAnimator: ObjectAnimator? = null
    private var typeOutAnimator: ObjectAnimator? = null

    /**
     * One-based page of the last request; set back to 1 by refresh and by either filter pick, and
     * read by the actLiveData observer to choose between replacing and appending.
     */
    private var page = 1
    private val animDuration = 300L

    override fun TitleListBinding.initView() {
        activityAdapter = ServiceActivityAdapter(emptyList(), true).apply {
            setOnItemClickListener { adapter, _, position ->
                onActivityItemClick(adapter, position)
            }
        }
        activityRv.run {
            adapter = activityAdapter
            layoutManager = LinearLayoutManager(this@ServiceActActivity)
        }
        // Reaching the end of activityRv calls onLoadMore, which asks for the next page with the
        // current filters.
        activityAdapter.setOnLoadMoreListener({ onLoadMore() }, mBinding.activityRv)
        swipe.setOnRefreshListener { onRefresh() }

        statusAdapter = ServiceActTypeAdapter(emptyList()).apply {
            setOnItemClickListener { adapter, _, position ->
                onStatusItemClick(this@initView, adapter, position)
            }
        }
        statusRv.run {
            adapter = statusAdapter
            layoutManager = LinearLayoutManager(this@ServiceActActivity)
        }

        typeAdapter = ServiceActTypeAdapter(emptyList()).apply {
            setOnItemClickListener { adapter, _, position ->
                onTypeItemClick(this@initView, adapter, position)
            }
        }
        typeRv.run {
            adapter = typeAdapter
            layoutManager = LinearLayoutManager(this@ServiceActActivity)
        }
        // The listeners keep running on every layout until their list has both a height and data,
        // then unregister themselves.
        statusRv.viewTreeObserver.addOnGlobalLayoutListener(StatusRvLayoutListener(this))
        typeRv.viewTreeObserver.addOnGlobalLayoutListener(TypeRvLayoutListener(this))
        // Both headers toggle their list; the handler decides whether the other list must close
        // first.
        statusRoot.setOnClickListener { onStatusRootClick(this) }
        typeRoot.setOnClickListener { onTypeRootClick(this) }
    }

    private fun onLoadMore() {
        // Incremented before the request, so the request and the later observer callback both see
        // the new page number.
        page++
        mViewModel.loadAct(pageIndex = page, type = typeId, status = statusId)
    }

    override fun initObserve() {
        mViewModel.stateView.observe(this, object: Observer<StateViewEnum?> {
            override fun onChanged(t: StateViewEnum?) {
                // The pull-to-refresh spinner is shown exactly while the state is LOADING and
                // cleared for any other state or null.
                mBinding.swipe.isRefreshing = t == StateViewEnum.LOADING
            }
        })
        mViewModel.actLiveData.observe(this, object: Observer<ServiceActModel?> {
            override fun onChanged(t: ServiceActModel?) {
                t?.let { model ->
                    if (page == 1) {
                        activityAdapter.setNewData(model.list ?: emptyList())
                    } else {
                        activityAdapter.addData(model.list ?: emptyList())
                    }
                    // A missing pageTotal counts as 0, so any page ends paging; with pageTotal 3,
                    // pages 1 and 2 allow more loading and page 3 calls loadMoreEnd.
                    if (page >= (model.pageTotal ?: 0)) {
                        activityAdapter.loadMoreEnd()
                    } else {
                        activityAdapter.loadMoreComplete()
                    }
                }
            }
        })
        mViewModel.actTypesLiveData.observe(this, object: Observer<List<ServiceActTypeModel>?> {
            override fun onChanged(t: List<ServiceActTypeModel>?) {
                t?.let { list ->
                    val typeList: MutableList<ServiceActTypeModel> = mutableListOf(ServiceActTypeModel(null, getString(R.string.service_all_type)))
                    typeList.addAll(list)
                    typeAdapter.setNewData(typeList)
                }
            }
        })
        mViewModel.actSettingLiveData.observe(this, object: Observer<ServiceActSettingModel?> {
            override fun onChanged(t: ServiceActSettingModel?) {
                t?.let { model ->
                    val typeList: MutableList<ServiceActTypeModel> = mutableListOf(ServiceActTypeModel(null, getString(R.string.service_all_status)))
                    if (model.startAct == true) {
                        typeList.add(ServiceActTypeModel(0, getString(R.string.service_act_nostart)))
                    }
                    if (model.onGoingAct == true) {
                        typeList.add(ServiceActTypeModel(1, getString(R.string.service_act_start)))
                    }
                    if (model.endAct == true) {
                        typeList.add(ServiceActTypeModel(2, getString(R.string.service_act_end)))
                    }
                    statusAdapter.setNewData(typeList)
                }
            }
        })
    }

    override fun initRequestData() {
        // The first request runs with page 1 and both filters null, so every activity is listed.
        mViewModel.loadAct(pageIndex = page, type = typeId, status = statusId)
        mViewModel.loadActSetting()
        mViewModel.loadActType()
    }

    private fun onRefresh() {
        page = 1
        mViewModel.loadAct(pageIndex = page, type = typeId, status = statusId)
    }

    // Once the status list is measured and filled, builds its animators and hides it above its anchor.
    private inner class StatusRvLayoutListener(private val binding: TitleListBinding): ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A zero height or empty data would give animators with no travel or a list that
            // cannot be opened, so setup waits; data set later by the observers causes a new
            // layout pass.
            if (binding.statusRv.height == 0) return
            if (statusAdapter.data.isEmpty()) return
            statusRvHeight = binding.statusRv.height
            setupStatusAnimators()
            // Moving the list up by its own height places it just above its resting spot; with a
            // height of 240 the offset is -240, the same start value as statusInAnimator.
            binding.statusRv.translationY = -statusRvHeight.toFloat()
            binding.statusRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    // Once the type list is measured and filled, builds its animators and hides it above its anchor.
    private inner class TypeRvLayoutListener(private val binding: TitleListBinding): ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.typeRv.height == 0) return
            if (typeAdapter.data.isEmpty()) return
            typeRvHeight = binding.typeRv.height
            setupTypeAnimators()
            binding.typeRv.translationY = -typeRvHeight.toFloat()
            binding.typeRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * A list counts as open only at translation 0, so a list that is mid-slide is treated as
     * closed. The shadow click is reassigned here so it closes whichever list was opened last.
     */
    private fun onStatusRootClick(binding: TitleListBinding) {
        if (statusAdapter.data.isEmpty()) return
        binding.shadowContainer.setOnClickListener { onStatusShadowClick() }
        // With the type list closed, the status list just toggles: in when it is off its rest
        // position, out when it is at 0.
        if (binding.typeRv.translationY != 0F) {
            if (binding.statusRv.translationY != 0F) {
                statusInAnimator?.start()
            } else {
                statusOutAnimator?.start()
            }
        } else {
            // With the type list open, it slides out and then the status list slides in, each
            // taking animDuration.
            AnimatorSet().apply {
                playSequentially(typeOutAnimator, statusInAnimator)
                duration = animDuration
            }.start()
        }
    }

    private fun onStatusShadowClick() {
        statusOutAnimator?.start()
    }

    private fun onStatusItemClick(
        binding: TitleListBinding,
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        val itemData = adapter.getItem(position) as ServiceActTypeModel
        // selection holds a position and item pair; the old row and the new row are both redrawn
        // so the highlight moves to the picked row.
        val lastSelect: Int? = statusAdapter.selection?.first
        statusAdapter.selection = position to itemData
        lastSelect?.let { statusAdapter.notifyItemChanged(it) }
        statusAdapter.notifyItemChanged(position)
        binding.statusTitle.text = itemData.value
        statusId = itemData.id
        // The list closes, the header shows the chosen label, and the first page is reloaded with
        // the new status filter.
        statusOutAnimator?.start()
        page = 1
        mViewModel.loadAct(pageIndex = page, type = typeId, status = statusId)
    }

    /**
     * Mirrors onStatusRootClick with the roles of the two lists swapped.
     */
    private fun onTypeRootClick(binding: TitleListBinding) {
        if (typeAdapter.data.isEmpty()) return
        binding.shadowContainer.setOnClickListener { onTypeShadowClick() }
        // With the status list closed, the type list just toggles; otherwise the status list
        // slides out first and the type list follows.
        if (binding.statusRv.translationY != 0F) {
            if (binding.typeRv.translationY != 0F) {
                typeInAnimator?.start()
            } else {
                typeOutAnimator?.start()
            }
        } else {
            AnimatorSet().apply {
                playSequentially(statusOutAnimator, typeInAnimator)
                duration = animDuration
            }.start()
        }
    }

    private fun onTypeShadowClick() {
        typeOutAnimator?.start()
    }

    private fun onTypeItemClick(
        binding: TitleListBinding,
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        val itemData = adapter.getItem(position) as ServiceActTypeModel
        // Same selection swap as for the status list, applied to the type adapter.
        val lastSelect: Int? = typeAdapter.selection?.first
        typeAdapter.selection = position to itemData
        lastSelect?.let { typeAdapter.notifyItemChanged(it) }
        typeAdapter.notifyItemChanged(position)
        binding.typeTitle.text = itemData.value
        typeId = itemData.id
        typeOutAnimator?.start()
        page = 1
        // Reloads from page 1, so the observer replaces the list instead of appending to it.
        mViewModel.loadAct(pageIndex = page, type = typeId, status = statusId)
    }

    private fun setupStatusAnimators() {
        // Start and end values are taken from the height at setup time and are never rebuilt, so a
        // later change in the list height keeps the first offsets.
        statusInAnimator = ObjectAnimator.ofFloat(mBinding.statusRv, "translationY", -mBinding.statusRv.height.toFloat(), 0F).apply {
            duration = animDuration
            addListener(object: Animator.AnimatorListener {
                // The header's selected state, bold title and shadow are set as soon as sliding in
                // begins, so the shadow can be tapped while the list is still moving.
                override fun onAnimationStart(animation: Animator) {
                    mBinding.statusRoot.isSelected = true
                    mBinding.statusTitle.paint.isFakeBoldText = true
                    mBinding.shadowContainer.setVisible(true)
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        statusOutAnimator = ObjectAnimator.ofFloat(mBinding.statusRv, "translationY", 0F, -mBinding.statusRv.height.toFloat()).apply {
            duration = animDuration
            addListener(object: Animator.AnimatorListener {
                // The header and shadow are reset only when sliding out finishes;
                // onAnimationCancel leaves them as they are.
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.statusRoot.isSelected = false
                    mBinding.statusTitle.paint.isFakeBoldText = false
                    mBinding.shadowContainer.setVisible(false)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    private fun setupTypeAnimators() {
        // Built the same way as the status animators, using the type list's measured height.
        typeInAnimator = ObjectAnimator.ofFloat(mBinding.typeRv, "translationY", -mBinding.typeRv.height.toFloat(), 0F).apply {
            duration = animDuration
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mBinding.typeRoot.isSelected = true
                    mBinding.typeTitle.paint.isFakeBoldText = true
                    mBinding.shadowContainer.setVisible(true)
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        typeOutAnimator = ObjectAnimator.ofFloat(mBinding.typeRv, "translationY", 0F, -mBinding.typeRv.height.toFloat()).apply {
            duration = animDuration
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Resets the type header and hides the shared shadow once the list is fully off
                // its rest position.
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.typeRoot.isSelected = false
                    mBinding.typeTitle.paint.isFakeBoldText = false
                    mBinding.shadowContainer.setVisible(false)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun onActivityItemClick(adapter: BaseQuickAdapter<*, *>,
                                    position: Int) {
        // The row's url goes through StringUtils.normalizeUrl and is then opened in WebActivity.
        val activityBean = adapter.getItem(position) as ServiceActivityModel.ActivityBean
        WebActivity.open(this, StringUtils.normalizeUrl(activityBean.url))
    }
}
