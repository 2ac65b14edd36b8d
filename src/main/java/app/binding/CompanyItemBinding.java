/*
 * Binding for the item_company layout that exposes its check box and the LinearLayout around it,
 * and carries the CompanyInfo set through the abstract setInfo. Inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view of it.
 * Overloads that lack a component use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.CompanyInfo;

public abstract class CompanyItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chk;

  @NonNull
  public final LinearLayout companyChk;

  /**
   * getInfo returns this field. No code in this class writes it, so it reads null unless setInfo's
   * implementation or other code assigns it.
   */
  public CompanyInfo mInfo;

  public CompanyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chk, LinearLayout companyChk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chk = chk;
    this.companyChk = companyChk;
  }

  public abstract void setInfo(@Nullable CompanyInfo info);

  @Nullable
  public CompanyInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's root is the inflated item_company layout, whether or not attachToRoot adds it
    // to root.
    return ViewDataBinding.<CompanyItemBinding>inflateInternal(inflater, R.layout.item_company, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyItemBinding>inflateInternal(inflater, R.layout.item_company, null, false, component);
  }

  public static CompanyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_company layout, since the result is cast to this type.
    return (CompanyItemBinding)bind(component, view, R.layout.item_company);
  }
}
