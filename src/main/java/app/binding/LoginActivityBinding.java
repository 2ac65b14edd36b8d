/*
 * Abstract binding for the activity_login layout, exposing the login screen's views as final
 * fields plus a LoginViewModel variable. Two of the fields are nested bindings for the included
 * top section and other-login section. The constructor stores each view handed in by the subclass
 * and registers both nested bindings as contained in this one. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.activity_login. The
 * short forms supply DataBindingUtil.getDefaultComponent() as the component.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.databinding.LoginTopBinding;

public abstract class LoginActivityBinding extends ViewDataBinding {

    public final android.widget.EditText codeEt;
    public final android.widget.LinearLayout codeLl;
    public final android.widget.TextView codeText;
    public final android.widget.LinearLayout featureLl;
    public final android.widget.Button loginBtn;
    /**
     * Nested binding for the included top section; its class comes from an imported package, not
     * this one.
     */
    public final LoginTopBinding loginTop;
    /**
     * Nested binding for the included other-login section, typed with OtherLoginBinding from this
     * package.
     */
    public final OtherLoginBinding otherLogin;
    public final android.widget.EditText phone;
    public final android.widget.CheckBox privacyChk;
    public final android.widget.RelativeLayout privacyChkRl;
    public final android.widget.LinearLayout privacyRoot;
    public final android.widget.TextView privacyTv;
    public final android.widget.EditText pwdEt;
    public final android.widget.LinearLayout pwdLl;
    public final android.widget.Button pwdTab;
    public final android.widget.Button smsTab;
    /**
     * getViewModel returns this field; LoginActivityBindingImpl.setViewModel writes it.
     */
    public app.viewmodel.LoginViewModel mViewModel;

    /**
     * Parameter order must match the order LoginActivityBindingImpl passes its bindings slots.
     * Swapping two arguments of the same type, such as the three EditTexts or the two Buttons,
     * would still compile but bind the wrong view.
     */
    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText codeEt
        , android.widget.LinearLayout codeLl
        , android.widget.TextView codeText
        , android.widget.LinearLayout featureLl
        , android.widget.Button loginBtn
        , LoginTopBinding loginTop
        , OtherLoginBinding otherLogin
        , android.widget.EditText phone
        , android.widget.CheckBox privacyChk
        , android.widget.RelativeLayout privacyChkRl
        , android.widget.LinearLayout privacyRoot
        , android.widget.TextView privacyTv
        , android.widget.EditText pwdEt
        , android.widget.LinearLayout pwdLl
        , android.widget.Button pwdTab
        , android.widget.Button smsTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEt = codeEt;
        this.codeLl = codeLl;
        this.codeText = codeText;
        this.featureLl = featureLl;
        this.loginBtn = loginBtn;
        this.loginTop = loginTop;
        // Marks this binding as the container of loginTop, so rebind requests from the nested
        // binding are routed through this one.
        setContainedBinding(this.loginTop);
        this.otherLogin = otherLogin;
        setContainedBinding(this.otherLogin);
        this.phone = phone;
        this.privacyChk = privacyChk;
        this.privacyChkRl = privacyChkRl;
        this.privacyRoot = privacyRoot;
        this.privacyTv = privacyTv;
        this.pwdEt = pwdEt;
        this.pwdLl = pwdLl;
        this.pwdTab = pwdTab;
        this.smsTab = smsTab;
    }
    /**
     * Left to the implementation, which sets a dirty flag and requests a rebind when the model
     * changes.
     */
    public abstract void setViewModel(app.viewmodel.LoginViewModel viewModel);
    public app.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Supplies the default component and keeps root and attachToRoot as given.
     */
    public static LoginActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the two-argument overload, which inflates with no parent.
     */
    public static LoginActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent and unattached. R.layout.activity_login is the layout every inflate and bind
        // overload here shares.
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    @Deprecated
    public static LoginActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing view tree inflated from activity_login rather than inflating a new one.
     */
    public static LoginActivityBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginActivityBinding bind(View view, Object bindingComponent) {
        return (LoginActivityBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
