/*
 * Declares the view holder for R.layout.dialog_coupon_normal, which exposes a single ImageView and
 * a WelfareModel variable. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view inflated elsewhere.
 * Overloads without a component use DataBindingUtil's default. The subclass supplies setModel,
 * while getModel returns whatever was last stored.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.WelfareModel;

public abstract class DialogCouponNormalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView picture;
    /**
     * Null until setModel stores a model.
     */
    @Bindable
    protected WelfareModel mModel;

    /**
     * picture arrives already found in the layout; this class only keeps the reference.
     */
    protected DialogCouponNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView picture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
    }

    public abstract void setModel(@Nullable WelfareModel model);

    @Nullable
    public WelfareModel getModel() {
        return mModel;
    }

    @NonNull
    public static DialogCouponNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogCouponNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        return ViewDataBinding.<DialogCouponNormalBinding>inflateInternal(inflater, R.layout.dialog_coupon_normal, root,
                attachToRoot, component);
    }

    @NonNull
    public static DialogCouponNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogCouponNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout_ attributes produce no params until the caller
        // adds the view to a container.
        return ViewDataBinding.<DialogCouponNormalBinding>inflateInternal(inflater, R.layout.dialog_coupon_normal, null, false, component);
    }

    public static DialogCouponNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.bind(View, DataBindingComponent) instead.
     */
    @Deprecated
    public static DialogCouponNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from dialog_coupon_normal.
        return (DialogCouponNormalBinding)bind(component, view, R.layout.dialog_coupon_normal);
    }
}
