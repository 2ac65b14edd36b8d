/*
 * Abstract data-binding base for the item_notice layout, holding its access-count text, image and
 * time text plus a NoticeModel variable. The concrete subclass implements setModel, and getModel
 * returns whatever mModel holds, which is null until something sets it. The plain factories add
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * item_notice layout ID to ViewDataBinding to inflate or bind.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import meta.uemapp.gfy.model.NoticeModel;

public abstract class NoticeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView accessCount;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView time;

    /**
     * Public and not final, so it holds the last value written, or null before any model is set.
     */
    public NoticeModel mModel;

    public NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView accessCount, ImageView image, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessCount = accessCount;
        this.image = image;
        this.time = time;
    }

    public abstract void setModel(@Nullable NoticeModel model);

    @Nullable
    public NoticeModel getModel() {
        return mModel;
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The four-argument overload performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is not attached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoticeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal creating the binding class registered for
        // item_notice.
        return (NoticeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (NoticeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice, null, false, component);
    }

    @NonNull
    @Deprecated
    public static NoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // This is the inherited three-argument ViewDataBinding.bind; the view must come from
        // item_notice.
        return (NoticeItemBinding)bind(component, view, R.layout.item_notice);
    }
}
