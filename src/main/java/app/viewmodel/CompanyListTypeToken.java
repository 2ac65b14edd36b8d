package app.viewmodel;

import com.google.common.reflect.TypeToken;

import java.util.List;

import meta.uemapp.gfy.model.NormalCompanyInfo;
import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<List<NormalCompanyInfo>>, the user's companies. LoginViewModel2 parses with it.
 */
public class CompanyListTypeToken extends TypeToken<BaseEntity<List<NormalCompanyInfo>>> {
    public final LoginViewModel2 loginViewModel2;
    public CompanyListTypeToken(LoginViewModel2 loginViewModel2) {
        this.loginViewModel2 = loginViewModel2;
    }
}
