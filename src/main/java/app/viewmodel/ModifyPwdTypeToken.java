/*
 * Subclassing keeps the generic argument that a plain class literal would lose, so Gson builds a
 * typed ModifyPwdModel payload instead of maps.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ModifyPwdModel;

/**
 * Fixes TypeToken's type argument as BaseEntity<ModifyPwdModel> for HomeViewModel.modifyPwd.
 */
public class ModifyPwdTypeToken extends TypeToken<BaseEntity<ModifyPwdModel>> {
    public final HomeViewModel homeViewModel;
    public ModifyPwdTypeToken(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }
}
