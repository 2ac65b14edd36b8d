/*
 * Declares the views of the dialog_finance layout: a confirm Button, three WheelViews and a
 * LinearLayout, with no binding variables. The static factories reach ViewDataBinding's
 * inflateInternal or bind with that layout id, and the concrete subclass the library picks for the
 * layout does the binding work.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

@SuppressWarnings("unchecked")
public abstract class OptionsPickerBinding extends ViewDataBinding {
    // views
    public final Button confirmBtn;
    public final WheelView options1;
    public final WheelView options2;
    public final WheelView options3;
    public final LinearLayout optionspicker;

    public OptionsPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmBtn
        , WheelView options1
        , WheelView options2
        , WheelView options3
        , LinearLayout optionspicker
    ) {
        // _localFieldCount is passed straight to ViewDataBinding; the five views are then stored
        // as final fields and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
    }

    /**
     * The non-deprecated overloads pass androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    public static OptionsPickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OptionsPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OptionsPickerBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionsPickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates dialog_finance; when attachToRoot is true the view is added to root, and a
        // non-null root supplies layout params either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_finance, root, attachToRoot, component);
    }

    @Deprecated
    public static OptionsPickerBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent is given, so the inflated root has no layout params from a container until it
        // is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_finance, null, false, component);
    }

    @Deprecated
    public static OptionsPickerBinding bind(View view, Object component) {
        return (OptionsPickerBinding)bind(component, view, R.layout.dialog_finance);
    }
}
