/*
 * Captures BaseEntity<WelfareMedalModel> through TypeToken subclassing for Gson parsing, and holds
 * the WelfareViewModel passed in.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.WelfareMedalModel;

public class WelfareMedalEntityType extends TypeToken<BaseEntity<WelfareMedalModel>> {
    public final WelfareViewModel welfareViewModel;

    public WelfareMedalEntityType(WelfareViewModel welfareViewModel) {
        this.welfareViewModel = welfareViewModel;
    }
}
