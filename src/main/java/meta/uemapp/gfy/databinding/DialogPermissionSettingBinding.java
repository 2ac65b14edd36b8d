/*
 * Declares the abstract data-binding type for R.layout.dialog_permission_setting, with two
 * buttons, two text views and no bindable variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;

public abstract class DialogPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button agree;

  @NonNull
  public final Button notAgree;

  @NonNull
  public final TextView permissionContent;

  @NonNull
  public final TextView permissionTitle;

  /**
   * The subclass passes these four views from its bindings array, agree first and permissionTitle
   * last.
   */
  protected DialogPermissionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button agree, Button notAgree, TextView permissionContent,
      TextView permissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.notAgree = notAgree;
    this.permissionContent = permissionContent;
    this.permissionTitle = permissionTitle;
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<DialogPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.<DialogPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_setting, null, false, component);
  }

  public static DialogPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view; the cast assumes the view came from
    // dialog_permission_setting.
    return (DialogPermissionSettingBinding)bind(component, view, R.layout.dialog_permission_setting);
  }
}
