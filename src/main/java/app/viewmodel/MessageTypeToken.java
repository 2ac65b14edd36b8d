/*
 * Captures BaseEntity<String> as a Guava TypeToken for Gson parsing; the MedalViewModel argument
 * is only kept in a field.
 */
package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

public class MessageTypeToken extends TypeToken<BaseEntity<String>> {
    public final MedalViewModel medalViewModel;
    public MessageTypeToken(MedalViewModel medalViewModel) {
        this.medalViewModel = medalViewModel;
    }
}
