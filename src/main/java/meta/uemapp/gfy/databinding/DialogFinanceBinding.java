/*
 * Declares the view holder for R.layout.dialog_finance: a confirm button, three WheelView columns
 * and a LinearLayout, with no data variable. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to a view
 * inflated elsewhere. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;

public abstract class DialogFinanceBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmBtn;
    /**
     * options1 to options3 are three WheelView columns from the com.contrarywind library, each
     * held as a direct reference.
     */
    @NonNull
    public final com.contrarywind.view.WheelView options1;
    @NonNull
    public final com.contrarywind.view.WheelView options2;
    @NonNull
    public final com.contrarywind.view.WheelView options3;
    @NonNull
    public final LinearLayout optionspicker;

    /**
     * Each argument is a view the subclass has already located; this constructor stores each one
     * once.
     */
    protected DialogFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button confirmBtn, com.contrarywind.view.WheelView options1,
                                   com.contrarywind.view.WheelView options2,
                                   com.contrarywind.view.WheelView options3, LinearLayout optionspicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
    }

    @NonNull
    public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root at once; otherwise root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        return ViewDataBinding.<DialogFinanceBinding>inflateInternal(inflater, R.layout.dialog_finance, root, attachToRoot,
                component);
    }

    @NonNull
    public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout_ attributes produce no params until the view is
        // added to a container.
        return ViewDataBinding.<DialogFinanceBinding>inflateInternal(inflater, R.layout.dialog_finance, null, false, component);
    }

    public static DialogFinanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.bind(View, DataBindingComponent) instead.
     */
    @Deprecated
    public static DialogFinanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from dialog_finance; bind finds or creates the
        // binding for that layout id.
        return (DialogFinanceBinding)bind(component, view, R.layout.dialog_finance);
    }
}
