package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.SortModel;
import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<SortModel>, the department list. LoginViewModel2 parses with it.
 */
public class SortEntityTypeToken extends TypeToken<BaseEntity<SortModel>> {
    public final LoginViewModel2 loginViewModel2;
    public SortEntityTypeToken(LoginViewModel2 loginViewModel2) {
        this.loginViewModel2 = loginViewModel2;
    }
}
