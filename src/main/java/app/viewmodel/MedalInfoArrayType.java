/*
 * Captures BaseArrayEntity<MsgMedalModel.MsgMedalInfo> as a runtime Type, so Gson builds
 * MsgMedalInfo elements rather than generic maps. It holds the MedalViewModel passed in.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseArrayEntity;
import meta.uemapp.gfy.model.MsgMedalModel;

public class MedalInfoArrayType extends TypeToken<BaseArrayEntity<MsgMedalModel.MsgMedalInfo>> {
    public final MedalViewModel medalViewModel;

    public MedalInfoArrayType(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
