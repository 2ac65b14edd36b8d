package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ScanModel;

/**
 * Fixes TypeToken's type argument as BaseEntity<ScanModel>; the view model is only stored.
 */
public class ScanModelTypeToken extends TypeToken<BaseEntity<ScanModel>> {
    public final MedalViewModel medalViewModel;
    public ScanModelTypeToken(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
