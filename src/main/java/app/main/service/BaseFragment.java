/*
 * Gives subclass fragments a shared context, a loading dialog created on first use, page tracking
 * and status-bar setup. onAttach stores the context that showLoading later needs to build the
 * dialog, so showLoading must come after attach. On each resume the page start is reported under
 * the class's simple name and the status bar is reset. On each pause the page end is reported.
 * Neither report is made when the class carries NotTracker.
 */
package app.main.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import meta.uemapp.common.utils.LoadingDialog;
import meta.uemapp.tracker.NotTracker;
import meta.uemapp.tracker.Tracker;

public class BaseFragment extends Fragment  {

    public Context context;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * 加载动画
     */
    public LoadingDialog loadingDialog;

    public void hideLoading(){
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void showLoading(){
        // The dialog is built once and reused on later calls; hideLoading does nothing before the
        // first showLoading.
        if(loadingDialog == null)
            loadingDialog = new LoadingDialog(context);

        loadingDialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();

        if(!this.getClass().isAnnotationPresent(NotTracker.class)) {
            Tracker.INSTANCE.pageEnd(this.getClass().getSimpleName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!this.getClass().isAnnotationPresent(NotTracker.class)) {
            Tracker.INSTANCE.pageStart(this.getArguments(), this.getClass().getSimpleName());
        }

        // 初始化状态栏
        this.initStatusBar();
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        //绑定状态栏
        ImmersionBar.with(requireActivity())
                .reset()
                .statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }
}
