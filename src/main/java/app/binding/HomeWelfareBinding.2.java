package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

/**
 * This layout has no variables. The binding only maps views and passes them to the base class.
 */
public class HomeWelfareBinding extends HomeWelfareBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 come from these ids. Slot 0 is the root, so the array has 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362791, 1);
        sViewsWithIds.put(2131362505, 2);
        sViewsWithIds.put(2131362534, 3);
        sViewsWithIds.put(2131362672, 4);
        sViewsWithIds.put(2131362203, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(2131362345, 7);
        sViewsWithIds.put(2131362346, 8);
        sViewsWithIds.put(2131362625, 9);
        sViewsWithIds.put(2131361955, 10);
        sViewsWithIds.put(2131361957, 11);
        sViewsWithIds.put(2131362524, 12);
        sViewsWithIds.put(2131362787, 13);
        sViewsWithIds.put(2131362790, 14);
        sViewsWithIds.put(2131362789, 15);
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    
    public HomeWelfareBinding(DataBindingComponent bindingComponent, View root) {
        // 16 must exceed the highest slot used, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public HomeWelfareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. The slot numbers are deliberately
        // out of sequence.
        super(bindingComponent, root, 0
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
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag, because there is no variable state to track.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for any id even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so clearing the flag is all that makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
