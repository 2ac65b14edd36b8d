/*
 * Binds a company info object to a layout whose parent binding exposes a checkbox and a
 * LinearLayout root, and shows the object's full name in a text view. setInfo stores the object in
 * mInfo, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty
 * bits and pushes the name to the view. Every method here that reads or writes mDirtyFlags does so
 * inside synchronized(this).
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CompanyInfoBindingImpl extends CompanyItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is located by id, into slot 2 of the bindings array; slot 0 (root) and
        // slot 1 (name text) are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.chk, 2);
    }
    // views
    @NonNull
    public final TextView fullNameText;

    public CompanyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root, the name text and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CompanyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tag now that the view has been mapped into its field.
        this.companyChk.setTag(null);
        this.fullNameText = (android.widget.TextView) bindings[1];
        this.fullNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. It is assigned rather than OR-ed in, which is
                // enough because a set 0x2 makes executeBindings refresh everything.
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
        // 2 is the generated id of the info variable. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setInfo((meta.uemapp.gfy.model.CompanyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable meta.uemapp.gfy.model.CompanyInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2 before scheduling the rebind.
        notifyPropertyChanged(2);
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
        meta.uemapp.gfy.model.CompanyInfo info = mInfo;
        java.lang.String infoFullName = null;

        // Mask 0x3 covers the info bit and the invalidate-all bit. For example, after setInfo the
        // flags hold 0x1, 0x1 & 0x3 = 1, so the name is read. A null info leaves infoFullName
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.fullName
                    infoFullName = info.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so the view is updated even when info is null, with null
            // passed to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, infoFullName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
    flag mapping end*/
}
