/*
 * Concrete binding for a medal dialog layout that fills three TextViews from a
 * MsgMedalModel.MsgMedalInfo. setModel stores the model in the inherited mModel, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads content, title and unitSettlement and
 * writes them to slots 1, 2 and 3. The four ID-tagged views in slots 4 to 7 go to
 * MedalDialogBinding's constructor, while slots 0 to 3 are kept here.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import meta.uemapp.gfy.model.MsgMedalModel;

public class MsgMedalBinding extends MedalDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ID slots begin at 4 because slots 0 to 3 hold the bound views, which mapBindings finds by
     * their binding tags instead of by ID.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.medal_bg, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.medal_btn, 6);
        sViewsWithIds.put(R.id.close, 7);
    }
    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    
    public MsgMedalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MsgMedalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 7, 4, 6 and 5 in its own parameter order. Adding a view means
        // matching both this list and sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. executeBindings treats it the same as a model
                // change, because both bits fall inside the 0x3 mask.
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
        // Only variable id 3 is handled. Any other id returns false so the caller knows it was
        // ignored.
        if (3 == variableId) {
            setModel((MsgMedalModel.MsgMedalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MsgMedalModel.MsgMedalInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners see id 3, the same id that setVariable maps to setModel.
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
            // Copying and then zeroing the flags under the lock keeps a setModel call made during
            // binding from being erased. That call's bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        java.lang.String modelUnitSettlement = null;
        java.lang.String modelTitle = null;
        MsgMedalModel.MsgMedalInfo model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, so each TextView is cleared instead
                // of keeping its earlier text.
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.unitSettlement
                    modelUnitSettlement = model.getUnitSettlement();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Field order differs from slot order: content goes to slot 1, title to slot 2 and
            // unitSettlement to slot 3. Example: a model with only a title set shows text in
            // mboundView2 and empties the other two.
            TextViewBindingAdapter.setText(this.mboundView1, modelContent);
            TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, modelUnitSettlement);
        }
    }
}
