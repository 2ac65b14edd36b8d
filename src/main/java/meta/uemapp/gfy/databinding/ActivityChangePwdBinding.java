/*
 * Declares the data binding contract for the activity_change_pwd layout: the twelve typed view
 * references and a ChangePwdViewModel variable. The class is abstract; the data binding runtime's
 * inflateInternal and bind return a concrete subclass that implements setViewModel. Each inflate
 * and bind overload without a component argument forwards to its deprecated counterpart, passing
 * DataBindingUtil.getDefaultComponent().
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.viewmodel.ChangePwdViewModel;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button changePwdBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final LinearLayout phoneTitle;

  @NonNull
  public final EditText pwdAgainEt;

  @NonNull
  public final LinearLayout pwdAgainLl;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final LinearLayout pwdLl;

  /**
   * Holds the view model last passed to setViewModel; getViewModel only reads it, and it stays
   * null until a subclass stores one.
   */
  @Bindable
  protected ChangePwdViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will watch; the
   * view arguments are stored unchanged.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button changePwdBtn, EditText codeEt, LinearLayout codeLl, TextView codeText,
      EditText phone, LinearLayout phoneLl, LinearLayout phoneTitle, EditText pwdAgainEt,
      LinearLayout pwdAgainLl, EditText pwdEt, LinearLayout pwdLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.changePwdBtn = changePwdBtn;
    this.codeEt = codeEt;
    this.codeLl = codeLl;
    this.codeText = codeText;
    this.phone = phone;
    this.phoneLl = phoneLl;
    this.phoneTitle = phoneTitle;
    this.pwdAgainEt = pwdAgainEt;
    this.pwdAgainLl = pwdAgainLl;
    this.pwdEt = pwdEt;
    this.pwdLl = pwdLl;
  }

  /**
   * The concrete subclass decides whether storing a new view model also marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChangePwdViewModel viewModel);

  @Nullable
  public ChangePwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_change_pwd and builds the binding for it,
    // honouring root and attachToRoot.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the new view hierarchy detached.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, and the cast assumes that layout id
    // yields this binding type.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
