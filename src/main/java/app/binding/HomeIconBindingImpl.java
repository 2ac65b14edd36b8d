/*
 * Binds a layout with a LinearLayout root and a single ImageView with id image to its superclass.
 * The static block gives R.id.image slot 1 in the array that mapBindings builds, while the root
 * takes slot 0. After construction the root is untagged, registered as this binding's root, and
 * marked for a first pass. The model setter and executeBindings write no view properties. A pass
 * only moves mDirtyFlags from the constant flag back to zero.
 */
package app.binding;

import android.view.View;

import com.mobile.auth.R;

public class HomeIconBindingImpl extends HomeIconBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the position the constructor below reads the ImageView from.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public HomeIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HomeIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the constant flag and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2L, the constant entry) is set; the model bit 0x1L is left clear.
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
        // Variable id 3 carries the HomeConfigInfo; a value of another type under that id would
        // fail the cast.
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
        // Stores the model only, without setting a flag or calling requestRebind.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock that invalidateAll uses, and touches no views.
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
