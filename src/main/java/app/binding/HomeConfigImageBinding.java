/*
 * Concrete binding for a layout whose root LinearLayout holds one ImageView found by id, with a
 * HomeConfigInfo model variable. The model is stored, but no view reads it, so executeBindings
 * only clears the dirty bits. Construction maps the views, clears the root tag and calls
 * invalidateAll once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeConfigImageBinding extends HomeBannerBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    public static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public HomeConfigImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: index 0 is the root LinearLayout and index 1 is the image found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HomeConfigImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Only the root is found by tag and so has its tag cleared; the ImageView was found by id
        // and its tag is not touched here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings has
            // run.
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
        // Id 3 is the only variable accepted; any other id returns false.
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
            // With no bound expressions, executing the bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
