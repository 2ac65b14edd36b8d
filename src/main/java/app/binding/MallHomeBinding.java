/*
 * Declares the view references and view-model slot for the mall_home layout, plus the static
 * factories that create a binding for it. Subclasses supply setViewModel and the binding logic;
 * this base only stores the views handed to its constructor and exposes the HomeViewModel held in
 * mViewModel. The three short factories forward to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind with R.layout.mall_home, so the concrete class
 * returned is whichever binding the data binding library maps to that layout.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhpan.bannerview.BannerViewPager;

import app.viewmodel.HomeViewModel;
import meta.uemapp.gfy.view.consecutivescroller.ConsecutiveScrollerLayout;

@SuppressWarnings("unchecked")
public abstract class MallHomeBinding extends ViewDataBinding {
    // views
    public final BannerViewPager bannerView;
    public final BannerViewPager brandBanner;
    public final RecyclerView brandRv;
    public final Space brandSpace;
    public final RecyclerView caringRv;
    public final Space caringSpace;
    public final TextView cart;
    public final RecyclerView discountShopRv;
    public final Space discountShopSpace;
    public final LinearLayout featureRoot;
    public final RecyclerView featureRv;
    public final LinearLayout homeTabs;
    public final Space homeTabsSpace;
    public final ImageView logo;
    public final RelativeLayout logoRl;
    public final ConsecutiveScrollerLayout mallContainer;
    public final TextView member;
    public final RecyclerView publicRv;
    public final Space publicSpace;
    public final LinearLayout searchRoot;
    public final RecyclerView shopRv;
    public final Space shopSpace;
    public final SwipeRefreshLayout swipe;
    public final TextView today;
    public final RecyclerView unitRv;
    public final Space unitSpace;
    // variables
    public HomeViewModel mViewModel;

    public MallHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerViewPager bannerView
        , BannerViewPager brandBanner
        , RecyclerView brandRv
        , Space brandSpace
        , RecyclerView caringRv
        , Space caringSpace
        , TextView cart
        , RecyclerView discountShopRv
        , Space discountShopSpace
        , LinearLayout featureRoot
        , RecyclerView featureRv
        , LinearLayout homeTabs
        , Space homeTabsSpace
        , ImageView logo
        , RelativeLayout logoRl
        , ConsecutiveScrollerLayout mallContainer
        , TextView member
        , RecyclerView publicRv
        , Space publicSpace
        , LinearLayout searchRoot
        , RecyclerView shopRv
        , Space shopSpace
        , SwipeRefreshLayout swipe
        , TextView today
        , RecyclerView unitRv
        , Space unitSpace
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch; it is passed through unchanged before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.brandBanner = brandBanner;
        this.brandRv = brandRv;
        this.brandSpace = brandSpace;
        this.caringRv = caringRv;
        this.caringSpace = caringSpace;
        this.cart = cart;
        this.discountShopRv = discountShopRv;
        this.discountShopSpace = discountShopSpace;
        this.featureRoot = featureRoot;
        this.featureRv = featureRv;
        this.homeTabs = homeTabs;
        this.homeTabsSpace = homeTabsSpace;
        this.logo = logo;
        this.logoRl = logoRl;
        this.mallContainer = mallContainer;
        this.member = member;
        this.publicRv = publicRv;
        this.publicSpace = publicSpace;
        this.searchRoot = searchRoot;
        this.shopRv = shopRv;
        this.shopSpace = shopSpace;
        this.swipe = swipe;
        this.today = today;
        this.unitRv = unitRv;
        this.unitSpace = unitSpace;
    }

    /**
     * getViewModel returns mViewModel, so an implementation that does not write that field leaves
     * getViewModel returning null.
     */
    public abstract void setViewModel(HomeViewModel ViewModel);

    public HomeViewModel getViewModel() {
        // Returns the current mViewModel, which is null until something assigns it.
        return mViewModel;
    }

    /**
     * The short overloads pass androidx.databinding.DataBindingUtil.getDefaultComponent() as the component and delegate to the deprecated ones.
     */
    public static MallHomeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MallHomeBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MallHomeBinding bind(View view) {
        // view must be the inflated root of mall_home; the library checks its layout tag before
        // building the binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MallHomeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the new view is added to root; either way a non-null root
        // supplies its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mall_home, root, attachToRoot, component);
    }

    @Deprecated
    public static MallHomeBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mall_home, null, false, component);
    }

    @Deprecated
    public static MallHomeBinding bind(View view, Object component) {
        // ViewDataBinding.bind returns a plain ViewDataBinding, hence the cast to this base type.
        return (MallHomeBinding)bind(component, view, R.layout.mall_home);
    }
}
