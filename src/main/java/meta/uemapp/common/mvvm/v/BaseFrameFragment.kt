/*
 * Base fragment for the MVVM screens, which does not defer loading. It inflates the binding in
 * onCreateView and drops it in onDestroyView. It then runs the same FrameView sequence as the
 * activity base in onViewCreated: initView, initObserve, initRequestData. Status bar styling is
 * applied only once the host activity exists and the fragment is both marked visible and not
 * hidden. It is re-checked each time the hidden state flips.
 */
package meta.uemapp.common.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.common.utils.BindingReflex
import meta.uemapp.common.utils.LoadingDialog

/**
 * 非懒加载 Fragment 基类
 * @param VB ViewBinding 类型
 * @param VM ViewModel 类型
 */
abstract class BaseFrameFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), FrameView<VB> {

    /**
     * Non-null only between onCreateView and onDestroyView; reading mBinding outside that span
     * throws a NullPointerException.
     */
    private var _binding: VB? = null

    val mBinding: VB
        get() = _binding!!

    abstract val mViewModel: VM

    var mLoadingDialog: LoadingDialog? = null

    open fun showLoadingDialog(msg: String? = null) {
        if (mLoadingDialog == null) {
            // requireContext throws if the fragment is not attached, so call this only while
            // attached.
            mLoadingDialog = LoadingDialog(requireContext())
        }
        mLoadingDialog?.setMsg(msg)
        mLoadingDialog?.show()
    }

    open fun hidLoadingDialog() {
        mLoadingDialog?.dismiss()
    }


    /**
     * fragment 使用初始化状态栏
     */
    var mIsActivityCreated = false


    open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.white)
            .navigationBarColor(android.R.color.white)
            .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .init()
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the check so the first initFragmentStatusBar call can pass.
        mIsActivityCreated = true
        initFragmentStatusBar()
    }

    private fun initFragmentStatusBar() {
        if (mIsActivityCreated && userVisibleHint && !isHidden) {
            //Fragment 状态栏处理
            initStatusBar()
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BindingReflex.reflexViewBinding(javaClass, layoutInflater)
        return _binding?.root
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold views after they are destroyed while it stays
        // alive.
        _binding = null
    }

    override
    fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a previously hidden fragment reapplies its status bar styling here.
        initFragmentStatusBar()
    }

    override
    fun onPause() {
        super.onPause()
    }

    override
    fun onResume() {
        super.onResume()
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.initView()
        initObserve()
        initRequestData()
    }

}
