/*
 * Concrete binding for a layout with a LinearLayout root and two views with the ids other_login
 * and wx_login. These are passed to the parent constructor as a LinearLayout and an ImageView. It
 * has no expressions to evaluate: executeBindings only clears the dirty flags that invalidateAll
 * sets, and onFieldChange never reports a change.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageLayoutBinding2 extends OtherLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The views with these ids fill slots 1 and 2 of the mapped array, after the root in slot
        // 0.
        sViewsWithIds = new SparseIntArray();
        ImageLayoutBinding2.sViewsWithIds.put(R.id.other_login, 1);
        ImageLayoutBinding2.sViewsWithIds.put(R.id.wx_login, 2);
    }

    public ImageLayoutBinding2(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // The array needs 3 slots: the root plus the two ids in the table above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, ImageLayoutBinding2.sIncludes, ImageLayoutBinding2.sViewsWithIds));
    }

    public ImageLayoutBinding2(@Nullable final DataBindingComponent component, @NonNull final View view, @Nullable final Object[] array) {
        // The casts must match the layout: slot 1 has to be a LinearLayout and slot 2 an
        // ImageView, or construction throws ClassCastException.
        super(component, view, 0, (LinearLayout)array[1], (ImageView)array[2]);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        // Runs after the fields are set, so the rebind it requests finds mboundView0 assigned.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // A single pending bit is enough here. hasPendingBindings reports true until
            // executeBindings resets it to zero.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
