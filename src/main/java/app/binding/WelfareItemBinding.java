/*
 * Binds an item layout whose root RelativeLayout holds one ImageView with id picture, and accepts
 * a WelfareModel under variable id 3. setModel only stores the model and executeBindings only
 * clears the dirty flags, so nothing is written to the views here.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public  class WelfareItemBinding extends WelfarePictureBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picture,1);
    }
    
    // views
    public final RelativeLayout mboundView0;

    public WelfareItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root RelativeLayout, slot 1 the picture ImageView from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WelfareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings sets the
                // flags back to 0.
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
            // For any other id the model is left as it is and false is returned, telling the
            // caller the variable does not belong to this layout.
            if (3 == variableId) {
                setModel((meta.uemapp.gfy.model.WelfareModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(meta.uemapp.gfy.model.WelfareModel Model) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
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
