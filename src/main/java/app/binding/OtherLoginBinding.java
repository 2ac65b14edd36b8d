/*
 * Abstract binding for the login_other_type layout, exposing a LinearLayout otherLogin and an
 * ImageView wxLogin with no model variable. LoginActivityBinding holds an instance of it as the
 * nested binding for its included section. The static inflate and bind overloads funnel into
 * ViewDataBinding with that same layout id. The short forms use
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OtherLoginBinding extends ViewDataBinding {

    public final android.widget.LinearLayout otherLogin;
    public final android.widget.ImageView wxLogin;

    /**
     * Stores the two views handed over by a subclass once the base class is set up.
     */
    public OtherLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout otherLogin
        , android.widget.ImageView wxLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otherLogin = otherLogin;
        this.wxLogin = wxLogin;
    }

    /**
     * Adds the default component and keeps the caller's root and attach choice.
     */
    public static OtherLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OtherLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OtherLoginBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // R.layout.login_other_type is the layout id. LoginActivityBindingImpl includes this same id as
        // login_other_type.
        return (OtherLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_other_type, null, false, bindingComponent);
    }
    @Deprecated
    public static OtherLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (OtherLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_other_type, root, attachToRoot, bindingComponent);
    }
    /**
     * Used on a view already inflated from login_other_type rather than inflating a new one.
     */
    public static OtherLoginBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OtherLoginBinding bind(View view, Object bindingComponent) {
        return (OtherLoginBinding)bind(bindingComponent, view, R.layout.login_other_type);
    }
}
