package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes TypeToken's type argument as raw BaseEntity for the send-code reply.
 */
public class SendCodeTypeToken extends TypeToken<BaseEntity> {
    public final AccountViewModel accountViewModel;
    public SendCodeTypeToken(AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
    }
}
