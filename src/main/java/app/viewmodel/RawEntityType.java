package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity type. WelfareViewModel.submitSignature parses with it.
 */
public class RawEntityType extends TypeToken<BaseEntity> {
    public final WelfareViewModel this$0;

    public RawEntityType(WelfareViewModel welfareViewModel) {
        this.this$0 = welfareViewModel;
    }
}
