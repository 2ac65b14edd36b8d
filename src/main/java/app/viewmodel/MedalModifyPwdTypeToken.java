/*
 * Captures BaseEntity<ModifyPwdModel> as a Guava TypeToken so getType() gives Gson the full
 * generic type; the MedalViewModel is only stored.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ModifyPwdModel;

public class MedalModifyPwdTypeToken extends TypeToken<BaseEntity<ModifyPwdModel>> {
    public final MedalViewModel medalViewModel;
    public MedalModifyPwdTypeToken(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
