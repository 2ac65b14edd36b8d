/*
 * Binding for the dialog_agreement layout that exposes a close button, a content TextView and a
 * LinearLayout, with no bound variables. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload wraps an existing
 * view from it. DataBindingUtil.getDefaultComponent() fills in when no component is given.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogContentBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout normal;

  public DialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeBtn, TextView content, LinearLayout normal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.content = content;
    this.normal = normal;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's root is the inflated layout, whether or not it was attached to root.
    return ViewDataBinding.<DialogContentBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogContentBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  public static DialogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a dialog_agreement layout.
    return (DialogContentBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
