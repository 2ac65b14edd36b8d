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
                // Returns -1 when o1 is the company of the logged-in user and 0 otherwise, so only
                // that company is moved ahead.
                return o1.getCompanyId().equals(activity.loginModel.getCompanyId()) ? -1 : 0;
                
            }
}
