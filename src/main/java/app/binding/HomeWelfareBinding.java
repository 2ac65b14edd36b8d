package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Abstract data binding for the welfare home screen: a banner, two header views, a title row, scan
 * and message icons with a dot, and two RecyclerViews (rv and welfareRv). No model variable is
 * declared here.
 */
public abstract class HomeWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView gkLogo;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView msgDot;

  @NonNull
  public final RelativeLayout redHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final LinearLayout welfareLl;

  @NonNull
  public final RecyclerView welfareRv;

  @NonNull
  public final TextView welfareTitle;

  @NonNull
  public final TextView whiteHeader;

  /**
   * Subclasses pass views in exactly this order. Because there are two RecyclerViews and several
   * ImageViews and TextViews, a swapped pair still compiles but binds the wrong view.
   */
  public HomeWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerBg, BannerViewPager bannerView, ImageView gkLogo, ImageView msg,
      ImageView msgDot, RelativeLayout redHeader, RecyclerView rv, ImageView scan,
      SwipeRefreshLayout swipe, TextView title, LinearLayout titleRoot, LinearLayout welfareLl,
      RecyclerView welfareRv, TextView welfareTitle, TextView whiteHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBg = bannerBg;
    this.bannerView = bannerView;
    this.gkLogo = gkLogo;
    this.msg = msg;
    this.msgDot = msgDot;
    this.redHeader = redHeader;
    this.rv = rv;
    this.scan = scan;
    this.swipe = swipe;
    this.title = title;
    this.titleRoot = titleRoot;
    this.welfareLl = welfareLl;
    this.welfareRv = welfareRv;
    this.welfareTitle = welfareTitle;
    this.whiteHeader = whiteHeader;
  }

  @NonNull
  public static HomeWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass the one from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses the same layout id, so they must change together.
    return ViewDataBinding.<HomeWelfareBinding>inflateInternal(inflater, 2131558535, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWelfareBinding>inflateInternal(inflater, 2131558535, null, false, component);
  }

  public static HomeWelfareBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (HomeWelfareBinding)bind(component, view, 2131558535);
  }
}
