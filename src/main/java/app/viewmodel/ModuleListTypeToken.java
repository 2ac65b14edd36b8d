package app.viewmodel;

import f.f.b.c.h_2;

import java.util.List;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.ModuleModel;

/**
 * Fixes h_2's type argument as BaseEntity<List<ModuleModel>>; the view model is only stored.
 */
public class ModuleListTypeToken extends h_2<BaseEntity<List<ModuleModel>>> {
    public final MedalViewModel medalViewModel;
    public ModuleListTypeToken(MedalViewModel $this) {
        medalViewModel = $this;
    }
}
