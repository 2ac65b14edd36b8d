/*
 * Gives typed, final access to the 53 views of the user_center layout along with a bindable
 * MyCenterViewModel, and supplies inflate and bind factories for that layout. The constructor
 * receives every view from a subclass in alphabetical field order and stores each one as is. The
 * factories without a component use DataBindingUtil's default component, after which the
 * deprecated overloads hand the layout id to ViewDataBinding. Setting the view model is abstract,
 * so the subclass decides how it reaches the views.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import meta.uemapp.gfy.viewmodel.MyCenterViewModel;

public abstract class UserCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView afterSales;

  @NonNull
  public final LinearLayout afterSalesRoot;

  @NonNull
  public final LinearLayout allCoupon;

  @NonNull
  public final LinearLayout allOrder;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView company;

  /**
   * consultAvailable, consultComplete and consultWait are TextViews, each paired with a
   * LinearLayout of the same name plus Root.
   */
  @NonNull
  public final TextView consultAvailable;

  @NonNull
  public final LinearLayout consultAvailableRoot;

  @NonNull
  public final TextView consultComplete;

  @NonNull
  public final LinearLayout consultCompleteRoot;

  /**
   * The only FrameLayout field; the subclass casts slot 19 to this type, so changing the view type
   * in the layout means changing both places.
   */
  @NonNull
  public final FrameLayout consultRoot;

  @NonNull
  public final TextView consultWait;

  @NonNull
  public final LinearLayout consultWaitRoot;

  @NonNull
  public final LinearLayout countRoot;

  @NonNull
  public final LinearLayout couponRoot;

  /**
   * The only RecyclerView field, filled from slot 41 by the subclass.
   */
  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final TextView couponTitle;

  /**
   * The only Button field, filled from slot 53.
   */
  @NonNull
  public final Button customer;

  @NonNull
  public final TextView department;

  @NonNull
  public final ImageView emptyCoupon;

  @NonNull
  public final LinearLayout memberRecharge;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final LinearLayout myAddress;

  @NonNull
  public final LinearLayout myCard;

  @NonNull
  public final LinearLayout myCouponRoot;

  @NonNull
  public final TextView myCouponTv;

  @NonNull
  public final LinearLayout myMedal;

  @NonNull
  public final LinearLayout myMedalRoot;

  @NonNull
  public final TextView myMedalTv;

  @NonNull
  public final LinearLayout myPoint;

  @NonNull
  public final LinearLayout myPointRoot;

  @NonNull
  public final TextView myPointTv;

  @NonNull
  public final TextView noticeDot;

  @NonNull
  public final LinearLayout payPwd;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout service;

  @NonNull
  public final LinearLayout setting;

  /**
   * Filled from slot 5 by the subclass.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout userDisabled;

  @NonNull
  public final ImageView userInfo;

  @NonNull
  public final TextView userName;

  /**
   * waitDeliver, waitPay and waitReceive each come as a group of an ImageView, a TextView with the
   * Dot suffix and a LinearLayout with the Root suffix, read from three consecutive slots. For
   * example, the deliver group takes slot 30 for the root, 31 for the icon and 32 for the dot.
   */
  @NonNull
  public final ImageView waitDeliver;

  @NonNull
  public final TextView waitDeliverDot;

  @NonNull
  public final LinearLayout waitDeliverRoot;

  @NonNull
  public final ImageView waitPay;

  @NonNull
  public final TextView waitPayDot;

  @NonNull
  public final LinearLayout waitPayRoot;

  @NonNull
  public final ImageView waitReceive;

  @NonNull
  public final TextView waitReceiveDot;

  @NonNull
  public final LinearLayout waitReceiveRoot;

  /**
   * Backing field for the viewModel variable; getViewModel returns it directly, so it reads null
   * until set.
   */
  @Bindable
  public MyCenterViewModel mViewModel;

  /**
   * Stores each of the 53 views in its field of the same name. Parameters run in alphabetical
   * order of field name, not in slot order, so the subclass must line up each argument by name;
   * many share a type, so a wrong order still compiles.
   */
  public UserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView afterSales, LinearLayout afterSalesRoot, LinearLayout allCoupon,
      LinearLayout allOrder, ImageView avatar, ImageView back, LinearLayout clearCache,
      TextView company, TextView consultAvailable, LinearLayout consultAvailableRoot,
      TextView consultComplete, LinearLayout consultCompleteRoot, FrameLayout consultRoot,
      TextView consultWait, LinearLayout consultWaitRoot, LinearLayout countRoot,
      LinearLayout couponRoot, RecyclerView couponRv, TextView couponTitle, Button customer,
      TextView department, ImageView emptyCoupon, LinearLayout memberRecharge, ImageView msg,
      LinearLayout myAddress, LinearLayout myCard, LinearLayout myCouponRoot, TextView myCouponTv,
      LinearLayout myMedal, LinearLayout myMedalRoot, TextView myMedalTv, LinearLayout myPoint,
      LinearLayout myPointRoot, TextView myPointTv, TextView noticeDot, LinearLayout payPwd,
      TextView phone, LinearLayout service, LinearLayout setting, SwipeRefreshLayout swipe,
      TextView title, LinearLayout userDisabled, ImageView userInfo, TextView userName,
      ImageView waitDeliver, TextView waitDeliverDot, LinearLayout waitDeliverRoot,
      ImageView waitPay, TextView waitPayDot, LinearLayout waitPayRoot, ImageView waitReceive,
      TextView waitReceiveDot, LinearLayout waitReceiveRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSales = afterSales;
    this.afterSalesRoot = afterSalesRoot;
    this.allCoupon = allCoupon;
    this.allOrder = allOrder;
    this.avatar = avatar;
    this.back = back;
    this.clearCache = clearCache;
    this.company = company;
    this.consultAvailable = consultAvailable;
    this.consultAvailableRoot = consultAvailableRoot;
    this.consultComplete = consultComplete;
    this.consultCompleteRoot = consultCompleteRoot;
    this.consultRoot = consultRoot;
    this.consultWait = consultWait;
    this.consultWaitRoot = consultWaitRoot;
    this.countRoot = countRoot;
    this.couponRoot = couponRoot;
    this.couponRv = couponRv;
    this.couponTitle = couponTitle;
    this.customer = customer;
    this.department = department;
    this.emptyCoupon = emptyCoupon;
    this.memberRecharge = memberRecharge;
    this.msg = msg;
    this.myAddress = myAddress;
    this.myCard = myCard;
    this.myCouponRoot = myCouponRoot;
    this.myCouponTv = myCouponTv;
    this.myMedal = myMedal;
    this.myMedalRoot = myMedalRoot;
    this.myMedalTv = myMedalTv;
    this.myPoint = myPoint;
    this.myPointRoot = myPointRoot;
    this.myPointTv = myPointTv;
    this.noticeDot = noticeDot;
    this.payPwd = payPwd;
    this.phone = phone;
    this.service = service;
    this.setting = setting;
    this.swipe = swipe;
    this.title = title;
    this.userDisabled = userDisabled;
    this.userInfo = userInfo;
    this.userName = userName;
    this.waitDeliver = waitDeliver;
    this.waitDeliverDot = waitDeliverDot;
    this.waitDeliverRoot = waitDeliverRoot;
    this.waitPay = waitPay;
    this.waitPayDot = waitPayDot;
    this.waitPayRoot = waitPayRoot;
    this.waitReceive = waitReceive;
    this.waitReceiveDot = waitReceiveDot;
    this.waitReceiveRoot = waitReceiveRoot;
  }

  /**
   * Abstract here; the subclass decides what setting the model does beyond storing it.
   */
  public abstract void setViewModel(@Nullable MyCenterViewModel viewModel);

  @Nullable
  public MyCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates user_center and returns the binding typed through the explicit type
    // argument.
    return ViewDataBinding.<UserCenterBinding>inflateInternal(inflater, R.layout.user_center, root, attachToRoot, component);
  }

  @NonNull
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<UserCenterBinding>inflateInternal(inflater, R.layout.user_center, null, false, component);
  }

  public static UserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes to ViewDataBinding's static bind with the user_center layout id and casts the result.
    return (UserCenterBinding)bind(component, view, R.layout.user_center);
  }
}
