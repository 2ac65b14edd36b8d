/*
 * Keeps the context given at attach time and builds one lazily created loading dialog on it,
 * reused across show and hide calls.
 */
package meta.uemapp.gfy.fragment;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import meta.uemapp.gfy.R;

public class BaseFragment extends Fragment {
    private ProgressDialog mProgressDialog;

    /**
     * Null until onAttach, so the loading dialog can be built only after that.
     */
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    /**
     * Default text is set only on creation, so a dialog first made by the other overload keeps its
     * last message.
     */
    protected void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, R.style.BaseDialog);
            mProgressDialog.setMessage("加载中...");
        }

        mProgressDialog.show();
    }

    protected void showLoading(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, R.style.BaseDialog);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    protected void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

}
