/*
 * Implements ItemCenterCouponBinding by writing values from a CenterCouponModel.CenterCouponInfo
 * into three of the coupon TextViews. It uses two dirty bits: 0x1 is set by setModel and 0x2 by
 * invalidateAll. executeBindings snapshots and clears both bits under the lock, then refreshes the
 * text when either bit was set. Setting the model also calls notifyPropertyChanged and
 * requestRebind, so a change is applied on the next binding pass.
 */
package meta.uemapp.gfy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.CenterCouponModel;

public class ItemCenterCouponBindingImpl extends ItemCenterCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only coupon_amount and view are found by id (slots 4 and 5). The root (slot 0) and the
        // name, remark and type views (slots 1 to 3) are reached through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_amount, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCenterCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three tagged TextViews and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCenterCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping into the base fields: amount 4, name 2, remark 3, type 1, view 5. Changing an
        // index would bind text to the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        // Clears the binding tags read during mapping on the three TextViews that this class
        // writes to.
        this.couponName.setTag(null);
        this.couponRemark.setTag(null);
        this.couponType.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which fills the text from whatever model is
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it sits beside the model bit 0x1 so that the
                // mask 0x3 catches either.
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
        // 3 is the model's property id; any other id is rejected with false.
        if (3 == variableId) {
            setModel((CenterCouponModel.CenterCouponInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CenterCouponModel.CenterCouponInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is ORed in so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel arriving mid-pass sets its bit
            // again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelGetCouponTypeName = null;
        // The model is read once into a local, so one pass uses a single model even if mModel is
        // replaced meanwhile.
        CenterCouponModel.CenterCouponInfo model = mModel;
        String modelGetShopRangeName = null;

        // For example, right after construction the flags are 0x2 and 0x2 & 0x3 is nonzero; after
        // setModel they are 0x1, which also matches. Both cases read the model.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, so the three TextViews receive null
                // text.
                if (model != null) {
                    // read model.getCouponTypeName()
                    modelGetCouponTypeName = model.getCouponTypeName();
                    // read model.getShopRangeName()
                    modelGetShopRangeName = model.getShopRangeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // couponName and couponType both show getCouponTypeName, and couponRemark shows
            // getShopRangeName; couponAmount and view are not written in this pass.
            TextViewBindingAdapter.setText(this.couponName, modelGetCouponTypeName);
            TextViewBindingAdapter.setText(this.couponRemark, modelGetShopRangeName);
            TextViewBindingAdapter.setText(this.couponType, modelGetCouponTypeName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
