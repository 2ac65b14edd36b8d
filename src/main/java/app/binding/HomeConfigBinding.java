/*
 * Binding for the item_shop layout that exposes a single ImageView and carries a
 * HomeConfigModel.HomeConfigInfo through the abstract setModel and through getModel. Inflate
 * overloads funnel into ViewDataBinding.inflateInternal with the item_shop id, and bind wraps an
 * existing item_shop view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.HomeConfigModel;

public abstract class HomeConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * getModel reads this field back. This class never assigns it, so it holds null until something
   * else does.
   */
  public HomeConfigModel.HomeConfigInfo mModel;

  public HomeConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setModel(@Nullable HomeConfigModel.HomeConfigInfo model);

  @Nullable
  public HomeConfigModel.HomeConfigInfo getModel() {
    return mModel;
  }

  @NonNull
  public static HomeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeConfigBinding>inflateInternal(inflater, R.layout.item_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeConfigBinding>inflateInternal(inflater, R.layout.item_shop, null, false, component);
  }

  public static HomeConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_shop, the same layout the inflate overloads use.
    return (HomeConfigBinding)bind(component, view, R.layout.item_shop);
  }
}
