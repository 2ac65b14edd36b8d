package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes h_2's type argument as raw BaseEntity for the code-login reply.
 */
public class LoginByCodeTypeToken extends h_2<BaseEntity> {
    public final AccountViewModel accountViewModel;
    public LoginByCodeTypeToken(AccountViewModel $this) {
        accountViewModel = $this;
    }
}
