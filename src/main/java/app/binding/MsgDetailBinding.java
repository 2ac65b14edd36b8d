/*
 * Implements the message-popup binding. It maps the layout's views and shows a MsgModel's title as
 * plain text and its content parsed as HTML. The mapping constructor fills 12 slots in one pass
 * over the tree. It hands nine slots to the MsgPopupBinding constructor and keeps the root and the
 * two TextViews that it writes itself. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * both TextViews when either bit is set.
 */
package app.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

import meta.uemapp.gfy.model.MsgModel;

public class MsgDetailBinding extends MsgPopupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.normal, 3);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.close_btn, 4);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.picture_ll, 5);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.picture, 6);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.picture_close, 7);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.birthday_ll, 8);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.birthday_top, 9);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.birthday_content, 10);
        sViewsWithIds.put(meta.uemapp.gfy.R.id.birthday_close, 11);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public MsgDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments to the parent constructor follow the alphabetical order of the id names
     * (birthday_close, birthday_content and so on), not slot order. Slots 0 to 2 are absent from
     * sViewsWithIds and are held here instead.
     */
    public MsgDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag and invalidateAll run only after every field is set. The initial all-ones
        // mDirtyFlags is replaced by 0x2 here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it is routed to setModel. Any other id returns
        // false, which tells the caller the variable was not handled.
        if (3 == variableId) {
            setModel((MsgModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MsgModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both bits survive until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports property 3 to this binding's observers, and requestRebind
        // then schedules executeBindings.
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
        synchronized (this) {
            // Copying and zeroing under the lock means a setModel that lands after this point sets
            // a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgModel Model = mModel;
        java.lang.String ModelMessageTitle = null;
        java.lang.String ModelContent = null;
        Spanned ModelContentHtml = null;

        // The mask 0x3 covers both the model bit and the invalidate bit. For example, right after
        // construction the flags are 0x2 and the model is null, so both TextViews are set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Model != null) {
                // read Model.messageTitle
                ModelMessageTitle = Model.getMessageTitle();
                // read Model.content
                ModelContent = Model.getContent();
            }


            // Html.fromHtml is skipped when the content is null. ModelContentHtml then stays null
            // and mboundView2 gets null text.
            if ((dirtyFlags & 0x3L) != 0 && ModelContent != null) {
                // read Html.fromHtml(Model.content)
                ModelContentHtml = android.text.Html.fromHtml(ModelContent);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ModelMessageTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelContentHtml);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
