/*
 * Abstract data-binding base for the fragment_union_dynamics layout, exposing its banner pager,
 * three recycler lists, empty-state container and swipe-refresh wrapper as final fields. The plain
 * factory methods supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout ID to ViewDataBinding. The library then creates the concrete
 * subclass mapped to that layout, such as HomeBindingImpl, which finds the views and calls the
 * constructor here.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhpan.bannerview.BannerViewPager;

import androidx.databinding.DataBindingUtil;

public abstract class HomeBinding3 extends ViewDataBinding {
    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final RecyclerView basicRv;

    @NonNull
    public final LinearLayout emptyRoot;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final RecyclerView unionRv;

    @NonNull
    public final RecyclerView workerRv;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; HomeBindingImpl
     * passes 0.
     */
    public HomeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        BannerViewPager bannerView, RecyclerView basicRv, LinearLayout emptyRoot,
        SwipeRefreshLayout swipe, RecyclerView unionRv, RecyclerView workerRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.basicRv = basicRv;
        this.emptyRoot = emptyRoot;
        this.swipe = swipe;
        this.unionRv = unionRv;
        this.workerRv = workerRv;
    }

    @NonNull
    public static HomeBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given parent layout params.
     */
    @NonNull
    public static HomeBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_union_dynamics, since binding goes through
     * that layout ID.
     */
    @NonNull
    public static HomeBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds whichever binding class is registered for
        // this layout ID.
        return (HomeBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_union_dynamics, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (HomeBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_union_dynamics, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomeBinding3 bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind(Object, View, int), not one of this class's
        // overloads, which take the View first.
        return (HomeBinding3)bind(component, view, R.layout.fragment_union_dynamics);
    }
}
