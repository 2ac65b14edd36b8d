/*
 * Abstract data binding base for the item_center_coupon layout, holding its four coupon TextViews,
 * a plain View and the bindable coupon model. A subclass supplies setModel and the code that
 * copies model fields into the views. This class only stores the views and picks the layout when
 * inflating or binding. The non-deprecated inflate and bind overloads pass the default binding
 * component on to the deprecated ones.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.CenterCouponModel;

public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponRemark;

  @NonNull
  public final TextView couponType;

  /**
   * Typed only as View, so callers cannot assume a specific widget class for it.
   */
  @NonNull
  public final View view;

  /**
   * Set by the subclass's setModel and read back by getModel; it stays null until a model is
   * given.
   */
  @Bindable
  public CenterCouponModel.CenterCouponInfo mModel;

  public CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponAmount, TextView couponName, TextView couponRemark, TextView couponType,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponAmount = couponAmount;
    this.couponName = couponName;
    this.couponRemark = couponRemark;
    this.couponType = couponType;
    this.view = view;
  }

  public abstract void setModel(@Nullable CenterCouponModel.CenterCouponInfo model);

  @Nullable
  public CenterCouponModel.CenterCouponInfo getModel() {
    return mModel;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent, so both inflate paths
    // end in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_center_coupon and returns the binding that the library maps to
    // that layout, typed as this class.
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.item_center_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.item_center_coupon, null, false, component);
  }

  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when that view came from
    // item_center_coupon.
    return (CouponItemBinding)bind(component, view, R.layout.item_center_coupon);
  }
}
