package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity type. WelfareViewModel.submitSignature parses with it.
 */
public class RawEntityType extends h_2<BaseEntity> {
    public final WelfareViewModel this$0;

    public RawEntityType(WelfareViewModel welfareViewModel) {
        this.this$0 = welfareViewModel;
    }
}
