/*
 * Holds a typed reference to the picture view of the dialog_coupon_normal layout and a slot for a
 * WelfareModel. A concrete subclass implements setModel and does the binding. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind with it. Calls without a component use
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

import meta.uemapp.gfy.model.WelfareModel;

public abstract class WelfarePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picture;

  /**
   * Starts as null and is written only by the subclass's setModel; getModel returns it unchanged.
   */
  public WelfareModel mModel;

  public WelfarePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
  }

  public abstract void setModel(@Nullable WelfareModel model);

  @Nullable
  public WelfareModel getModel() {
    return mModel;
  }

  @NonNull
  public static WelfarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so all inflation paths share one component lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelfarePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelfarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_coupon_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WelfarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attaching false leaves the view detached and without parent-derived layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_coupon_normal, null, false, component);
  }

  public static WelfarePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelfarePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made for dialog_coupon_normal.
    return (WelfarePictureBinding)bind(component, view, R.layout.dialog_coupon_normal);
  }
}
