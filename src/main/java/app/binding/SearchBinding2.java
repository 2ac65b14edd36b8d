/*
 * Abstract data-binding base for the activity_search_company layout, exposing its back image,
 * search field, search text, result list and confirm button, plus a CompanySearchViewModel
 * variable. The concrete subclass implements setViewModel, and getViewModel reads mViewModel back,
 * which is null until set. The plain factories add DataBindingUtil's default component and defer
 * to the deprecated overloads. Those let ViewDataBinding inflate or bind by layout ID and return
 * the registered subclass.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CompanySearchViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class SearchBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView search;

    @NonNull
    public final EditText searchEt;

    /**
     * Written by the subclass's setViewModel and read back unchanged by getViewModel.
     */
    public CompanySearchViewModel mViewModel;

    /**
     * The view arguments are already resolved and cast by the subclass constructor; this one only
     * stores them.
     */
    public SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, Button confirmBtn, RecyclerView rv, TextView search, EditText searchEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.confirmBtn = confirmBtn;
        this.rv = rv;
        this.search = search;
        this.searchEt = searchEt;
    }

    public abstract void setViewModel(
        @Nullable CompanySearchViewModel viewModel);

    @Nullable
    public CompanySearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The convenience overloads pass the default component from DataBindingUtil.getDefaultComponent(). The deprecated overloads
     * below do the work.
     */
    @NonNull
    public static SearchBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true needs a non-null root. The cast holds because inflateInternal returns
        // the class registered for activity_search_company.
        return (SearchBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_company, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (SearchBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_company, null, false, component);
    }

    @NonNull
    @Deprecated
    public static SearchBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind(Object, View, int), whose argument order
        // differs from this class's overloads.
        return (SearchBinding2)bind(component, view, R.layout.activity_search_company);
    }
}
