package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ModifyPwdModel;

/**
 * Same type argument as ModifyPwdTypeToken, but it holds a MedalViewModel instead.
 */
public class MedalModifyPwdTypeToken extends h_2<BaseEntity<ModifyPwdModel>> {
    public final MedalViewModel medalViewModel;
    public MedalModifyPwdTypeToken(MedalViewModel $this) {
        medalViewModel = $this;
    }
}
