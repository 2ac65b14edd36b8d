/*
 * Declares the single TextView of the item_mall_sort layout and a String variable, with static
 * factories that inflate or bind that layout. setContent is left to the concrete subclass, and
 * getContent returns whatever is in mContent, null until assigned.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TextContentBinding extends ViewDataBinding {
    // views
    public final TextView content;
    // variables
    public String mContent;

    public TextContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    /**
     * getContent reads mContent and nothing else, so an implementation must write the text there
     * for getContent to return it.
     */
    public abstract void setContent(String Content);

    public String getContent() {
        return mContent;
    }

    public static TextContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TextContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TextContentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // A non-null root supplies layout params; the view is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mall_sort, root, attachToRoot, component);
    }

    @Deprecated
    public static TextContentBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mall_sort, null, false, component);
    }

    @Deprecated
    public static TextContentBinding bind(View view, Object component) {
        // The library reads the view's layout tag to build the binding; the ViewDataBinding result
        // is cast to this type.
        return (TextContentBinding)bind(component, view, R.layout.item_mall_sort);
    }
}
