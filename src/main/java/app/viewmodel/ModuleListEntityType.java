/*
 * Captures BaseEntity<List<ModuleModel>> through TypeToken subclassing, so Gson can fill a typed
 * list of ModuleModel. It keeps a MedalViewModel reference.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import java.util.List;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ModuleModel;

public class ModuleListEntityType extends TypeToken<BaseEntity<List<ModuleModel>>> {
    public final MedalViewModel medalViewModel;

    public ModuleListEntityType(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
