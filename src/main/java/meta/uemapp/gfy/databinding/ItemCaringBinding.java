/*
 * Declares the data-binding class for the item_caring layout: the views caringIv and caringTv plus
 * a bindable model of type HomeConfigModel.HomeConfigInfo. How setModel affects the views is left
 * to the concrete subclass. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_caring, which return the implementation registered for that layout. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.HomeConfigModel;

public abstract class ItemCaringBinding extends ViewDataBinding {

    public final ImageView caringIv;

    public final TextView caringTv;
    @Bindable
    protected HomeConfigModel.HomeConfigInfo mModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    protected ItemCaringBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView caringIv
        , TextView caringTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caringIv = caringIv;
        this.caringTv = caringTv;
    }

    public HomeConfigModel.HomeConfigInfo getModel() {
        return mModel;
    }

    /**
     * Implementations decide whether storing the model also schedules a rebind.
     */
    public abstract void setModel(@Nullable HomeConfigModel.HomeConfigInfo model);

    @NonNull
    public static ItemCaringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCaringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_caring and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.<ItemCaringBinding>inflateInternal(inflater, R.layout.item_caring, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCaringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCaringBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemCaringBinding>inflateInternal(inflater, R.layout.item_caring, null, false, bindingComponent);
    }

    @NonNull
    public static ItemCaringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCaringBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes the view was inflated from item_caring.
        return (ItemCaringBinding)bind(bindingComponent, view, R.layout.item_caring);
    }
}
