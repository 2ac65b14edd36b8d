package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import meta.uemapp.gfy.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.zhpan.bannerview.BannerViewPager;

import app.viewmodel.HomeViewModel;
import meta.uemapp.gfy.R;

/**
 * Binding of the mall home layout. The view model is kept for the fragment; no view reads it, so
 * binding only resolves the views.
 */
public class MallHomeBindingImpl extends MallHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_rl, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.search_root, 3);
        sViewsWithIds.put(R.id.cart, 4);
        sViewsWithIds.put(R.id.swipe, 5);
        sViewsWithIds.put(R.id.mall_container, 6);
        sViewsWithIds.put(R.id.banner_view, 7);
        sViewsWithIds.put(R.id.home_tabs, 8);
        sViewsWithIds.put(R.id.today, 9);
        sViewsWithIds.put(R.id.member, 10);
        sViewsWithIds.put(R.id.home_tabs_space, 11);
        sViewsWithIds.put(R.id.unit_rv, 12);
        sViewsWithIds.put(R.id.unit_space, 13);
        sViewsWithIds.put(R.id.caring_rv, 14);
        sViewsWithIds.put(R.id.caring_space, 15);
        sViewsWithIds.put(R.id.discount_shop_rv, 16);
        sViewsWithIds.put(R.id.discount_shop_space, 17);
        sViewsWithIds.put(R.id.brand_banner, 18);
        sViewsWithIds.put(R.id.brand_rv, 19);
        sViewsWithIds.put(R.id.brand_space, 20);
        sViewsWithIds.put(R.id.public_rv, 21);
        sViewsWithIds.put(R.id.public_space, 22);
        sViewsWithIds.put(R.id.shop_rv, 23);
        sViewsWithIds.put(R.id.shop_space, 24);
        sViewsWithIds.put(R.id.feature_root, 25);
        sViewsWithIds.put(R.id.feature_rv, 26);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public MallHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public MallHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[7]
            , (BannerViewPager) bindings[18]
            , (RecyclerView) bindings[19]
            , (Space) bindings[20]
            , (RecyclerView) bindings[14]
            , (Space) bindings[15]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[16]
            , (Space) bindings[17]
            , (LinearLayout) bindings[25]
            , (RecyclerView) bindings[26]
            , (LinearLayout) bindings[8]
            , (Space) bindings[11]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ConsecutiveScrollerLayout) bindings[6]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[21]
            , (Space) bindings[22]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[23]
            , (Space) bindings[24]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[12]
            , (Space) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
