/*
 * Declares the data-binding holder for the popup dialog layout, plus a nullable PopupInfo model.
 * Its views are two buttons, a read checkbox with its container, root and label, a picture with
 * two close images, and the linear sections that group them. setModel is abstract and is left to a
 * subclass; getModel only returns mModel. Every inflate and bind overload uses
 * R.layout.dialog_popup. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.PopupModel;

public abstract class PopupBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button holidayBtn;

  @NonNull
  public final LinearLayout holidayLl;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView pictureClose;

  @NonNull
  public final ImageView pictureCloseRight;

  @NonNull
  public final LinearLayout pictureLl;

  @NonNull
  public final CheckBox readChk;

  @NonNull
  public final RelativeLayout readChkRl;

  @NonNull
  public final LinearLayout readRoot;

  @NonNull
  public final TextView readTv;

  /**
   * This field is public and not final. Nothing in this class assigns it, so getModel returns null
   * until other code does.
   */
  public PopupModel.PopupInfo mModel;

  public PopupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeBtn,
      Button holidayBtn, LinearLayout holidayLl, LinearLayout normal, ImageView picture,
      ImageView pictureClose, ImageView pictureCloseRight, LinearLayout pictureLl, CheckBox readChk,
      RelativeLayout readChkRl, LinearLayout readRoot, TextView readTv) {
    // _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking
    // of observed fields. The twelve views arrive already looked up and are stored as given, with
    // no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.holidayBtn = holidayBtn;
    this.holidayLl = holidayLl;
    this.normal = normal;
    this.picture = picture;
    this.pictureClose = pictureClose;
    this.pictureCloseRight = pictureCloseRight;
    this.pictureLl = pictureLl;
    this.readChk = readChk;
    this.readChkRl = readChkRl;
    this.readRoot = readRoot;
    this.readTv = readTv;
  }

  public abstract void setModel(@Nullable PopupModel.PopupInfo model);

  @Nullable
  public PopupModel.PopupInfo getModel() {
    return mModel;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent container and does not attach the view, so the dialog view gets no
    // container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This keeps the caller's root and attach flag but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated popup view is added to root.
    return ViewDataBinding.<PopupBinding>inflateInternal(inflater, R.layout.dialog_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the overload above with a null root and no attaching.
    return ViewDataBinding.<PopupBinding>inflateInternal(inflater, R.layout.dialog_popup, null, false, component);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding that bind finds for this view is not a
    // PopupBinding.
    return (PopupBinding)bind(component, view, R.layout.dialog_popup);
  }
}
