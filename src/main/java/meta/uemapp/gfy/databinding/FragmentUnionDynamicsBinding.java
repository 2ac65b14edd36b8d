package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhpan.bannerview.BannerViewPager;

import meta.uemapp.gfy.R;

/**
 * Binding for R.layout.fragment_union_dynamics: a banner, three lists and the refresh layout
 * around them. The layout declares no variables.
 */
public abstract class FragmentUnionDynamicsBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RecyclerView basicRv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final RecyclerView unionRv;

  @NonNull
  public final RecyclerView workerRv;

  protected FragmentUnionDynamicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager bannerView, RecyclerView basicRv,
      SwipeRefreshLayout swipe, RecyclerView unionRv, RecyclerView workerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.basicRv = basicRv;
    this.swipe = swipe;
    this.unionRv = unionRv;
    this.workerRv = workerRv;
  }

  @NonNull
  public static FragmentUnionDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnionDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnionDynamicsBinding>inflateInternal(inflater, R.layout.fragment_union_dynamics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnionDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnionDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUnionDynamicsBinding>inflateInternal(inflater, R.layout.fragment_union_dynamics, null, false, component);
  }

  public static FragmentUnionDynamicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnionDynamicsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUnionDynamicsBinding)bind(component, view, R.layout.fragment_union_dynamics);
  }
}
