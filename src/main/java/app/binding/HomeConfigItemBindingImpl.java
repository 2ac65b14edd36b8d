/*
 * Binds a HomeConfigInfo model to a layout whose parent binding exposes an image view, and shows
 * the model's module name in a text view inside a LinearLayout. setModel stores the model in
 * mModel, sets dirty bit 0x1, notifies listeners of property 3 and requests a rebind.
 * executeBindings then takes and clears the flags and writes the name. Every method here that
 * touches mDirtyFlags does so inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

public class HomeConfigItemBindingImpl extends HomeConfigBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image is the only view found by id, into slot 2; slot 0 (itemLayout) and slot 1
        // (nameText) come from the layout's binding tags.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView nameText;

    public HomeConfigItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the layout, the name text and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeConfigItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tags from views that have now been captured in fields.
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything; executeBindings treats it like a model
                // change.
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
        // 3 is the generated id for the model variable; any other id returns false without side
        // effects.
        if (3 == variableId) {
            setModel((meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo Model) {
        // The field is written before the lock is taken, but the dirty bit is set under it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty rebinding
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Data Binding Logic
        meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo model = mModel;
        java.lang.String modelModuleName = null;

        // Mask 0x3 combines the model bit and the invalidate-all bit. For example, flags 0x2 after
        // construction give 0x2 & 0x3 = 2, so the name is read even without a setModel call. With
        // a null model, modelModuleName stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.moduleName
                    modelModuleName = model.getModuleName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set whenever either bit was dirty, including to null when the model is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelModuleName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
    flag mapping end*/
}
