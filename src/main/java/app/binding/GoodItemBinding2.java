/*
 * Binds an item layout with a root LinearLayout, an image and three text views, and accepts a
 * GoodModel under variable id 3. setModel only stores the reference and executeBindings only
 * clears the dirty flags, so no view content is written here; the class keeps just the dirty-flag
 * cycle that invalidateAll starts and executeBindings ends.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public  class GoodItemBinding2 extends GoodItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_image,1);
        sViewsWithIds.put(R.id.good_name,2);
        sViewsWithIds.put(R.id.good_price,3);
        sViewsWithIds.put(R.id.good_old_price,4);
    }
    
    // views
    public final LinearLayout mboundView0;

    public GoodItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root, slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GoodItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order 1, 2, 4, 3, so good_old_price (slot 4) is passed before
        // good_price (slot 3); swapping them would hand each TextView to the other parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id other than 3 leaves the model untouched and returns false.
            if (3 == variableId) {
                setModel((meta.uemapp.gfy.model.GoodModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(meta.uemapp.gfy.model.GoodModel Model) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.mModel = Model;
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
}
