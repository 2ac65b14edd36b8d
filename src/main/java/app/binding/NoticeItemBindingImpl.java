/*
 * Fills three text views of a notice item from a NoticeModel: the title, the access count and the
 * date distance. setModel stores the model, sets dirty bit 0x1 and schedules a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * If either bit is set, it reads the three getters and writes them to the views. The image,
 * access_count and time views only go to the superclass and are not filled here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

public class NoticeItemBindingImpl extends NoticeItemBinding {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        // Views without a binding tag get fixed slots 4 to 6, after the tagged slots 0 to 3. That
        // is why the constructor asks mapBindings for 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.access_count, 5);
        sViewsWithIds.put(R.id.time, 6);
        }
        // views
        @NonNull
        public final LinearLayout mboundView0;
        @NonNull
        public final TextView mboundView1;
        @NonNull
        public final TextView mboundView2;
        @NonNull
        public final TextView mboundView3;

        public NoticeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
        public NoticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slot 5 is cast to TextView, slot 4 to
        // ImageView and slot 6 to TextView. The views under access_count, image and time must have
        // those types, or the casts fail.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
        // Slots 0 to 3 are the tagged views that executeBindings writes to. Each tag is cleared
        // once the view has been captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
        // Bit 0x2 is separate from the model bit 0x1, but both fall under the 0x3 mask in
        // executeBindings. Either one therefore leads to a full rebind.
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
            // Id 3 is the only variable id handled; it is also the id that setModel reports
            // through notifyPropertyChanged. Any other id returns false and stores nothing.
            if (3 == variableId) {
                    setModel((meta.uemapp.gfy.model.NoticeModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setModel(@Nullable meta.uemapp.gfy.model.NoticeModel Model) {
            // The model is stored before its bit is set under the lock. An executeBindings call
            // that sees the bit therefore also reads this model.
            this.mModel = Model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners registered on this binding are told that property 3 changed before the
            // rebind is scheduled.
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
            // The flags are copied and cleared in one locked step. A setModel that arrives while
            // the views are being updated sets a new bit and schedules another pass, so its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        meta.uemapp.gfy.model.NoticeModel Model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelDateDistance = null;
        java.lang.String modelAccessCount = null;

        // Example: the flags are 0x2 after construction and 0x3 after setModel. 0x3 & 0x3 is
        // nonzero, so the getters run. On a later call with no change the flags are 0, so nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null, and null is still passed to each
                // text view below.
                if (Model != null) {
                    // read Model.title
                    modelTitle = Model.getTitle();
                    // read Model.dateDistance
                    modelDateDistance = Model.getDateDistance();
                    // read Model.accessCount
                    modelAccessCount = Model.getAccessCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view order is title, access count, date distance; it matches the tagged slots 1,
            // 2 and 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAccessCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDateDistance);
        }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): model
            flag 1 (0x2L): null
        flag mapping end*/
}
