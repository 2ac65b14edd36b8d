package app.ui.callbacks;

import java.util.Comparator;

import meta.uemapp.gfy.activity.SelectCompanyActivity;
import meta.uemapp.gfy.model.CompanyInfo;

public class CompanySelectedFirstComparator implements Comparator<CompanyInfo> {
    public final SelectCompanyActivity activity;
    
    public CompanySelectedFirstComparator(SelectCompanyActivity activity) {
        this.activity = activity;
    }
    
    @Override
            public int compare(CompanyInfo o1, CompanyInfo o2) {
                // Returns -1 when only o1 is the company of the logged-in user, 1 when only o2 is,
                // and 0 otherwise, so only that company is moved ahead.
                String companyId = activity.loginModel.getCompanyId();
                boolean first = companyId != null && companyId.equals(o1.getCompanyId());
                boolean second = companyId != null && companyId.equals(o2.getCompanyId());
                return first == second ? 0 : (first ? -1 : 1);
                
            }
}
