package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<LoginModel>, the CheckLoginInfo reply. LoginViewModel2 parses with it.
 */
public class LoginEntityTypeToken extends TypeToken<BaseEntity<LoginModel>> {
    public final LoginViewModel2 loginViewModel2;
    public LoginEntityTypeToken(LoginViewModel2 loginViewModel2) {
        this.loginViewModel2 = loginViewModel2;
    }
}
