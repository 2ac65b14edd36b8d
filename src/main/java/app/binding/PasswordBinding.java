/*
 * Abstract data-binding base for the dialog_change_weak_pwd layout. It holds two buttons, two
 * checkboxes, a text view and a LinearLayout, all set once in the constructor. The static inflate
 * and bind entries go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and cast the result to this type. The non-deprecated overloads use DataBindingUtil's
 * default component. No model variable is declared here.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button changePwdBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final CheckBox disableChk;

  @NonNull
  public final CheckBox generateChk;

  @NonNull
  public final TextView newPwd;

  @NonNull
  public final LinearLayout newPwdRoot;

  /**
   * Receives every view already resolved by a generated subclass; fields are final and never
   * reassigned.
   */
  public PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePwdBtn, Button confirmBtn, CheckBox disableChk, CheckBox generateChk,
      TextView newPwd, LinearLayout newPwdRoot) {
    // The parent constructor receives the component, root and local field count; the view fields
    // are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePwdBtn = changePwdBtn;
    this.confirmBtn = confirmBtn;
    this.disableChk = disableChk;
    this.generateChk = generateChk;
    this.newPwd = newPwd;
    this.newPwdRoot = newPwdRoot;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The deprecated overloads take the component explicitly.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards attachToRoot unchanged, so the view is attached to root only when it is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast fails unless the binding registered for this layout is a subclass of this type.
    return (PasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_weak_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This holds only while that layout id yields a subclass of this type.
    return ViewDataBinding.<PasswordBinding>inflateInternal(inflater, R.layout.dialog_change_weak_pwd, null, false, bindingComponent);
  }

  /**
   * The view must come from dialog_change_weak_pwd for the lookup to yield a PasswordBinding.
   */
  public static PasswordBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id is passed so ViewDataBinding.bind can choose the binding class for the view.
    return (PasswordBinding)bind(bindingComponent, view, R.layout.dialog_change_weak_pwd);
  }
}
