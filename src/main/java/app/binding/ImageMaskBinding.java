/*
 * Holds typed references to the image and mask views of the login_top layout. This binding has no
 * model variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.login_top, and both bind overloads end in ViewDataBinding.bind with the same id.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ImageMaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView mask;

  public ImageMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView mask) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both view references are set once here and never reassigned, so they stay tied to the
    // inflated layout.
    this.image = image;
    this.mask = mask;
  }

  @NonNull
  public static ImageMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so all inflation paths share one component lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attaching false leaves the new view detached and without parent-derived
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_top, null, false, component);
  }

  public static ImageMaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageMaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was made for login_top.
    return (ImageMaskBinding)bind(component, view, R.layout.login_top);
  }
}
