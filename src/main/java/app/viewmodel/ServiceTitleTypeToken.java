package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ServiceTitleModel;

/**
 * Fixes TypeToken's type argument as BaseEntity<ServiceTitleModel>; the view model is only stored.
 */
public class ServiceTitleTypeToken extends TypeToken<BaseEntity<ServiceTitleModel>> {
    public final MedalViewModel medalViewModel;
    public ServiceTitleTypeToken(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
