/*
 * Abstract binding for the dialog_welfare_medal layout, exposing seven views and a MedalInfo model
 * variable. The views are text for amount, date and user name, two images, a button and a plain
 * View. The constructor stores them after ViewDataBinding is set up, and subclasses provide
 * setModel. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this same layout id. The shorter overloads use DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WelfareMedalBinding extends ViewDataBinding {

    public final android.widget.TextView amount;
    public final android.widget.ImageView close;
    public final android.widget.TextView date;
    public final android.widget.ImageView medalBg;
    public final android.widget.Button medalBtn;
    public final android.widget.TextView userName;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View view;
    /**
     * getModel returns this field, which holds whatever setModel last stored.
     */
    public meta.uemapp.gfy.model.WelfareMedalModel.MedalInfo mModel;

    /**
     * The views arrive already resolved by a subclass, and this parameter order is the order that
     * subclass must use. Two TextViews and two ImageViews share types, so a swap between them
     * would still compile.
     */
    public WelfareMedalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amount
        , android.widget.ImageView close
        , android.widget.TextView date
        , android.widget.ImageView medalBg
        , android.widget.Button medalBtn
        , android.widget.TextView userName
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.close = close;
        this.date = date;
        this.medalBg = medalBg;
        this.medalBtn = medalBtn;
        this.userName = userName;
        this.view = view;
    }
    /**
     * Abstract, so each implementation decides whether a new model schedules a rebind.
     */
    public abstract void setModel(meta.uemapp.gfy.model.WelfareMedalModel.MedalInfo Model);
    public meta.uemapp.gfy.model.WelfareMedalModel.MedalInfo getModel() {
        return mModel;
    }

    /**
     * Forwards to the four-argument overload with the default component, so root and attachToRoot
     * reach inflateInternal as given.
     */
    public static WelfareMedalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WelfareMedalBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WelfareMedalBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false. R.layout.dialog_welfare_medal is the layout
        // shared by all inflate and bind overloads here.
        return (WelfareMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welfare_medal, null, false, bindingComponent);
    }
    @Deprecated
    public static WelfareMedalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (WelfareMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welfare_medal, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from dialog_welfare_medal instead of inflating a new one.
     */
    public static WelfareMedalBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WelfareMedalBinding bind(View view, Object bindingComponent) {
        return (WelfareMedalBinding)bind(bindingComponent, view, R.layout.dialog_welfare_medal);
    }
}
