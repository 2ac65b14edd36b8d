package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseArrayEntity;
import meta.uemapp.gfy.model.WelfareModel;

/**
 * Carries BaseArrayEntity<WelfareModel> as its type argument. Used by
 * WelfareViewModel.loadWelfareList.
 */
public class WelfareArrayEntityType extends h_2<BaseArrayEntity<WelfareModel>> {
    public final WelfareViewModel this$0;

    public WelfareArrayEntityType(WelfareViewModel welfareViewModel) {
        this.this$0 = welfareViewModel;
    }
}
