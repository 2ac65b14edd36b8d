package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ServiceTitleModel;

/**
 * Fixes h_2's type argument as BaseEntity<ServiceTitleModel>; the view model is only stored.
 */
public class ServiceTitleTypeToken extends h_2<BaseEntity<ServiceTitleModel>> {
    public final MedalViewModel medalViewModel;
    public ServiceTitleTypeToken(MedalViewModel $this) {
        medalViewModel = $this;
    }
}
