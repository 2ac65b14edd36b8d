package app.viewmodel;

import com.google.common.reflect.TypeToken;

import java.util.List;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ModuleModel;

/**
 * Fixes TypeToken's type argument as BaseEntity<List<ModuleModel>>; the view model is only stored.
 */
public class ModuleListTypeToken extends TypeToken<BaseEntity<List<ModuleModel>>> {
    public final MedalViewModel medalViewModel;
    public ModuleListTypeToken(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
