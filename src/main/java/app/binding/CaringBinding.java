/*
 * Declares the data-binding holder for an item layout that has one image view, one text view and a
 * nullable HomeConfigInfo model. setModel is abstract and is left to a subclass. getModel only
 * returns mModel, so it shows the model only if that subclass assigns the field. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Every inflate and bind overload uses R.layout.item_caring.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.HomeConfigModel;

public abstract class CaringBinding extends ViewDataBinding {
  @NonNull
  public final ImageView caringIv;

  @NonNull
  public final TextView caringTv;

  /**
   * This field is public and not final. Nothing in this class assigns it, so it stays null until
   * other code sets it.
   */
  public HomeConfigModel.HomeConfigInfo mModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields. The two views arrive already looked up.
   */
  public CaringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView caringIv, TextView caringTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caringIv = caringIv;
    this.caringTv = caringTv;
  }

  public abstract void setModel(@Nullable HomeConfigModel.HomeConfigInfo model);

  @Nullable
  public HomeConfigModel.HomeConfigInfo getModel() {
    return mModel;
  }

  @NonNull
  public static CaringBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither gives layout params from a container nor attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. The
    // layout id is fixed, so every binding from these overloads is built for item_caring.
    return ViewDataBinding.<CaringBinding>inflateInternal(inflater, R.layout.item_caring, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload is the same as the one above with a null root and no attaching.
    return ViewDataBinding.<CaringBinding>inflateInternal(inflater, R.layout.item_caring, null, false, component);
  }

  @NonNull
  public static CaringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaringBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this view and layout. The cast throws ClassCastException if
    // what it returns is not a CaringBinding.
    return (CaringBinding)bind(component, view, R.layout.item_caring);
  }
}
