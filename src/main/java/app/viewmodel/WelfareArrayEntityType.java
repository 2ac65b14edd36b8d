/*
 * Captures BaseArrayEntity<WelfareModel> as a runtime Type, so Gson fills WelfareModel elements.
 * It keeps the WelfareViewModel it was built with.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseArrayEntity;
import meta.uemapp.gfy.model.WelfareModel;

public class WelfareArrayEntityType extends TypeToken<BaseArrayEntity<WelfareModel>> {
    public final WelfareViewModel welfareViewModel;

    public WelfareArrayEntityType(WelfareViewModel welfareViewModel) {
        this.welfareViewModel = welfareViewModel;
    }
}
