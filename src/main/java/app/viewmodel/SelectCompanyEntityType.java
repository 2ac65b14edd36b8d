/*
 * Captures BaseEntity<SelectCompanyModel> through TypeToken subclassing, so CompanySearchViewModel
 * can hand Gson a fully generic Type. It keeps the view model passed in.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.SelectCompanyModel;

public class SelectCompanyEntityType extends TypeToken<BaseEntity<SelectCompanyModel>> {
    public final CompanySearchViewModel companySearchViewModel;

    public SelectCompanyEntityType(CompanySearchViewModel companySearchViewModel) {
        this.companySearchViewModel = companySearchViewModel;
    }
}
