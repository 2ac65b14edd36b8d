/*
 * Declares the data binding contract for the activity_login layout: typed views, the two included
 * layout bindings loginTop and otherLogin, and a LoginViewModel variable. The class is abstract;
 * inflateInternal and bind supply the generated subclass, which implements setViewModel and
 * updates views from the model. The constructor registers both included bindings as children, so
 * that work on this binding also reaches them. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.OtherLoginBinding;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final Button loginBtn;

  /**
   * Set by the subclass setViewModel and returned by getViewModel; it is null until a view model
   * is assigned.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Binding of an included layout rather than a plain view; its own views are reached through it.
   */
  @NonNull
  public final LoginTopBinding loginTop;

  @NonNull
  public final TextView oneKeyLogin;

  /**
   * Typed as a plain View because the binding only exposes it, without using widget-specific
   * methods.
   */
  @NonNull
  public final View oneKeyLoginLine;

  /**
   * Binding object for another included layout, taken from the app.binding package rather than
   * this one.
   */
  @NonNull
  public final OtherLoginBinding otherLogin;

  @NonNull
  public final EditText phone;

  @NonNull
  public final CheckBox privacyChk;

  @NonNull
  public final RelativeLayout privacyChkRl;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final LinearLayout pwdLl;

  @NonNull
  public final Button pwdTab;

  @NonNull
  public final Button smsTab;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEt, LinearLayout codeLl, TextView codeText, TextView forgetPwd, Button loginBtn,
      LoginTopBinding loginTop, TextView oneKeyLogin, View oneKeyLoginLine,
      OtherLoginBinding otherLogin, EditText phone, CheckBox privacyChk,
      RelativeLayout privacyChkRl, TextView privacyTv, EditText pwdEt, LinearLayout pwdLl,
      Button pwdTab, Button smsTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.codeLl = codeLl;
    this.codeText = codeText;
    this.forgetPwd = forgetPwd;
    this.loginBtn = loginBtn;
    this.loginTop = loginTop;
    // Registers the included binding as a child of this one, which is needed for this binding's
    // lifecycle owner to be passed on to it.
    setContainedBinding(this.loginTop);
    this.oneKeyLogin = oneKeyLogin;
    this.oneKeyLoginLine = oneKeyLoginLine;
    this.otherLogin = otherLogin;
    setContainedBinding(this.otherLogin);
    this.phone = phone;
    this.privacyChk = privacyChk;
    this.privacyChkRl = privacyChkRl;
    this.privacyTv = privacyTv;
    this.pwdEt = pwdEt;
    this.pwdLl = pwdLl;
    this.pwdTab = pwdTab;
    this.smsTab = smsTab;
  }

  /**
   * Implemented by the generated subclass, which marks the model-dependent views dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login and returns the binding built for that layout, respecting
    // root and attachToRoot.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the inflated hierarchy detached from any parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by layout id; the cast relies on that id mapping to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
