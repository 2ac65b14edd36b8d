package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity of the company switch. LoginViewModel2 parses with it.
 */
public class DefaultCompanyTypeToken extends TypeToken<BaseEntity> {
    public final LoginViewModel2 loginViewModel2;
    public DefaultCompanyTypeToken(LoginViewModel2 $this) {
        loginViewModel2 = $this;
    }
}
