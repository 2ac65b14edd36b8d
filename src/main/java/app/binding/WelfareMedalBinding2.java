/*
 * Fills four text views of a medal layout from a MedalInfo: content, title, unit settlement and
 * postscript go to mboundView1 through mboundView4 in that order. setModel sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock and rewrites all four texts when either bit was set. Seven more views, found by
 * id through the static table, are passed to the WelfareMedalBinding constructor and are not
 * touched by the bindings here.
 */
package app.binding;

import meta.uemapp.gfy.R;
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

import meta.uemapp.gfy.model.WelfareMedalModel.MedalInfo;

public class WelfareMedalBinding2 extends WelfareMedalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // These ids fill slots 5 to 11 of the mapped array. Slots 0 to 4 hold the root and the
        // four bound text views.
        sViewsWithIds = new SparseIntArray();
        WelfareMedalBinding2.sViewsWithIds.put(R.id.medal_bg, 5);
        WelfareMedalBinding2.sViewsWithIds.put(R.id.user_name, 6);
        WelfareMedalBinding2.sViewsWithIds.put(R.id.amount, 7);
        WelfareMedalBinding2.sViewsWithIds.put(R.id.date, 8);
        WelfareMedalBinding2.sViewsWithIds.put(R.id.view, 9);
        WelfareMedalBinding2.sViewsWithIds.put(R.id.medal_btn, 10);
        WelfareMedalBinding2.sViewsWithIds.put(R.id.close, 11);
    }

    public WelfareMedalBinding2(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // 12 is the highest slot used, 11, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, WelfareMedalBinding2.sIncludes, WelfareMedalBinding2.sViewsWithIds));
    }

    public WelfareMedalBinding2(@Nullable final DataBindingComponent component, @NonNull final View view, @Nullable final Object[] array) {
        // The indices follow the parent constructor's parameter order, so they are not ascending.
        // Each cast must match the view's real type in the layout, or construction throws
        // ClassCastException.
        super(component, view, 0, (TextView)array[7], (ImageView)array[11], (TextView)array[8], (ImageView)array[5], (Button)array[10], (TextView)array[6], (View)array[9]);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)array[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)array[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)array[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TextView)array[4];
        this.mboundView4.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll runs only once all four text fields are assigned, since the rebind it
        // requests writes to them.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock means a setModel arriving mid-pass sets new
            // bits and triggers another pass rather than being swallowed.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MedalInfo mModel = this.mModel;
        String title = null;
        String unitSettlement = null;
        String postscript = null;
        String content = null;
        // With a null model the four strings stay null, so a pass after setModel(null) sets all
        // four texts to null instead of keeping the old ones.
        if ((mDirtyFlags & 0x3L) != 0x0L && mModel != null) {
            postscript = mModel.getPostscript();
            content = mModel.getContent();
            title = mModel.getTitle();
            unitSettlement = mModel.getUnitSettlement();
        }
        // The same 0x3 mask as above: bit 1 from setModel and bit 2 from invalidateAll. With
        // neither bit set, the views are left as they are.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, content);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, unitSettlement);
            TextViewBindingAdapter.setText(this.mboundView4, postscript);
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
            // Bit 2 stands for a full refresh and falls inside the 0x3 mask that executeBindings
            // checks.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable final MedalInfo mModel) {
        this.mModel = mModel;
        synchronized (this) {
            // OR keeps a pending invalidate bit while marking the model as changed.
            this.mDirtyFlags |= 1L;
        }
        // 3 matches the id that setVariable accepts, so property listeners see the new model.
        this.notifyPropertyChanged(3);
        // Schedules a later executeBindings pass; the views are not updated inside this call.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any id other than 3 returns false, meaning this binding does not use that variable.
        if (3 == variableId) {
            this.setModel((MedalInfo)variable);
            return true;
        }
        return false;
    }
}
