/*
 * Fills DialogCouponBinding from an inflated dialog_coupon tree and keeps three views in step with
 * the WelfareModel. mapBindings places the views into a 12-slot array: slots 0 to 2 are the views
 * with expressions, and slots 3 to 11 come from the id table below. The constructor passes them to
 * the superclass in its parameter order. setModel and invalidateAll raise bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object's lock and
 * writes the scope text, the top text and the top visibility.
 */
package meta.uemapp.gfy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import meta.uemapp.gfy.R;

public class DialogCouponBindingImpl extends DialogCouponBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; mapBindings uses this table for
        // views that carry no expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welfare_bg, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.top_tip, 5);
        sViewsWithIds.put(R.id.pop_title, 6);
        sViewsWithIds.put(R.id.company_name, 7);
        sViewsWithIds.put(R.id.coupon_tip, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.not_now_btn, 10);
        sViewsWithIds.put(R.id.get_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root and two expression views in slots 0 to 2, plus the nine
        // ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which is why onFieldChange has nothing
        // to handle. Slot 1 becomes the top field, the only superclass view that is also written
        // by an expression.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Each setTag(null) clears the tag that mapBindings used to place that view in the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Marks everything dirty so that the first pass writes the views, even while the model is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 belongs to the model, so either one
                // passes the 0x3 check in executeBindings.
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
        // Id 3 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was set.
        if (3 == variableId) {
            setModel((meta.uemapp.gfy.model.WelfareModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable meta.uemapp.gfy.model.WelfareModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The flag is raised under the lock before the rebind request, so a pass already
            // running either sees it or leaves it for the next pass.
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
            // Copying and resetting together inside the lock keeps any flag raised during this
            // pass for the next one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringScopeResourcesGetStringRStringScopeModelList = null;
        java.lang.String modelTitleTipIsEmpty = null;
        java.lang.String modelTitleTip = null;
        boolean modelTitleTipIsEmpty_1 = false;
        meta.uemapp.gfy.model.WelfareModel model = mModel;
        meta.uemapp.gfy.model.WelfareInfo modelList = null;
        int topVISIBLETopVISIBLEGone = 0;
        java.lang.String modelRemark = null;

        // With a null model, remark and titleTip stay null: the top view ends up hidden with empty
        // text, and the scope string is formatted with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.list
                    modelList = model.getList();
                    // read model.titleTip
                    modelTitleTip = model.getTitleTip();
                }


                if (modelList != null) {
                    // read model.list.remark
                    modelRemark = modelList.getRemark();
                }
                // read TextUtils.isEmpty(model.titleTip)
                modelTitleTipIsEmpty_1 = android.text.TextUtils.isEmpty(modelTitleTip);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleTipIsEmpty_1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read @string/scope
                javaLangStringScopeResourcesGetStringRStringScopeModelList = mboundView2.getResources().getString(R.string.scope, modelRemark);
            // read TextUtils.isEmpty(model.titleTip) ? "" : model.titleTip
            modelTitleTipIsEmpty = ((modelTitleTipIsEmpty_1) ? ("") : (modelTitleTip));
            // read TextUtils.isEmpty(model.titleTip) ? View.GONE : View.VISIBLE
            topVISIBLETopVISIBLEGone = ((modelTitleTipIsEmpty_1) ? (android.widget.ImageView.GONE) : (android.widget.ImageView.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only when the model bit or the full-invalidation bit was set; the
            // adapter's setText skips the write when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringScopeResourcesGetStringRStringScopeModelList);
            this.top.setVisibility(topVISIBLETopVISIBLEGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.top, modelTitleTipIsEmpty);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
