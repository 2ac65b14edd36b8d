package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Same type argument as StringTypeToken, BaseEntity<String>; only the view model is stored.
 */
public class MessageTypeToken extends h_2<BaseEntity<String>> {
    public final MedalViewModel medalViewModel;
    public MessageTypeToken(MedalViewModel $this) {
        medalViewModel = $this;
    }
}
