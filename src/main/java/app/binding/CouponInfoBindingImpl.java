/*
 * Copies fields of a CenterCouponInfo model into three TextViews. setModel, or setVariable with id
 * 3, stores the model, marks a dirty bit and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the object lock. When a relevant bit is set, it writes the coupon
 * type name into two views and the shop range name into the third. mDirtyFlags is the state these
 * calls share, and invalidateAll forces a full pass by setting the second bit.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponInfoBindingImpl extends CouponItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: coupon_amount goes to slot 4
        // and view to slot 5. Slots 0 to 3 hold the root and the three views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_amount, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public CouponInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CouponInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.couponName.setTag(null);
        this.couponRemark.setTag(null);
        this.couponType.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that stands for no specific variable. The next executeBindings
                // sees (0x2 & 0x3) != 0 and refreshes all three texts, even without a model.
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
        // Any other id is ignored and reported as not set. A value of the wrong type for id 3
        // fails the cast.
        if (3 == variableId) {
            setModel((meta.uemapp.gfy.model.CenterCouponModel.CenterCouponInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable meta.uemapp.gfy.model.CenterCouponModel.CenterCouponInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0 under the lock. For example, flags of 0 become 0x1, and executeBindings
            // then passes its 0x3 test.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        meta.uemapp.gfy.model.CenterCouponModel.CenterCouponInfo model = mModel;
        java.lang.String modelCouponTypeName = null;
        java.lang.String modelShopRangeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and the three TextViews are given null
                // text.
                if (model != null) {
                    // read model.couponTypeName
                    modelCouponTypeName = model.getCouponTypeName();
                    // read model.shopRangeName
                    modelShopRangeName = model.getShopRangeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponName, modelCouponTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponRemark, modelShopRangeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponType, modelCouponTypeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
