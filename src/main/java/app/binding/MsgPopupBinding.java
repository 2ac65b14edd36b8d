/*
 * Holds typed references to the views of the dialog_msg layout plus a bindable MsgModel, and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory ends in a ViewDataBinding helper that is given the layout id. The
 * overloads without a component argument supply DataBindingUtil's default component and then
 * delegate to the overloads marked deprecated. A subclass must implement setModel, and the
 * constructor only stores the views it is handed.
 */
package app.binding;

import meta.uemapp.gfy.R;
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

import meta.uemapp.gfy.model.MsgModel;

public abstract class MsgPopupBinding extends ViewDataBinding {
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
   * Backing field for the model variable; getModel returns whatever is stored here, so it reads
   * null until something assigns it.
   */
  @Bindable
  public MsgModel mModel;

  /**
   * Each view argument is stored unchanged in the final field of the same name. Several parameters
   * share a type (four are ImageViews), so callers must keep this exact order, because a swapped
   * pair would still compile.
   */
  public MsgPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView birthdayClose, TextView birthdayContent, LinearLayout birthdayLl,
      ImageView birthdayTop, Button closeBtn, LinearLayout normal, ImageView picture,
      ImageView pictureClose, RelativeLayout pictureLl) {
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

  public abstract void setModel(@Nullable MsgModel model);

  @Nullable
  public MsgModel getModel() {
    return mModel;
  }

  @NonNull
  public static MsgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one. With attachToRoot false, root
    // only provides layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the binding already typed, so no cast
    // is needed here, unlike in bind.
    return ViewDataBinding.<MsgPopupBinding>inflateInternal(inflater, R.layout.dialog_msg, root, attachToRoot, component);
  }

  @NonNull
  public static MsgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // view goes.
    return ViewDataBinding.<MsgPopupBinding>inflateInternal(inflater, R.layout.dialog_msg, null, false, component);
  }

  public static MsgPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call resolves to the inherited static ViewDataBinding.bind(Object, View,
    // int), not to either overload declared here. That method returns the general binding type,
    // hence the cast.
    return (MsgPopupBinding)bind(component, view, R.layout.dialog_msg);
  }
}
