/*
 * Lets the user pick one company from a list and confirm the choice. Every constructor runs init,
 * which finds the starting choice. onCreate hands the list and that position to
 * NormalCompanyAdapter, each item click replaces the current choice, and the confirm button passes
 * the current choice to the listener. The dialog does not dismiss itself on confirm, so the
 * listener decides when it closes.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.adapter.NormalCompanyAdapter;
import meta.uemapp.gfy.databinding.DialogNormalCompanyBinding;
import meta.uemapp.gfy.model.NormalCompanyInfo;

public class NormalCompanyDialog extends AlertDialog {
    public NormalCompanyDialog(Context context, List<NormalCompanyInfo> list) {
        super(context);
        init(context, list);
    }

    public NormalCompanyDialog(Context context, int themeResId, List<NormalCompanyInfo> list) {
        super(context, themeResId);
        init(context, list);
    }

    public NormalCompanyDialog(Context context, boolean cancelable, OnCancelListener cancelListener, List<NormalCompanyInfo> list) {
        super(context, cancelable, cancelListener);
        init(context, list);
    }

    Context mContext;
    List<NormalCompanyInfo> mList;
    /**
     * The current choice; it is null only when the list is empty.
     */
    NormalCompanyInfo mNormalCompanyInfo;
    /**
     * Index of the starting choice, defaulting to 0.
     */
    int mPositionInit;
    public interface OnConfirmListener {
        void onConfirm(NormalCompanyInfo normalCompanyInfo);
    }

    OnConfirmListener mListener;

    public void setListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public void init(Context context, List<NormalCompanyInfo> infoList) {
        mContext = context;
        mList = infoList;
        // Scans every item, so when several are flagged as selected the last one wins. For flags
        // false, true, true the choice is the third item, at index 2.
        for(int i = 0; i < infoList.size(); i++) {
            if(infoList.get(i).isSelect()) {
                mNormalCompanyInfo = infoList.get(i);
                mPositionInit = i;
            }
        }
        // When no item is flagged, mPositionInit is still 0, so the first item becomes the choice.
        // An empty list leaves the choice null, and confirm then passes null.
        if(mNormalCompanyInfo == null && !infoList.isEmpty()) {
            mNormalCompanyInfo = infoList.get(mPositionInit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogNormalCompanyBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_normal_company, null, false);
        setContentView(binding.getRoot());

        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        NormalCompanyAdapter adapter = new NormalCompanyAdapter(mList);
        // Seeds the adapter's checked row so the highlight matches the starting choice.
        adapter.mCheckedPosition = mPositionInit;
        // The update is posted to the RecyclerView so the refresh runs after the current click has
        // been handled, not during it.
        adapter.setListener(item -> binding.rv.post(() -> {
            adapter.notifyDataSetChanged();
            mNormalCompanyInfo = item;
            binding.executePendingBindings();
        }));
        binding.rv.setAdapter(adapter);

        binding.confirmBtn.setOnClickListener(view -> {
            if(mListener != null) {
                mListener.onConfirm(mNormalCompanyInfo);
            }
        });

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}
