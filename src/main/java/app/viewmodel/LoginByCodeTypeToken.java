package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes TypeToken's type argument as raw BaseEntity for the code-login reply.
 */
public class LoginByCodeTypeToken extends TypeToken<BaseEntity> {
    public final AccountViewModel accountViewModel;
    public LoginByCodeTypeToken(AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
    }
}
