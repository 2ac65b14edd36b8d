package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes h_2's type argument as BaseEntity<String>; the MedalViewModel is only stored.
 */
public class StringTypeToken extends h_2<BaseEntity<String>> {
    public final MedalViewModel medalViewModel;
    public StringTypeToken(MedalViewModel $this) {
        medalViewModel = $this;
    }
}
