/*
 * Abstract binding for the dialog_normal_company layout that exposes its confirm TextView and its
 * RecyclerView as final fields. The inflate and bind overloads pick a DataBindingComponent,
 * defaulting to DataBindingUtil's global one, and pass it to inflateInternal or bind with that
 * layout. Subclasses add only the binding logic.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final RecyclerView rv;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which uses it to size the tracking of
     * observable fields.
     */
    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView confirmBtn, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.rv = rv;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, which inflates with no parent and never attaches the
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.dialog_normal_company, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.dialog_normal_company, null, false, component);
    }

    @Nullable
    @Deprecated
    public static ConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns whatever binding ViewDataBinding.bind creates for dialog_normal_company, cast to
        // this type. The view must therefore belong to that layout.
        return (ConfirmDialogBinding)bind(component, view, R.layout.dialog_normal_company);
    }
}
