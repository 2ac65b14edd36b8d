/*
 * Concrete binding behind NoticeMoreBinding. mapBindings walks the inflated tree once and fills a
 * six-slot array: slot 0 is the root LinearLayout and slots 1 to 5 are the views whose ids are
 * listed in sViewsWithIds. The second constructor hands those slots to the parent's fields, tags
 * the root and schedules a first rebind. With no variables to bind, the dirty flag only records
 * that a rebind is pending until executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.auth.R;

public class NoticeMoreBindingImpl extends  NoticeMoreBinding {

    @Nullable
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The slot numbers decide which
        // bindings[] index each constructor argument is read from, so they must stay in step with
        // the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(meta.uemapp.gfy.R.id.back, 1);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.back_tv, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.swipe, 4);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.notice_more_rv, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 (all bits set) so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public NoticeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slot 0 plus the five mapped ids; it must be at least one more than
        // the largest slot number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NoticeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameter order: back from 1, backTv
        // from 2, noticeMoreRv from 5, swipe from 4 and title from 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup from the view can find its
        // binding again.
        setRootTag(root);
        // Starts with a pending rebind, so executeBindings runs once after creation even though
        // nothing is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not yet consumed an invalidation.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views; clearing the flag is what makes
            // hasPendingBindings return false again.
            mDirtyFlags = 0;
        }
    }
}
