package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<Long> as its type argument. WelfareViewModel.loadWelfareTotal parses with it.
 */
public class LongEntityType extends h_2<BaseEntity<Long>> {
    public final WelfareViewModel this$0;

    public LongEntityType(WelfareViewModel welfareViewModel) {
        this.this$0 = welfareViewModel;
    }
}
