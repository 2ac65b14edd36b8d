package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes TypeToken's type argument as BaseEntity<String> for HomeViewModel.setPwd.
 */
public class SetPwdTypeToken extends TypeToken<BaseEntity<String>> {
    public final HomeViewModel homeViewModel;
    public SetPwdTypeToken(HomeViewModel $this) {
        homeViewModel = $this;
    }
}
