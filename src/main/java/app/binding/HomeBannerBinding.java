/*
 * Abstract data binding for the R.layout.item_feature layout, holding the ImageView under the id
 * image and a HomeConfigInfo model variable. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component. Subclasses supply
 * setModel, which decides whether storing a model triggers any rebind.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBannerBinding extends ViewDataBinding {

    public final android.widget.ImageView image;
    /**
     * Starts null; getModel returns whatever a setModel implementation last stored here.
     */
    public meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo mModel;

    /**
     * The ImageView arrives already resolved by the caller; the base class receives the component,
     * root and local field count first.
     */
    public HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setModel(meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo Model);
    public meta.uemapp.gfy.model.HomeConfigModel.HomeConfigInfo getModel() {
        return mModel;
    }

    /**
     * Forwards to the four-argument overload with the default component, so root and attachToRoot
     * reach inflateInternal unchanged.
     */
    public static HomeBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeBannerBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Detached inflation. R.layout.item_feature is the layout id shared with both bind overloads.
        return (HomeBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feature, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feature, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view tree that already exists instead of inflating a new one; the view is expected
     * to come from item_feature.
     */
    public static HomeBannerBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeBannerBinding bind(View view, Object bindingComponent) {
        return (HomeBannerBinding)bind(bindingComponent, view, R.layout.item_feature);
    }
}
