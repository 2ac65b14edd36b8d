/*
 * Concrete binding for a company item that shows the company name. setInfo stores the model, sets
 * dirty bit 0x1 and requests a rebind; executeBindings later copies info.getCompanyName() into the
 * TextView in slot 1. Construction maps three slots and passes the checkbox (slot 2) and the root
 * LinearLayout (slot 0) to CompanyItemBinding2. It then calls invalidateAll, so the first binding
 * pass always runs.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import meta.uemapp.gfy.model.NormalCompanyInfo;

public class CompanyNameBinding extends CompanyItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chk, 2);
    }
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    
    public CompanyNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CompanyNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.companyChk.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. Bit 0x2 alone still passes the
                // 0x3 test in executeBindings, so a pending setInfo change is still rendered.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, which tells the caller the
        // variable was not handled here.
        if (2 == variableId) {
            setInfo((NormalCompanyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable NormalCompanyInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 2 that setVariable dispatches on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setInfo call that
            // arrives during binding therefore sets fresh bits and triggers another pass instead
            // of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCompanyName = null;
        NormalCompanyInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info the name stays null, so setText clears the TextView instead of
                // leaving old text. Example: the first pass after construction has flags 0x2 and
                // no info yet, so it shows empty text.
                if (info != null) {
                    // read info.companyName
                    infoCompanyName = info.getCompanyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, infoCompanyName);
        }
    }
}
