package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries BaseEntity<String> as its type argument. WelfareViewModel.loadPopupDetail parses with it.
 */
public class PopupDetailEntityType extends TypeToken<BaseEntity<String>> {
    public final WelfareViewModel this$0;

    public PopupDetailEntityType(WelfareViewModel welfareViewModel) {
        this.this$0 = welfareViewModel;
    }
}
