/*
 * Shows companies with a read-only check box and one checked row, which defaults to the first row
 * because selectedPosition starts at 0. A tap on a row's companyChk view records that row as
 * selected and hands its company info to the listener. Check marks are drawn from selectedPosition
 * each time a row is bound.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.CompanyItemBinding2;

import meta.uemapp.gfy.model.NormalCompanyInfo;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyHolder> {
    public List<NormalCompanyInfo> companies ;
    public CompanySelectListener listener ;
    /**
     * Starts at 0, so the first company shows checked before any tap. With an empty list no row
     * matches.
     */
    public int selectedPosition = 0 ;
    public CompanyAdapter(List<NormalCompanyInfo> companies) {
        this.companies = companies;
    }

    public static class CompanyHolder extends RecyclerView.ViewHolder {
        public CompanyItemBinding2 binding ;
        public CompanyHolder(@NonNull CompanyItemBinding2 itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    public interface CompanySelectListener {
        void onCompanySelected(NormalCompanyInfo info) ;
    }

    public void setListener(CompanySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return companies.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyHolder holder, int position) {
        NormalCompanyInfo info = companies.get(holder.getAdapterPosition());
        holder.binding.setInfo(info);
        holder.binding.chk.setChecked(selectedPosition == holder.getAdapterPosition());
        // Disabled so the check box can't be toggled directly; selection goes through the
        // companyChk click handler below.
        holder.binding.chk.setEnabled(false);
        holder.binding.companyChk.setOnClickListener((v)->{
            // Only the index is stored here. Check marks change when each row is next bound.
            selectedPosition = holder.getAdapterPosition() ;
            if(listener != null) {
                listener.onCompanySelected(info);
            }
        });
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public CompanyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CompanyItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_normal_company,parent, false);
        return new CompanyHolder(binding);
    }
}
