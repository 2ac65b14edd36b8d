package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.SelectCompanyModel;

/**
 * Carries BaseEntity<SelectCompanyModel> as its type argument.
 * CompanySearchViewModel.searchCompanies parses with it.
 */
public class SelectCompanyEntityType extends h_2<BaseEntity<SelectCompanyModel>> {
    public final CompanySearchViewModel this$0;

    public SelectCompanyEntityType(CompanySearchViewModel companySearchViewModel) {
        this.this$0 = companySearchViewModel;
    }
}
