/*
 * Binds a layout with a LinearLayout root and six id-bearing views to the PasswordBinding
 * superclass: two CheckBoxes, a TextView and its container, and two Buttons. No view is driven by
 * an expression. The static block only maps ids to slots 1 to 6 for mapBindings. The dirty-flag
 * cycle has a single constant flag, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;

public class PrivacyDialogBindingImpl2 extends PasswordBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix where the constructor reads each view, from generate_chk in slot
        // 1 to change_pwd_btn in slot 6.
        sViewsWithIds.put(R.id.generate_chk, 1);
        sViewsWithIds.put(R.id.disable_chk, 2);
        sViewsWithIds.put(R.id.new_pwd_root, 3);
        sViewsWithIds.put(R.id.new_pwd, 4);
        sViewsWithIds.put(R.id.confirm_btn, 5);
        sViewsWithIds.put(R.id.change_pwd_btn, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public PrivacyDialogBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PrivacyDialogBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, so slots are passed as 6, 5, 2, 1, 4,
        // 3 rather than in ascending order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding defines.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and nothing reaches this
        // method to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
