/*
 * Concrete binding for UserCenterBinding. mapBindings fills a 54-slot array from the inflated
 * tree, with slot 0 holding the root FrameLayout and slots 1 to 53 the views whose ids are listed
 * in sViewsWithIds. The second constructor casts each slot and passes it to the parent constructor
 * in that class's parameter order, then tags the root and invalidates. setVariable routes the
 * viewModel variable id to setViewModel, and executeBindings only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import meta.uemapp.gfy.viewmodel.MyCenterViewModel;
import com.mobile.auth.R;

public class UserCenterBindingImpl extends  UserCenterBinding {

    @Nullable
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot. The slot decides which bindings[] index the
        // constructor reads, so renumbering here means updating the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        // back takes slot 1, and the constructor reads bindings[1] for its sixth parameter, back.
        sViewsWithIds.put(meta.uemapp.gfy.R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.msg, 3);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.notice_dot, 4);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.swipe, 5);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.avatar, 6);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.user_name, 7);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.phone, 8);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.company, 9);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.department, 10);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.user_info, 11);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.count_root, 12);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_point_root, 13);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_point_tv, 14);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_coupon_root, 15);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_coupon_tv, 16);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_medal_root, 17);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_medal_tv, 18);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.consult_root, 19);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.consult_available_root, 20);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.consult_available, 21);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.consult_wait_root, 22);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.consult_wait, 23);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.consult_complete_root, 24);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.consult_complete, 25);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.all_order, 26);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_pay_root, 27);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_pay, 28);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_pay_dot, 29);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_deliver_root, 30);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_deliver, 31);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_deliver_dot, 32);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_receive_root, 33);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_receive, 34);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.wait_receive_dot, 35);
        // after_sales_root and after_sales take slots 36 and 37, which is why the first two
        // constructor arguments read bindings[37] and then bindings[36]. Arguments follow field
        // names, while slots follow this list.
        sViewsWithIds.put(meta.uemapp.gfy.R.id.after_sales_root, 36);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.after_sales, 37);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.coupon_root, 38);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.coupon_title, 39);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.all_coupon, 40);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.coupon_rv, 41);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.empty_coupon, 42);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_card, 43);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_medal, 44);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_point, 45);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.my_address, 46);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.clear_cache, 47);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.pay_pwd, 48);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.member_recharge, 49);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.service, 50);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.setting, 51);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.user_disabled, 52);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.customer, 53);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * The initial -1 marks everything pending until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long mDirtyFlags = -1L;
    public UserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 slots: the root at 0 plus the 53 ids above; the count must exceed the largest slot
        // number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public UserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means this binding observes no fields, which matches
        // onFieldChange returning false. As an example of the slot lookup, the eighth parameter,
        // company, is cast from bindings[9] because company's id is entered with slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            );
        // Slot 0 is the root FrameLayout, the only mapped view without an id entry; it is kept
        // here because the parent class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Links this binding to the root view, then sets the invalidation bit and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Apart from the starting -1, this class only ever assigns 0x2 or 0, so any
                // nonzero state means an invalidation is waiting.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            // The cast throws ClassCastException if the variable is not a MyCenterViewModel; null
            // passes through.
            setViewModel((MyCenterViewModel) variable);
        }
        else {
            // Any other id is reported as unhandled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, in line with the zero local field count passed to the
        // parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step here; hasPendingBindings then reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
