/*
 * Declares the typed view holder for the R.layout.dialog_coupon layout, with ten view references
 * that the subclass fills from the inflated tree, plus a WelfareModel variable. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * wrap a view that is already inflated. The shorter overloads only add DataBindingUtil's default
 * component. Callers hand in the model through setModel, which the subclass implements, and read
 * it back with getModel.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.WelfareModel;

public abstract class DialogCouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView couponTip;
    @NonNull
    public final TextView date;
    @NonNull
    public final Button getBtn;
    @NonNull
    public final Button notNowBtn;
    @NonNull
    public final TextView popTitle;
    @NonNull
    public final TextView top;
    @NonNull
    public final TextView topTip;
    @NonNull
    public final ImageView welfareBg;
    /**
     * Holds the last model passed to setModel and is null until then; the subclass reads it each
     * time it refreshes the views.
     */
    @Bindable
    protected WelfareModel mModel;

    /**
     * Each view arrives already located in the layout by the subclass, so every final field is
     * assigned once here; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected DialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView amount, TextView companyName, TextView couponTip, TextView date,
                                  Button getBtn, Button notNowBtn, TextView popTitle, TextView top,
                                  TextView topTip, ImageView welfareBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.companyName = companyName;
        this.couponTip = couponTip;
        this.date = date;
        this.getBtn = getBtn;
        this.notNowBtn = notNowBtn;
        this.popTitle = popTitle;
        this.top = top;
        this.topTip = topTip;
        this.welfareBg = welfareBg;
    }

    /**
     * Abstract so that the implementation can mark the change and schedule a view refresh, not
     * just store the reference.
     */
    public abstract void setModel(@Nullable WelfareModel model);

    @Nullable
    public WelfareModel getModel() {
        return mModel;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it; with true, the inflated view is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        return ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, root, attachToRoot,
                component);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout_ attributes have no container to build params
        // from, so they are dropped until the caller adds the view somewhere.
        return ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, null, false, component);
    }

    public static DialogCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.bind(View, DataBindingComponent) instead.
     */
    @Deprecated
    public static DialogCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds if the view was inflated from dialog_coupon; bind finds or creates
        // the binding for that layout id.
        return (DialogCouponBinding)bind(component, view, R.layout.dialog_coupon);
    }
}
