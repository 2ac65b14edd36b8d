/*
 * Declares the data-binding class for the item_company layout: a CheckBox chk, a LinearLayout
 * field named companyChk, and a bindable CompanyInfo variable named info. The concrete subclass
 * decides which view shows the company data. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_company. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.CompanyInfo;

public abstract class ItemCompanyBinding extends ViewDataBinding {

    /**
     * Set from the implementation's bindings slot 2.
     */
    public final CheckBox chk;

    /**
     * In the implementation this is bindings slot 0, the layout root itself.
     */
    public final LinearLayout companyChk;
    @Bindable
    protected CompanyInfo mInfo;

    /**
     * _localFieldCount is the number of watched observable fields; the implementation passes 0.
     */
    protected ItemCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox chk
        , LinearLayout companyChk
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chk = chk;
        this.companyChk = companyChk;
    }

    public CompanyInfo getInfo() {
        return mInfo;
    }

    /**
     * In the implementation, this stores the info and requests a rebind that refreshes the name
     * text.
     */
    public abstract void setInfo(@Nullable CompanyInfo Info);

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_company and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.<ItemCompanyBinding>inflateInternal(inflater, R.layout.item_company, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false keep the result unattached.
        return ViewDataBinding.<ItemCompanyBinding>inflateInternal(inflater, R.layout.item_company, null, false, bindingComponent);
    }

    @NonNull
    public static ItemCompanyBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCompanyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_company.
        return (ItemCompanyBinding)bind(bindingComponent, view, R.layout.item_company);
    }
}
