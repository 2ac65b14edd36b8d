package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes TypeToken's type argument as raw BaseEntity for the login reply.
 */
public class LoginTypeToken extends TypeToken<BaseEntity> {
    public final AccountViewModel accountViewModel;
    public LoginTypeToken(AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
    }
}
