package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.EnableModel;
import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<EnableModel>, the first-login check reply (ArrayValue and enabled). LoginViewModel2 parses with it.
 */
public class CheckAccountTypeToken extends TypeToken<BaseEntity<EnableModel>> {
    public final LoginViewModel2 loginViewModel2;
    public CheckAccountTypeToken(LoginViewModel2 loginViewModel2) {
        this.loginViewModel2 = loginViewModel2;
    }
}
