/*
 * Binds a WelfareModel to the coupon dialog views declared by WelfareDialogBinding, filling the
 * two text views that depend on the model. setModel stores the model, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags under
 * the lock, then, if either bit was set, writes a scope text built from the list's remark. In the
 * same pass it shows or hides top according to the title tip. Views that carry only ids are
 * located through the static table and handed to the parent constructor.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import meta.uemapp.gfy.model.WelfareInfo;
import meta.uemapp.gfy.model.WelfareModel;

public class WelfareContentBinding extends WelfareDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // These ids fill slots 3 to 11 of the mapped array. Slots 0, 1 and 2 hold the root, top
        // and mboundView2, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        WelfareContentBinding.sViewsWithIds.put(R.id.welfare_bg, 3);
        WelfareContentBinding.sViewsWithIds.put(R.id.amount, 4);
        WelfareContentBinding.sViewsWithIds.put(R.id.top_tip, 5);
        WelfareContentBinding.sViewsWithIds.put(R.id.pop_title, 6);
        WelfareContentBinding.sViewsWithIds.put(R.id.company_name, 7);
        WelfareContentBinding.sViewsWithIds.put(R.id.coupon_tip, 8);
        WelfareContentBinding.sViewsWithIds.put(R.id.date, 9);
        WelfareContentBinding.sViewsWithIds.put(R.id.not_now_btn, 10);
        WelfareContentBinding.sViewsWithIds.put(R.id.get_btn, 11);
    }

    public WelfareContentBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // 12 is the highest slot used, 11, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, WelfareContentBinding.sIncludes, WelfareContentBinding.sViewsWithIds));
    }

    public WelfareContentBinding(@Nullable final DataBindingComponent component, @NonNull final View view, @Nullable final Object[] array) {
        // The arguments follow the parent constructor's order (amount, companyName, couponTip,
        // date, getBtn, notNowBtn, popTitle, top, topTip, welfareBg), so the indices are not
        // ascending. For example, getBtn is slot 11 and notNowBtn is slot 10.
        super(component, view, 0, (TextView)array[4], (TextView)array[7], (TextView)array[8], (TextView)array[9], (Button)array[11], (Button)array[10], (TextView)array[6], (TextView)array[1], (TextView)array[5], (ImageView)array[3]);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (TextView)array[2];
        this.mboundView2.setTag((Object)null);
        this.top.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll must come after every field is set, because the rebind it requests writes
        // to mboundView2 and top.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags2;
        synchronized (this) {
            // The flags are copied and reset under the lock. A setModel that lands during this
            // pass then sets fresh bits and gets its own later pass instead of being lost.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            mDirtyFlags2 = mDirtyFlags;
        }
        final WelfareModel mModel = this.mModel;
        // Bit 1 comes from setModel and bit 2 from invalidateAll. Either one means both texts must
        // be recomputed.
        final long n = mDirtyFlags2 & 0x3L;
        String titleTip = null;
        int visibility;
        String remark = null;
        String topText;
        String getString;
        if (n != 0x0L) {
            WelfareInfo list = null;
            if (mModel != null) {
                list = mModel.getList();
                titleTip = mModel.getTitleTip();
            }
            // remark stays null when the model or its list is null, and is passed unchanged as the
            // format argument.
            if (list != null) {
                remark = list.getRemark();
            }
            final boolean empty = TextUtils.isEmpty((CharSequence)titleTip);
            if (n != 0x0L) {
                if (empty) {
                    mDirtyFlags2 |= 0x8L;
                    mDirtyFlags2 |= 0x20L;
                }
                else {
                    mDirtyFlags2 |= 0x4L;
                    mDirtyFlags2 |= 0x10L;
                }
            }
            getString = this.mboundView2.getResources().getString(R.string.scope, new Object[] { remark });
            // Example: a null or empty titleTip gives visibility 8 (View.GONE) and text "", while
            // a titleTip of "Hi" gives 0 (View.VISIBLE) and text "Hi".
            visibility = (empty ? 8 : 0);
            topText = (empty ? "" : titleTip);
        }
        else {
            // These defaults are never applied, because the write block below is guarded by the
            // same 0x3 mask.
            visibility = 0;
            topText = null;
            getString = null;
        }
        if ((mDirtyFlags2 & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, getString);
            this.top.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.top, topText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable final WelfareModel mModel) {
        this.mModel = mModel;
        synchronized (this) {
            // OR keeps any pending invalidate bit while adding the model bit.
            this.mDirtyFlags |= 1L;
        }
        // 3 is the same id that setVariable accepts, so listeners on that property learn of the
        // new model.
        this.notifyPropertyChanged(3);
        // Schedules an executeBindings pass instead of updating the views inline.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only id 3 is used; any other id returns false to say the variable is not bound here.
        if (3 == variableId) {
            this.setModel((WelfareModel)variable);
            return true;
        }
        return false;
    }
}
