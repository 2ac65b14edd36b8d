/*
 * Concrete binding for activity_search_company that finds five views by ID, hands them to
 * SearchBinding2 and accepts the CompanySearchViewModel variable through setVariable. The
 * ID-to-slot table feeds mapBindings, and the constructor casts slots in the parent's argument
 * order. No view reads the model, so executeBindings only clears the dirty flags.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CompanySearchViewModel;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class SearchBindingImpl extends SearchBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.search_et, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.confirm_btn, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public SearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0 plus five mapped views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; for example, confirm_btn sits in slot 5 but
        // is the second view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's all-invalid mask; any nonzero value counts as pending.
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
        // Only variable ID 5 is routed to setViewModel. Any other ID returns false so the caller
        // knows it was not taken.
        if (5 == variableId) {
            setViewModel((CompanySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompanySearchViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
