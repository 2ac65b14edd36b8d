/*
 * Data binding for the home_welfare layout, which finds its views in one walk of the tree and
 * holds them in final fields. The short constructor calls mapBindings with 16 slots: slot 0 is the
 * root LinearLayout and slots 1 to 15 come from the id table in the static block. The array
 * constructor casts each slot and forwards it to the field-storing constructor. The dirty-flag
 * methods only track whether a rebind is pending, and executeBindings writes nothing to any view.
 */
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mobile.auth.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Data binding for the welfare home screen: a banner, two header views, a title row, scan
 * and message icons with a dot, and two RecyclerViews (rv and welfareRv). No model variable is
 * declared here.
 * This layout has no variables. The binding only maps views and passes them to the view constructor.
 */
public class HomeWelfareBinding extends ViewDataBinding {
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

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 15 are used
     * and slot 0 is left for the root, so the count of 16 passed in the constructor must stay one
     * more than the highest slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(meta.uemapp.gfy.R.id.white_header, 1);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.red_header, 2);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.scan, 3);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.title_root, 4);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.gk_logo, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.msg, 7);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.msg_dot, 8);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.swipe, 9);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.banner_bg, 10);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.banner_view, 11);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.rv, 12);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.welfare_ll, 13);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.welfare_title, 14);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.welfare_rv, 15);
    }
    /**
     * Starts with every bit set, which hasPendingBindings reads as pending. The invalidateAll call
     * at the end of the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root LinearLayout taken from slot 0. The constructor clears its tag after mapping.
     */
    public LinearLayout mboundView0;

    
    public HomeWelfareBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and puts each view whose id appears in sViewsWithIds into
        // the slot given there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects. For example, banner_bg maps to slot 10 in
     * the static table, so bindings[10] becomes bannerBg. The arguments follow the alphabetical
     * order of the field names, not slot order. The 0 is the count of observed local fields.
     */
    public HomeWelfareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the view constructor. The slot numbers are deliberately
        // out of sequence.
        this(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.zhpan.bannerview.BannerViewPager) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the same lock that hasPendingBindings and executeBindings use, so
                // no reader sees a partly updated flag. requestRebind is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Here the only values ever set are the initial
            // all-ones value and 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass. After this runs, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

  /**
   * The mapping constructor passes views in exactly this order. Because there are two RecyclerViews and several
   * ImageViews and TextViews, a swapped pair still compiles but binds the wrong view.
   */
  public HomeWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerBg, BannerViewPager bannerView, ImageView gkLogo, ImageView msg,
      ImageView msgDot, RelativeLayout redHeader, RecyclerView rv, ImageView scan,
      SwipeRefreshLayout swipe, TextView title, LinearLayout titleRoot, LinearLayout welfareLl,
      RecyclerView welfareRv, TextView welfareTitle, TextView whiteHeader) {
    // The mapping constructor passes 0 for _localFieldCount, because this binding observes no
    // fields.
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
    // inflateInternal inflates home_welfare through the data binding helpers and returns the
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<HomeWelfareBinding>inflateInternal(inflater, meta.uemapp.gfy.R.layout.home_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWelfareBinding>inflateInternal(inflater, meta.uemapp.gfy.R.layout.home_welfare, null, false, component);
  }

  public static HomeWelfareBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, under the home_welfare layout id, and casts the
    // base-class result to this type.
    return (HomeWelfareBinding)bind(component, view, meta.uemapp.gfy.R.layout.home_welfare);
  }
}
