package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Fixes TypeToken's type argument as BaseEntity<String>; the MedalViewModel is only stored.
 * HomeViewModel and WelfareViewModel use the constructor without one.
 */
public class StringTypeToken extends TypeToken<BaseEntity<String>> {
    public final MedalViewModel medalViewModel;
    public StringTypeToken(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }

    public StringTypeToken() {
        this(null);
    }
}
