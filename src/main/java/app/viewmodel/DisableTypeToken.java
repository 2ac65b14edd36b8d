package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes TypeToken's type argument as BaseEntity<String> for HomeViewModel.disable.
 */
public class DisableTypeToken extends TypeToken<BaseEntity<String>> {
    public final HomeViewModel homeViewModel;
    public DisableTypeToken(HomeViewModel $this) {
        homeViewModel = $this;
    }
}
