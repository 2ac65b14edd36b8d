/*
 * Holds typed references to the views of the activity_change_pwd layout and to the
 * AccountViewModel bound to it, so callers reach views through fields instead of lookups. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads
 * wrap a view that was already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass that the library returns fills the
 * fields through the constructor and implements setViewModel.
 */
package app.binding;

import meta.uemapp.gfy.R;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountViewModel;

public abstract class ChangePwdBinding extends ViewDataBinding {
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
   * getViewModel reads this field back. Nothing in this class assigns it, so it stays null until
   * setViewModel's implementation or other code sets it.
   */
  public AccountViewModel mViewModel;

  public ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button changePwdBtn, EditText codeEt, LinearLayout codeLl, TextView codeText,
      EditText phone, LinearLayout phoneLl, LinearLayout phoneTitle, EditText pwdAgainEt,
      LinearLayout pwdAgainLl, EditText pwdEt, LinearLayout pwdLl) {
    // _localFieldCount tells the base class how many observable fields the concrete subclass will
    // watch.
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

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the inflated layout itself, even when attachToRoot adds that
    // layout to root.
    return ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class bind result, so the view must be the root of an activity_change_pwd
    // layout.
    return (ChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
