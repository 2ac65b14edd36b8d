package app.viewmodel;

import com.google.common.reflect.TypeToken;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * Carries the raw BaseEntity of the department save. LoginViewModel2 parses with it.
 */
public class DepartmentTypeToken extends TypeToken<BaseEntity> {
    public final LoginViewModel2 loginViewModel2;
    public DepartmentTypeToken(LoginViewModel2 $this) {
        loginViewModel2 = $this;
    }
}
