/*
 * Captures BaseEntity<Boolean> as a runtime Type for Gson parsing, and holds the MedalViewModel it
 * was given.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

public class SignBooleanEntityType extends TypeToken<BaseEntity<Boolean>> {
    public final MedalViewModel medalViewModel;

    public SignBooleanEntityType(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
