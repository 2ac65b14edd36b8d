/*
 * Abstract data-binding base for the dialog_permission_setting layout, exposing its agree and
 * not-agree buttons and its title and content texts as final fields. It declares no binding
 * variables, so callers work through these fields only. Plain factories add DataBindingUtil's
 * default component and forward to the deprecated overloads. There ViewDataBinding inflates or
 * binds by layout ID and returns the concrete subclass.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class PermissionDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button agree;

    @NonNull
    public final Button notAgree;

    @NonNull
    public final TextView permissionContent;

    @NonNull
    public final TextView permissionTitle;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    public PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button agree, Button notAgree, TextView permissionContent, TextView permissionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.notAgree = notAgree;
        this.permissionContent = permissionContent;
        this.permissionTitle = permissionTitle;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the dialog root is neither attached nor given parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, root must be non-null. The cast holds because inflateInternal
        // builds the class registered for this layout.
        return (PermissionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (PermissionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_setting, null, false, component);
    }

    @NonNull
    @Deprecated
    public static PermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding.bind(Object, View, int); the view must be inflated from
        // dialog_permission_setting.
        return (PermissionDialogBinding)bind(component, view, R.layout.dialog_permission_setting);
    }
}
