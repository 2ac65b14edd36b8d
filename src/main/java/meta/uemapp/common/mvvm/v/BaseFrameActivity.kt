/*
 * Base activity for the MVVM screens: it builds the view binding, installs its root as content,
 * styles the system bars, then runs the FrameView hooks in a fixed order. The order is initView on
 * the binding, then initObserve, then initRequestData, so observers exist before any request can
 * publish data. Subclasses supply the ViewModel. They can override the status bar and loading
 * dialog behaviour. The loading dialog is created on first use, reused afterwards and dismissed on
 * destroy.
 */
package meta.uemapp.common.mvvm.v

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.common.utils.BindingReflex
import meta.uemapp.common.utils.LoadingDialog

abstract class BaseFrameActivity<VB : ViewBinding, VM : BaseViewModel> : androidx.appcompat.app.AppCompatActivity(), FrameView<VB> {

    /**
     * Built on first access with no locking, so it must only be touched from the main thread; the
     * first access is in onCreate.
     */
    val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        BindingReflex.reflexViewBinding(javaClass, layoutInflater)
    }

    abstract val mViewModel: VM

    var mLoadingDialog: LoadingDialog? = null

    open fun showLoadingDialog(msg: String? = null) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog?.setMsg(msg)
        mLoadingDialog?.show()
    }

    /**
     * Logs raw screen coordinates each time a finger lifts, then passes the event on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                Log.i("tracker--dispatchTouchEvent","${ev.rawX}_${ev.rawY}")
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun hidLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissing before super keeps the dialog from outliving the activity's window.
        hidLoadingDialog()
        super.onDestroy()
    }


    /**
     * 初始化状态栏
     */
    open fun initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initStatusBar()
        mBinding.initView()
        initObserve()
        initRequestData()
    }
}
