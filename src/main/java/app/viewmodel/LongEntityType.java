/*
 * A Guava TypeToken subclass that captures BaseEntity<Long> as a runtime Type for Gson, and keeps
 * the WelfareViewModel it was built with.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

public class LongEntityType extends TypeToken<BaseEntity<Long>> {
    public final WelfareViewModel welfareViewModel;

    public LongEntityType(WelfareViewModel welfareViewModel) {
        this.welfareViewModel = welfareViewModel;
    }
}
