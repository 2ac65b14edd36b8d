/*
 * Declares the data-binding class for the item_center_coupon layout: four TextViews (couponAmount,
 * couponName, couponRemark, couponType), a plain View named view, and a bindable
 * CenterCouponModel.CenterCouponInfo model. The concrete subclass writes the model's values into
 * the text views. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_center_coupon. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.CenterCouponModel;

public abstract class ItemCenterCouponBinding extends ViewDataBinding {

    public final TextView couponAmount;

    public final TextView couponName;

    public final TextView couponRemark;

    public final TextView couponType;

    /**
     * Typed only as View, so no widget-specific calls are available on it here.
     */
    public final View view;
    @Bindable
    protected CenterCouponModel.CenterCouponInfo mModel;

    /**
     * Field values come from the implementation's bindings array; _localFieldCount is the number
     * of watched observable fields, 0 in the implementation.
     */
    protected ItemCenterCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView couponAmount
        , TextView couponName
        , TextView couponRemark
        , TextView couponType
        , View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponAmount = couponAmount;
        this.couponName = couponName;
        this.couponRemark = couponRemark;
        this.couponType = couponType;
        this.view = view;
    }

    public CenterCouponModel.CenterCouponInfo getModel() {
        return mModel;
    }

    /**
     * In the implementation, this stores the model and requests a rebind that refreshes the coupon
     * text views.
     */
    public abstract void setModel(@Nullable CenterCouponModel.CenterCouponInfo model);

    @NonNull
    public static ItemCenterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCenterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_center_coupon and returns the binding created for it, cast
        // to this type.
        return ViewDataBinding.<ItemCenterCouponBinding>inflateInternal(inflater, R.layout.item_center_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCenterCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCenterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the result is not attached to anything.
        return ViewDataBinding.<ItemCenterCouponBinding>inflateInternal(inflater, R.layout.item_center_coupon, null, false, bindingComponent);
    }

    @NonNull
    public static ItemCenterCouponBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCenterCouponBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_center_coupon.
        return (ItemCenterCouponBinding)bind(bindingComponent, view, R.layout.item_center_coupon);
    }
}
