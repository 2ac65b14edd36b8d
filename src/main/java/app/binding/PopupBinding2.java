/*
 * Concrete binding for a popup layout whose root RelativeLayout holds tagged text views plus
 * twelve more views found by id, driven by a PopupInfo model. setModel stores the model, sets
 * dirty bit 0x1, notifies property 3 and schedules a rebind. executeBindings then reads the popup
 * title and content once and writes them into four TextViews: the title into two and the content
 * into the other two. mapBindings fills a seventeen-slot array: slot 0 is the root, slots 1 to 4
 * are the tagged text views, and slots 5 to 16 are the id-mapped views handed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobile.auth.R;

import meta.uemapp.gfy.model.PopupModel;

public class PopupBinding2 extends PopupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    public static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
        // normal is the only id here taken from com.mobile.auth.R; all the others come from the
        // app's own R class.
        sViewsWithIds.put(R.id.normal, 5);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.close_btn, 6);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.holiday_ll, 7);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.holiday_btn, 8);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.read_root, 9);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.read_chk_rl, 10);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.read_chk, 11);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.read_tv, 12);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.picture_ll, 13);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.picture, 14);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.picture_close_right, 15);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.picture_close, 16);
    }
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public PopupBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, so every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public PopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the superclass parameter order: for
        // example, close_btn from slot 6 comes first and holiday_ll from slot 7 comes third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Slots 0 to 4 were found through layout tags, so each tag is cleared after its view is
        // taken.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The binding starts with bit 0x2 set, so the first executeBindings writes all four texts
        // from null even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 sets the model; setModel uses the same id for notifyPropertyChanged.
        if (3 == variableId) {
            setModel((PopupModel.PopupInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PopupModel.PopupInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies before the rebind, so observers reading getModel already see the new object.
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
            // Taking and clearing the bits under the lock means a setModel arriving during this
            // pass schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPopupTitle = null;
        PopupModel.PopupInfo model = mModel;
        java.lang.String modelPopupContentJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, so every target view receives null
                // text.
                if (model != null) {
                    // read model.popupContent
                    modelPopupContentJavaLangObjectNull = model.getPopupContent();
                    // read model.popupTitle
                    modelPopupTitle = model.getPopupTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a model with title T and content C sets views 1 and 3 to T and views 2
            // and 4 to C.
            TextViewBindingAdapter.setText(this.mboundView1, modelPopupTitle);
            TextViewBindingAdapter.setText(this.mboundView2, modelPopupContentJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView3, modelPopupTitle);
            TextViewBindingAdapter.setText(this.mboundView4, modelPopupContentJavaLangObjectNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
