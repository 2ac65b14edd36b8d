/*
 * Concrete binding for a layout whose root LinearLayout holds an ImageView and a TextView, both
 * found by id, with a HomeConfigInfo model variable. The model is kept for getModel but is never
 * copied into the views, so a rebind does nothing except clear the dirty bits. The constructor
 * maps three views, clears the root tag and marks the binding dirty once.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeConfigItemBinding extends CaringBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    public static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
        // caring_iv and caring_tv fill slots 1 and 2, matching the ImageView and TextView passed
        // to the superclass constructor below.
        sViewsWithIds.put(R.id.caring_iv, 1);
        sViewsWithIds.put(R.id.caring_tv, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public HomeConfigItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: 0 for the root, and 1 and 2 for the id-mapped views; the count has
        // to cover the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeConfigItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value keeps hasPendingBindings true until the next executeBindings.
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
        // Only variable id 3 is handled; the cast throws ClassCastException if a value of another
        // type is passed with that id.
        if (3 == variableId) {
            setModel((HomeConfigModel.HomeConfigInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // nothing in the layout reads the model, so no rebind is requested
    @Override
    public void setModel(@Nullable HomeConfigModel.HomeConfigInfo Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Just resets the dirty bits, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
