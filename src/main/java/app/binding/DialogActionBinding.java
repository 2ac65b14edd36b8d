/*
 * Connects a dialog layout (a title, a content text and two buttons) to fields inherited from
 * PermissionDialogBinding, and binds no data of its own. The constructor maps the view tree into a
 * five-slot array. It passes slots 1 to 4 to the superclass, keeps slot 0 as the root, and then
 * sets the dirty flag. Because nothing is bound, executeBindings only clears the flags and
 * onFieldChange always reports no change.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogActionBinding extends PermissionDialogBinding {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        // Each id gets a fixed slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so four ids need the five entries requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_title, 1);
        sViewsWithIds.put(R.id.permission_content, 2);
        sViewsWithIds.put(R.id.not_agree, 3);
        sViewsWithIds.put(R.id.agree, 4);
        }
        // views
        @NonNull
        public final LinearLayout mboundView0;

        public DialogActionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        public DialogActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slots 4 and 3 are cast to Button and slots
        // 2 and 1 to TextView. The views with ids agree, not_agree, permission_content and
        // permission_title must have those types, or the casts fail.
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules a rebind.
        invalidateAll();
        }

        @Override
        public void invalidateAll() {
        // The flag is written under the instance lock because hasPendingBindings reads it under
        // that lock and executeBindings clears it under that lock.
        synchronized(this) {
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
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to report.
        return false;
        }

        @Override
        public void executeBindings() {
        synchronized(this) {
            // Since nothing is bound, executing only clears the flags. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
