package app.viewmodel;

import f.f.b.c.h_2;

import meta.uemapp.gfy.model.BaseArrayEntity;
import meta.uemapp.gfy.model.MsgMedalModel;

/**
 * Carries BaseArrayEntity<MsgMedalModel.MsgMedalInfo> as its type argument and keeps a
 * MedalViewModel reference.
 */
public class MedalInfoArrayType extends h_2<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>> {
    public final MedalViewModel this$0;

    public MedalInfoArrayType(MedalViewModel medalViewModel) {
        this.this$0 = medalViewModel;
    }
}
