/*
 * Concrete binding for fragment_union_dynamics that finds its views by ID and passes them to
 * HomeBinding3. The static table gives each view ID a slot in the array that mapBindings fills,
 * with the untagged root in slot 0. The three-argument constructor then casts each slot to the
 * field it feeds. With no expressions to evaluate, the dirty-flag cycle only records that a rebind
 * is pending and clears it when bindings run.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhpan.bannerview.BannerViewPager;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class HomeBindingImpl extends HomeBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must match the casts in the constructor below: R.id.swipe goes to slot 1, which
        // becomes the SwipeRefreshLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.empty_root, 2);
        sViewsWithIds.put(R.id.banner_view, 3);
        sViewsWithIds.put(R.id.union_rv, 4);
        sViewsWithIds.put(R.id.basic_rv, 5);
        sViewsWithIds.put(R.id.worker_rv, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public HomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus six mapped views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[3]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running bindings only clears the flags until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
