/*
 * Full-screen list of companies from which the user picks one. setCompanies decides the first
 * choice, onCreate seeds the adapter with that index, taps on a row update the selected field, and
 * the confirm button hands that field to the listener. Confirming does not close the dialog, so
 * the caller has to dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.home.ui.CompanyAdapter;
import app.binding.ConfirmDialogBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.NormalCompanyInfo;

public class CompanySelectDialog extends AlertDialog {

    public Context context;

    public List<NormalCompanyInfo> companies;

    /**
     * Company that confirm will report; it comes from setCompanies and is replaced on each row
     * tap.
     */
    public NormalCompanyInfo selected;

    public int selectedIndex;

    public CompanySelectListener listener;

    public interface CompanySelectListener {

        void onCompanySelected(NormalCompanyInfo companyInfo);
    }

    public CompanySelectDialog(Context context, int themeResId, List<NormalCompanyInfo> companies) {
        super(context, themeResId);
        setCompanies(context, companies);
    }

    /**
     * The list must not be null. The last item flagged as selected wins. If none is flagged,
     * selectedIndex keeps its earlier value (0 at first) and the company there is selected.
     */
    public void setCompanies(Context context, List<NormalCompanyInfo> companies) {
        this.context = context;
        this.companies = companies;
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).isSelect()) {
                selected = companies.get(i);
                selectedIndex = i;
            }
        }
        // Runs only when no item is flagged; on an empty list selected stays null and confirm
        // reports null.
        if (selected == null && !companies.isEmpty()) {
            selected = companies.get(selectedIndex);
        }
    }

    public void setListener(CompanySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfirmDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.confirm_dialog, null, false);
        setContentView(binding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rv.setLayoutManager(layoutManager);
        CompanyAdapter adapter = new CompanyAdapter(companies);
        // Seeding the adapter's position makes the highlighted row match the company that confirm
        // would report before any tap.
        adapter.selectedPosition = selectedIndex;
        adapter.setListener(company -> {
            // The refresh and the new choice are applied on a later pass of the list's message
            // queue, not inside the adapter callback itself.
            binding.rv.post(() -> {
                adapter.notifyDataSetChanged();
                selected = company;
                binding.executePendingBindings();
            });
        });
        binding.rv.setAdapter(adapter);
        binding.confirmBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCompanySelected(selected);
            }
        });
        // Stretching the window to both screen edges overrides the theme's default dialog size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}
