package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity of the company-id update. LoginViewModel2 parses with it.
 */
public class UserCompanyTypeToken extends TypeToken<BaseEntity> {
    public final LoginViewModel2 loginViewModel2;
    public UserCompanyTypeToken(LoginViewModel2 $this) {
        loginViewModel2 = $this;
    }
}
