/*
 * Concrete binding that copies the title string into the TextView at slot 1 of the mapped views.
 * setTitle and invalidateAll each set a dirty bit and request a rebind. executeBindings snapshots
 * and clears the bits under the lock, then applies the text if either bit was set. Slot 0 is the
 * root LinearLayout and slot 2 holds the view whose id is the only entry in sViewsWithIds.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitledRecyclerBindingImpl extends  TitledRecyclerBinding {

    @Nullable
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * Bit 0x1 marks a title change and bit 0x2 a full invalidation; the constructor replaces the
     * initial -1.
     */
    public long mDirtyFlags = -1L;
    public TitledRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the TextView with no id entry at 1, and the id-mapped view
        // at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitledRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which does no harm because executeBindings
                // reacts to 0x2 in the same way.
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
        // 4 is the generated id of the title variable
        if (4 == variableId) {
            // A variable that is not a String makes this cast throw ClassCastException; null
            // passes through.
            setTitle((java.lang.String) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORed in so that a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 4 that the title changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a setTitle that arrives during binding leaves a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Example: after setTitle alone the flags are 0x1, and 0x1 & 0x3 is 1, so the text is
        // applied. A pass with flags 0 skips the call, and a null title is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
