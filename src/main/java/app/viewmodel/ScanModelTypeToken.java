package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ScanModel;

/**
 * Fixes h_2's type argument as BaseEntity<ScanModel>; the view model is only stored.
 */
public class ScanModelTypeToken extends h_2<BaseEntity<ScanModel>> {
    public final MedalViewModel medalViewModel;
    public ScanModelTypeToken(MedalViewModel $this) {
        medalViewModel = $this;
    }
}
