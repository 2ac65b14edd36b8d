/*
 * Defines the shared shape of a company list item binding. It holds the checkbox and the item's
 * LinearLayout and keeps the current NormalCompanyInfo in mInfo, while a concrete subclass
 * supplies setInfo and schedules the rebind. The static inflate and bind overloads all end in
 * inflateInternal or bind with the item_normal_company layout, filling in DataBindingUtil's
 * default component when none is passed.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.NormalCompanyInfo;

public abstract class CompanyItemBinding2 extends ViewDataBinding {

    @NonNull
    public final CheckBox chk;

    @NonNull
    public final LinearLayout companyChk;

    /**
     * Written by subclass setInfo implementations and read back by getInfo. It stays null until
     * setInfo is first called.
     */
    public NormalCompanyInfo mInfo;

    public CompanyItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox chk, LinearLayout companyChk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chk = chk;
        this.companyChk = companyChk;
    }

    public abstract void setInfo(@Nullable NormalCompanyInfo Info);

    @Nullable
    public NormalCompanyInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static CompanyItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, adding the globally configured default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompanyItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompanyItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompanyItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding that belongs to item_normal_company, so the object
        // returned is a concrete subclass of this type.
        return ViewDataBinding.<CompanyItemBinding2>inflateInternal(inflater, R.layout.item_normal_company, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CompanyItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CompanyItemBinding2>inflateInternal(inflater, R.layout.item_normal_company, null, false, component);
    }

    @Nullable
    @Deprecated
    public static CompanyItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind creates for item_normal_company, so the view
        // passed in must come from that layout.
        return (CompanyItemBinding2)bind(component, view, R.layout.item_normal_company);
    }
}
