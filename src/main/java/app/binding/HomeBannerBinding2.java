/*
 * Declares the data-binding holder for a layout with one image view and a nullable HomeConfigInfo
 * model. setModel is abstract and is left to a subclass; getModel only returns mModel. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those forward R.layout.item_public to ViewDataBinding's internal inflate
 * or bind, so every binding made here is for that one layout.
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

public abstract class HomeBannerBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * This field is public and not final. Nothing in this class writes it, so getModel returns null
   * until other code assigns it.
   */
  public HomeConfigModel.HomeConfigInfo mModel;

  public HomeBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setModel(@Nullable HomeConfigModel.HomeConfigInfo model);

  @Nullable
  public HomeConfigModel.HomeConfigInfo getModel() {
    return mModel;
  }

  @NonNull
  public static HomeBannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // This form gives the view no container layout params and does not attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. A null
    // root means the view gets no layout params from a container.
    return ViewDataBinding.<HomeBannerBinding2>inflateInternal(inflater, R.layout.item_public, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBannerBinding2>inflateInternal(inflater, R.layout.item_public, null, false, component);
  }

  @NonNull
  public static HomeBannerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding that bind finds for this view is not a
    // HomeBannerBinding2.
    return (HomeBannerBinding2)bind(component, view, R.layout.item_public);
  }
}
