/*
 * Single-choice company list in which each row's checkbox only displays the choice.
 * mCheckedPosition starts at 0, so the first row shows checked, and it drives each bind. A tap on
 * the companyChk view records the tapped position and reports that row's CompanyInfo to the
 * listener. The tap, setCheckedPosition and setList do not call any notify method, so rows show
 * the new state only when the caller refreshes the adapter.
 */
package meta.uemapp.gfy.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.ItemCompanyBinding;
import meta.uemapp.gfy.model.CompanyInfo;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {
    private List<CompanyInfo> mList;

    private int mCheckedPosition = 0;

    private OnCompanyCheckedListener mListener;

    public CompanyAdapter(List<CompanyInfo> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCompanyBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_company, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding uses position, while the click handler reads getAdapterPosition at tap time.
        CompanyInfo info = mList.get(position);
        holder.mBinding.setInfo(info);
        holder.mBinding.chk.setChecked(mCheckedPosition == position);
        // Disabled so the checkbox cannot toggle itself; its state comes only from
        // mCheckedPosition.
        holder.mBinding.chk.setEnabled(false);
        holder.mBinding.companyChk.setOnClickListener(v -> {
            // During a pending adapter update this can be RecyclerView.NO_POSITION (-1), which
            // matches no row.
            mCheckedPosition = holder.getAdapterPosition();

            if (mListener != null) {
                mListener.onCompanyChecked(info);
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setCheckedPosition(int position) {
        mCheckedPosition = position;
    }

    public void setList(List<CompanyInfo> list) {
        mList = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemCompanyBinding mBinding;

        public ViewHolder(@NonNull ItemCompanyBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnCompanyCheckedListener {
        void onCompanyChecked(CompanyInfo info);
    }

    public void setListener(OnCompanyCheckedListener listener) {
        mListener = listener;
    }
}
