package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import meta.uemapp.gfy.viewmodel.MyCenterViewModel;
import com.mobile.auth.R;

/**
 * Finds the 53 views with ids in one pass, hands them to the parent constructor and stores the
 * view model. No view property is bound, so a binding pass only clears flags.
 */
public class UserCenterBindingImpl extends  UserCenterBinding {

    @Nullable
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids, values are slots in the bindings array. Slot 0 is the root
        // FrameLayout, so slots 1 to 53 plus the root give the 54 passed to mapBindings. Adding a
        // view needs a new slot and a larger count.
        sViewsWithIds.put(2131361951, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131362345, 3);
        sViewsWithIds.put(2131362398, 4);
        sViewsWithIds.put(2131362625, 5);
        sViewsWithIds.put(2131361950, 6);
        sViewsWithIds.put(2131362746, 7);
        sViewsWithIds.put(2131362438, 8);
        sViewsWithIds.put(2131362062, 9);
        sViewsWithIds.put(2131362119, 10);
        sViewsWithIds.put(2131362745, 11);
        sViewsWithIds.put(2131362087, 12);
        sViewsWithIds.put(2131362382, 13);
        sViewsWithIds.put(2131362383, 14);
        sViewsWithIds.put(2131362376, 15);
        sViewsWithIds.put(2131362377, 16);
        sViewsWithIds.put(2131362379, 17);
        sViewsWithIds.put(2131362380, 18);
        sViewsWithIds.put(2131362071, 19);
        sViewsWithIds.put(2131362068, 20);
        sViewsWithIds.put(2131362067, 21);
        sViewsWithIds.put(2131362073, 22);
        sViewsWithIds.put(2131362072, 23);
        sViewsWithIds.put(2131362070, 24);
        sViewsWithIds.put(2131362069, 25);
        sViewsWithIds.put(2131361906, 26);
        sViewsWithIds.put(2131362776, 27);
        sViewsWithIds.put(2131362774, 28);
        sViewsWithIds.put(2131362775, 29);
        sViewsWithIds.put(2131362773, 30);
        sViewsWithIds.put(2131362771, 31);
        sViewsWithIds.put(2131362772, 32);
        sViewsWithIds.put(2131362779, 33);
        sViewsWithIds.put(2131362777, 34);
        sViewsWithIds.put(2131362778, 35);
        sViewsWithIds.put(2131361871, 36);
        sViewsWithIds.put(2131361870, 37);
        sViewsWithIds.put(2131362092, 38);
        sViewsWithIds.put(2131362095, 39);
        sViewsWithIds.put(2131361905, 40);
        sViewsWithIds.put(2131362093, 41);
        sViewsWithIds.put(2131362158, 42);
        sViewsWithIds.put(2131362375, 43);
        sViewsWithIds.put(2131362378, 44);
        sViewsWithIds.put(2131362381, 45);
        sViewsWithIds.put(2131362374, 46);
        sViewsWithIds.put(2131362050, 47);
        sViewsWithIds.put(2131362429, 48);
        sViewsWithIds.put(2131362327, 49);
        sViewsWithIds.put(2131362571, 50);
        sViewsWithIds.put(2131362572, 51);
        sViewsWithIds.put(2131362744, 52);
        sViewsWithIds.put(2131362099, 53);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public UserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public UserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order. For example, afterSales comes
        // from slot 37 and afterSalesRoot from slot 36. Each cast must match the view's type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets a bit here. setViewModel sets none, so after the first
                // pass hasPendingBindings turns true again only through this call.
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
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((MyCenterViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout does not use that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyCenterViewModel ViewModel) {
        // Storing the model neither sets a dirty bit nor requests a rebind, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views. The pass only clears the pending bits.
            mDirtyFlags = 0;
        }
    }
}
