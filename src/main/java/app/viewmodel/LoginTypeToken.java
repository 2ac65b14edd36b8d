package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes h_2's type argument as raw BaseEntity for the login reply.
 */
public class LoginTypeToken extends h_2<BaseEntity> {
    public final AccountViewModel accountViewModel;
    public LoginTypeToken(AccountViewModel $this) {
        accountViewModel = $this;
    }
}
