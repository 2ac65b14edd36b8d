/*
 * Subclassing Guava's TypeToken fixes BaseEntity<Boolean> as a runtime Type, so Gson can parse
 * into that generic shape.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

public class BooleanEntityType extends TypeToken<BaseEntity<Boolean>> {
    public final MedalViewModel medalViewModel;

    public BooleanEntityType(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
