/*
 * Lists companies with exactly one row shown as checked, the one at mCheckedPosition, which is the
 * first row by default. The checkboxes are display-only. A click on a row's companyChk view
 * records that row's position and passes its company to the listener.
 */
package meta.uemapp.gfy.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import meta.uemapp.gfy.R;
import app.binding.CompanyItemBinding2;
import meta.uemapp.gfy.model.NormalCompanyInfo;

public class NormalCompanyAdapter extends RecyclerView.Adapter<NormalCompanyAdapter.ViewHolder> {

    private List<NormalCompanyInfo> mList;
    /**
     * Public so callers can read or preset the checked row; it starts at 0, so the first company
     * is checked at first.
     */
    public int mCheckedPosition = 0;
    private OnItemClickedListener mListener;

    public NormalCompanyAdapter(List<NormalCompanyInfo> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CompanyItemBinding2 mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_normal_company, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NormalCompanyInfo info = mList.get(holder.getAdapterPosition());
        holder.mBinding.setInfo(info);

        // The checked state comes only from mCheckedPosition, and disabling the box stops a touch
        // from toggling it on its own.
        holder.mBinding.chk.setChecked(mCheckedPosition == holder.getAdapterPosition());
        holder.mBinding.chk.setEnabled(false);
        holder.mBinding.companyChk.setOnClickListener(v -> {
            // The checkmarks read this value the next time rows are bound.
            mCheckedPosition = holder.getAdapterPosition();

            if (mListener != null)
                mListener.onClick(info);
        });

        // Applies setInfo now rather than on the next frame, so the row is measured with its data.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickedListener {
        void onClick(NormalCompanyInfo info);
    }

    public void setListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CompanyItemBinding2 mBinding;

        public ViewHolder(@NonNull CompanyItemBinding2 binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
