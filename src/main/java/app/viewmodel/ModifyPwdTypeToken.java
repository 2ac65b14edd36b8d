package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ModifyPwdModel;

/**
 * Fixes h_2's type argument as BaseEntity<ModifyPwdModel> for HomeViewModel.modifyPwd.
 */
public class ModifyPwdTypeToken extends h_2<BaseEntity<ModifyPwdModel>> {
    public final HomeViewModel homeViewModel;
    public ModifyPwdTypeToken(HomeViewModel $this) {
        homeViewModel = $this;
    }
}
