/*
 * Concrete binding for a layout with a LinearLayout root and one image view, which is found
 * through the id table built in the static block. It evaluates no expressions: executeBindings
 * only clears the dirty flags that invalidateAll sets. setModel stores the model without marking
 * anything dirty or scheduling a rebind. setVariable routes only variable id 3 to setModel and
 * rejects the rest.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

import meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo;

public class HomeConfigBinding2 extends HomeBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll replaces it with
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 1 of the mapped array; slot 0 is always the root.
        HomeConfigBinding2.sViewsWithIds.put(R.id.image, 1);
    }

    public HomeConfigBinding2(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // mapBindings fills an array of 2 slots (the root at 0 and the image at 1), which the
        // three-argument constructor unpacks.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, HomeConfigBinding2.sIncludes, HomeConfigBinding2.sViewsWithIds));
    }

    public HomeConfigBinding2(@Nullable final DataBindingComponent component, @NonNull final View view, @Nullable final Object[] array) {
        // Slot 1 must hold an ImageView, otherwise construction fails with ClassCastException.
        super(component, view, 0, (ImageView)array[1]);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll is called last, after every field is assigned, because the rebind it
        // requests may read them.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from invalidateAll until the next executeBindings resets the flags to
            // zero.
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable final HomeConfigInfo mModel) {
        this.mModel = mModel;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 3 is the only variable this binding uses. Any other id returns false to tell the
        // caller the variable does not belong here.
        if (3 == variableId) {
            this.setModel((HomeConfigInfo)variable);
            return true;
        }
        return false;
    }
}
