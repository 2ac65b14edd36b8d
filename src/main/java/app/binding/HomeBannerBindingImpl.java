/*
 * Concrete binding for a layout whose root is a LinearLayout holding one ImageView with id image.
 * The static block maps R.id.image to slot 1 of the bindings array that mapBindings fills, with
 * slot 0 being the root. The constructor hands slot 1 to the superclass, clears the root's tag and
 * records this binding on it. The dirty-flag cycle is minimal: invalidateAll sets a flag and
 * executeBindings clears it without writing any view from the model.
 */
package app.binding;

import android.view.View;

import com.mobile.auth.R;

public class HomeBannerBindingImpl extends HomeBannerBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is nothing to describe here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public HomeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array: slot 0 for the root LinearLayout and slot 1 for the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HomeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used so mapBindings could locate this view; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the constant-only flag in the mapping below, so a full
                // invalidate marks nothing tied to the model.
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
        // 3 is the only variable id accepted; any other id returns false so the caller knows the
        // value was not taken.
        if (3 == variableId) {
            setModel((meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo Model) {
        // Only stores the reference; no dirty flag is set and no rebind is requested, so no view
        // changes as a result of this call.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
