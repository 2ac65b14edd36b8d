/*
 * Abstract data-binding base for the item_unit layout. It exposes the layout's image view and the
 * current HomeConfigInfo model. All static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with item_unit and cast the result to
 * this type. The non-deprecated ones fill in DataBindingUtil's default component. setModel is
 * abstract, so storing the model and scheduling a rebind happen in a subclass.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo;

public abstract class HomeIconBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Public and non-final, so it is written outside this class; getModel only returns it.
   */
  public HomeConfigInfo mModel;

  public HomeIconBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setModel(@Nullable HomeConfigInfo model);

  @Nullable
  public HomeConfigInfo getModel() {
    return mModel;
  }

  @NonNull
  public static HomeIconBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The deprecated overloads take the component explicitly.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeIconBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards attachToRoot unchanged, so the view is added to root only
    // when it is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeIconBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the binding registered for item_unit is a subclass of this type.
    return (HomeIconBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_unit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeIconBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeIconBindingBase>inflateInternal(inflater, R.layout.item_unit, null, false, bindingComponent);
  }

  /**
   * The view passed in must have been inflated from item_unit.
   */
  public static HomeIconBindingBase bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeIconBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HomeIconBindingBase)bind(bindingComponent, view, R.layout.item_unit);
  }
}
