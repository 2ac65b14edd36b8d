/*
 * Gives typed access to the login_top layout, exposing two ImageViews as image and mask, through
 * the Android data binding library. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.login_top. The bind overloads wrap a view that has already been inflated.
 * Overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
 * LoginTopBindingImpl finds the two views and supplies the rebind logic.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;

public abstract class LoginTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView mask;

  /**
   * The order of image then mask matches the array slots 1 and 2 that LoginTopBindingImpl passes
   * in.
   */
  protected LoginTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView mask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mask = mask;
  }

  @NonNull
  public static LoginTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LoginTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true and root
    // is non-null, the inflated tree is added to root.
    return ViewDataBinding.<LoginTopBinding>inflateInternal(inflater, R.layout.login_top, root, attachToRoot, component);
  }

  @NonNull
  public static LoginTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and lacks parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LoginTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginTopBinding>inflateInternal(inflater, R.layout.login_top, null, false, component);
  }

  public static LoginTopBinding bind(@NonNull View view) {
    // Wraps a view inflated from login_top earlier instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LoginTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast narrows its result to
    // this type.
    return (LoginTopBinding)bind(component, view, R.layout.login_top);
  }
}
