package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding has no variables. It only hands the found views to the base class fields.
 */
public class ApplicationPageBinding extends SearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and slots 1 to 10 come from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361951, 1);
        sViewsWithIds.put(2131362560, 2);
        sViewsWithIds.put(2131362555, 3);
        sViewsWithIds.put(2131362551, 4);
        sViewsWithIds.put(2131362725, 5);
        sViewsWithIds.put(2131362117, 6);
        sViewsWithIds.put(2131362499, 7);
        sViewsWithIds.put(2131362037, 8);
        sViewsWithIds.put(2131362134, 9);
        sViewsWithIds.put(2131362229, 10);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    
    public ApplicationPageBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ApplicationPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. The slot indices are not in order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts any variable id and reports success, though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view values depend on data.
            mDirtyFlags = 0;
        }
    }
}
