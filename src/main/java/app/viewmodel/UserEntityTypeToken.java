package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<UserModel>, the confirm-login and WeChat login replies. LoginViewModel2 parses
 * with it.
 */
public class UserEntityTypeToken extends TypeToken<BaseEntity<UserModel>> {
    public final LoginViewModel2 loginViewModel2;
    public UserEntityTypeToken(LoginViewModel2 loginViewModel2) {
        this.loginViewModel2 = loginViewModel2;
    }
}
