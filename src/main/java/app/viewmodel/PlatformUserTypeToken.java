package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<UserModel>, the WeChat login reply. LoginViewModel2 parses with it.
 */
public class PlatformUserTypeToken extends TypeToken<BaseEntity<UserModel>> {
    public final LoginViewModel2 loginViewModel2;
    public PlatformUserTypeToken(LoginViewModel2 $this) {
        loginViewModel2 = $this;
    }
}
