/*
 * Holds typed references to the ten views of the dialog_coupon layout and a slot for the
 * WelfareModel shown in them. WelfareContentBinding extends this class: it supplies the views from
 * its mapped array and implements setModel. Every static inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.dialog_coupon, and both bind overloads resolve to
 * ViewDataBinding.bind with the same id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.WelfareModel;

public abstract class WelfareDialogBinding extends ViewDataBinding {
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

  /**
   * The subclass toggles this view's visibility and text from the model's title tip.
   */
  @NonNull
  public final TextView top;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final ImageView welfareBg;

  /**
   * Starts as null and is written by the subclass's setModel. getModel returns it unchanged.
   */
  public WelfareModel mModel;

  /**
   * Parameters are in alphabetical order of the field names. A subclass has to pass its views in
   * exactly this order, since several share the TextView type and a swap would still compile.
   */
  public WelfareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView companyName, TextView couponTip, TextView date, Button getBtn,
      Button notNowBtn, TextView popTitle, TextView top, TextView topTip, ImageView welfareBg) {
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

  public abstract void setModel(@Nullable WelfareModel model);

  @Nullable
  public WelfareModel getModel() {
    return mModel;
  }

  @NonNull
  public static WelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so every inflation path shares one component lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to WelfareDialogBinding, so the layout's binding class has to extend this
    // one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_coupon, null, false, component);
  }

  public static WelfareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelfareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made for dialog_coupon.
    return (WelfareDialogBinding)bind(component, view, R.layout.dialog_coupon);
  }
}
