/*
 * Implements ItemCompanyBinding by showing CompanyInfo.getFullName in an unnamed TextView that
 * this class keeps privately. setInfo sets dirty bit 0x1, notifies property 2 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock
 * and writes the name whenever either bit was set. The CheckBox is exposed but never written here.
 */
package meta.uemapp.gfy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.CompanyInfo;

public class ItemCompanyBindingImpl extends ItemCompanyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only chk has an id slot, slot 2. The root (slot 0) and the TextView (slot 1) are reached
        // through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chk, 2);
    }

    // views
    @NonNull
    private final TextView mboundView1;

    public ItemCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tagged TextView and the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 doubles as the companyChk field, so companyChk and getRoot refer to
        // the same LinearLayout.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the binding tags read during mapping on the root and on the name TextView.
        this.companyChk.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, distinct from the info bit 0x1; the mask 0x3
                // covers both.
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
        // 2 is the info property id; any other id is rejected with false.
        if (2 == variableId) {
            setInfo((CompanyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable CompanyInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then schedules the pass that redraws the name.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setInfo arriving mid-pass sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoFullName = null;
        CompanyInfo info = mInfo;

        // For example, flags of 0x1 after setInfo or 0x2 after invalidateAll both give a nonzero
        // result with 0x3, so the name is reread.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null info leaves infoFullName null, so the TextView receives null text.
                if (info != null) {
                    // read info.fullName
                    infoFullName = info.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The only view this binding writes; chk and companyChk keep their inflated state.
            TextViewBindingAdapter.setText(this.mboundView1, infoFullName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
