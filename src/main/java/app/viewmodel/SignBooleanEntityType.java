package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<Boolean> as its type argument and keeps a MedalViewModel reference.
 */
public class SignBooleanEntityType extends h_2<BaseEntity<Boolean>> {
    public final MedalViewModel this$0;

    public SignBooleanEntityType(MedalViewModel medalViewModel) {
        this.this$0 = medalViewModel;
    }
}
