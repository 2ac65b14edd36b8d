/*
 * Declares the view holder for R.layout.dialog_msg, with nine view references and a MsgModel
 * variable. The views are three layouts, four images, a button and one text view. The inflate
 * overloads funnel into ViewDataBinding.inflateInternal with that layout id. The bind overloads
 * wrap an existing view, with DataBindingUtil supplying the default component. The model goes in
 * through the subclass's setModel and is read back with getModel.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.MsgModel;

public abstract class DialogMsgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView birthdayClose;
    @NonNull
    public final TextView birthdayContent;
    @NonNull
    public final LinearLayout birthdayLl;
    @NonNull
    public final ImageView birthdayTop;
    @NonNull
    public final Button closeBtn;
    @NonNull
    public final LinearLayout normal;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final ImageView pictureClose;
    @NonNull
    public final RelativeLayout pictureLl;
    /**
     * Holds the last MsgModel given to setModel and is null until then; the subclass reads its
     * title and content when refreshing.
     */
    @Bindable
    protected MsgModel mModel;

    /**
     * The views arrive already resolved by the subclass, and each field is assigned once.
     */
    protected DialogMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView birthdayClose, TextView birthdayContent, LinearLayout birthdayLl,
                               ImageView birthdayTop, Button closeBtn, LinearLayout normal,
                               ImageView picture, ImageView pictureClose, RelativeLayout pictureLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayClose = birthdayClose;
        this.birthdayContent = birthdayContent;
        this.birthdayLl = birthdayLl;
        this.birthdayTop = birthdayTop;
        this.closeBtn = closeBtn;
        this.normal = normal;
        this.picture = picture;
        this.pictureClose = pictureClose;
        this.pictureLl = pictureLl;
    }

    /**
     * Abstract so that the implementation can flag the change and schedule a refresh besides
     * storing the model.
     */
    public abstract void setModel(@Nullable MsgModel model);

    @Nullable
    public MsgModel getModel() {
        return mModel;
    }

    @NonNull
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root at once; otherwise root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot,
                                           @Nullable Object component) {
        return ViewDataBinding.<DialogMsgBinding>inflateInternal(inflater, R.layout.dialog_msg, root, attachToRoot,
                component);
    }

    @NonNull
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) instead.
     */
    @NonNull
    @Deprecated
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout_ attributes produce no params until the view is
        // added to a container.
        return ViewDataBinding.<DialogMsgBinding>inflateInternal(inflater, R.layout.dialog_msg, null, false, component);
    }

    public static DialogMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.bind(View, DataBindingComponent) instead.
     */
    @Deprecated
    public static DialogMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from dialog_msg; bind finds or creates the binding
        // for that layout id.
        return (DialogMsgBinding)bind(component, view, R.layout.dialog_msg);
    }
}
