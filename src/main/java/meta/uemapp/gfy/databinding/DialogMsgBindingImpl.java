/*
 * Fills DialogMsgBinding from an inflated dialog_msg tree and keeps two text views in step with
 * the MsgModel. mapBindings fills a 12-slot array. Slot 0 is the root, slots 1 and 2 are the title
 * and content views that carry expressions, and slots 3 to 11 come from the id table. setModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings then clears those bits under
 * the lock and writes the message title as plain text and the content parsed as HTML.
 */
package meta.uemapp.gfy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import meta.uemapp.gfy.R;

public class DialogMsgBindingImpl extends DialogMsgBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot; mapBindings uses this table for the views without expressions.
        sViewsWithIds.put(R.id.normal, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
        sViewsWithIds.put(R.id.picture_ll, 5);
        sViewsWithIds.put(R.id.picture, 6);
        sViewsWithIds.put(R.id.picture_close, 7);
        sViewsWithIds.put(R.id.birthday_ll, 8);
        sViewsWithIds.put(R.id.birthday_top, 9);
        sViewsWithIds.put(R.id.birthday_content, 10);
        sViewsWithIds.put(R.id.birthday_close, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, two expression views and nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters; this class writes to none of
        // the views in slots 3 to 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 shows the title and slot 2 the content; their tags are cleared once mapBindings
        // has placed them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both texts even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation, while setModel uses 0x1; executeBindings acts on
                // either.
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
        // Only id 3 maps to setModel; other ids report false.
        if (3 == variableId) {
            setModel((meta.uemapp.gfy.model.MsgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable meta.uemapp.gfy.model.MsgModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Raised under the lock, so a pass already in progress leaves it for the next run.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the model property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps flags raised mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        java.lang.String modelMessageTitle = null;
        android.text.Spanned modelContentToHtmlModelContent = null;
        meta.uemapp.gfy.model.MsgModel model = mModel;

        // Either bit triggers a full refresh; with a null model, the title and content stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.messageTitle
                    modelMessageTitle = model.getMessageTitle();
                    // read model.content
                    modelContent = model.getContent();
                }


                // read android.text.Html.fromHtml(model.content)
                modelContentToHtmlModelContent = android.text.Html.fromHtml(modelContent);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title is set as a plain string, and the content as the parsed Spanned so its
            // styling shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelContentToHtmlModelContent);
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
