/*
 * Declares the abstract data-binding type for R.layout.dialog_normal_company, exposing a
 * confirmBtn text view and a RecyclerView, with no bindable variable. Its inflate overloads go to
 * ViewDataBinding.inflateInternal with that layout id, and its bind overloads go to
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in wherever no component
 * is given.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import meta.uemapp.gfy.R;

public abstract class DialogNormalCompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes these views from its mapped bindings array in this parameter order.
   */
  protected DialogNormalCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmBtn, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.rv = rv;
  }

  @NonNull
  public static DialogNormalCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormalCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new view is added to root; the deprecated overloads take
    // an explicit binding component.
    return ViewDataBinding.<DialogNormalCompanyBinding>inflateInternal(inflater, R.layout.dialog_normal_company, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNormalCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormalCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent supplying layout params.
    return ViewDataBinding.<DialogNormalCompanyBinding>inflateInternal(inflater, R.layout.dialog_normal_company, null, false, component);
  }

  public static DialogNormalCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNormalCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_normal_company.
    return (DialogNormalCompanyBinding)bind(component, view, R.layout.dialog_normal_company);
  }
}
