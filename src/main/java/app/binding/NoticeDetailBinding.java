/*
 * Declares the views of the activity_notice layout, a WebView among several TextViews and a
 * LinearLayout, together with a NoticeModel variable, and offers static factories that inflate or
 * bind that layout. The concrete subclass implements setModel and the binding logic; getModel only
 * reads mModel. The deprecated overloads make the real calls into ViewDataBinding, and the other
 * three reach them.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.NoticeModel;

@SuppressWarnings("unchecked")
public abstract class NoticeDetailBinding extends ViewDataBinding {
    // views
    public final TextView back;
    public final TextView backTv;
    public final TextView icDate;
    public final LinearLayout noticeLl;
    public final TextView share;
    public final TextView title;
    public final WebView web;
    // variables
    public NoticeModel mModel;

    public NoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back
        , TextView backTv
        , TextView icDate
        , LinearLayout noticeLl
        , TextView share
        , TextView title
        , WebView web
    ) {
        // _localFieldCount is forwarded to ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backTv = backTv;
        this.icDate = icDate;
        this.noticeLl = noticeLl;
        this.share = share;
        this.title = title;
        this.web = web;
    }

    /**
     * getModel reads mModel, so an implementation that does not assign it leaves getModel
     * returning null.
     */
    public abstract void setModel(NoticeModel Model);

    public NoticeModel getModel() {
        return mModel;
    }

    public static NoticeDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The short overloads pass androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NoticeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NoticeDetailBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoticeDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the inflated view to root; a non-null root also supplies layout
        // params in both cases.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, component);
    }

    @Deprecated
    public static NoticeDetailBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, null, false, component);
    }

    @Deprecated
    public static NoticeDetailBinding bind(View view, Object component) {
        // view should be the root of an activity_notice layout; the library reads its layout tag
        // to build the binding, and the plain ViewDataBinding result is cast.
        return (NoticeDetailBinding)bind(component, view, R.layout.activity_notice);
    }
}
