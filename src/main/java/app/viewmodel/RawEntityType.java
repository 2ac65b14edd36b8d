/*
 * Captures the raw BaseEntity type for Gson, with no type argument, and keeps the WelfareViewModel
 * it was built with.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

public class RawEntityType extends TypeToken<BaseEntity> {
    public final WelfareViewModel welfareViewModel;

    public RawEntityType(WelfareViewModel welfareViewModel) {
        this.welfareViewModel = welfareViewModel;
    }
}
