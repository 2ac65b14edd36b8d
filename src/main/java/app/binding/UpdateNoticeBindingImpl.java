/*
 * Binds an update prompt with a RelativeLayout root to an UpdateModel. It shows the model's
 * version through a formatted string and hides the notUpdate view when forceUpdate is true.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, reads the model, and writes both views whenever bit 0x1 or 0x2
 * was set. Other id-bearing views such as content, link, the progress row and update are only
 * handed to the superclass.
 */
package app.binding;

import android.view.View;

import com.mobile.auth.R;

public class UpdateNoticeBindingImpl extends UpdateNoticeBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 hold views without expressions. Slots 1 and 2 belong to notUpdate and
        // version, the two views with expressions, whose tags the constructor clears.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.link, 4);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.progress_ll, 5);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.progress_bar, 6);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.update, 7);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public UpdateNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0, the two expression views, and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UpdateNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (meta.uemapp.gfy.view.CustomProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notUpdate.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the constant flag and falls inside the 0x3 mask, so the first pass
                // writes both views even before any model is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the model's variable id, the same id setModel passes to notifyPropertyChanged.
        if (3 == variableId) {
            setModel((meta.uemapp.gfy.model.UpdateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(meta.uemapp.gfy.model.UpdateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks flag 0 so the next pass re-reads forceUpdate and version from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Snapshot and reset under the lock, so a setModel arriving mid-pass keeps its bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelVersion = null;
        java.lang.Boolean modelForceUpdate = null;
        int notUpdateVisibility = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelForceUpdate = false;
        java.lang.String versionText = null;

        meta.uemapp.gfy.model.UpdateModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, forceUpdate unboxes to false and modelVersion stays null.
                // notUpdate is then VISIBLE and version_text is formatted with null as its
                // argument.
                if (model != null) {
                    // read model.forceUpdate
                    modelForceUpdate = model.getForceUpdate();
                    // read model.version
                    modelVersion = model.getVersion();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.forceUpdate)
                androidXDatabindingViewDataBindingSafeUnboxModelForceUpdate = androidx.databinding.ViewDataBinding.safeUnbox(modelForceUpdate);
                // read version.getResources()
                versionText = version.getResources().getString(meta.uemapp.gfy.R.string.version_text, modelVersion);
            // Records the branch in bit 0x4 or 0x8 of the local copy, matching the mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxModelForceUpdate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.forceUpdate) ? View.GONE : View.VISIBLE
            notUpdateVisibility = ((androidXDatabindingViewDataBindingSafeUnboxModelForceUpdate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With forceUpdate true, notUpdate becomes GONE and takes no layout space; with false or
        // null it becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.notUpdate.setVisibility(notUpdateVisibility);
            // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals
            // the current text, avoiding needless resets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, versionText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(model.forceUpdate) is false
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(model.forceUpdate) is true
    flag mapping end*/
}
