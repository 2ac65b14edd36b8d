/*
 * Declares the abstract data-binding type for R.layout.dialog_popup, holding five views and a
 * bindable PopupModel.PopupInfo whose setModel a subclass supplies. getModel returns whatever was
 * last stored in mModel. The inflate overloads reach ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads reach ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is used wherever no component is passed.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.PopupModel;

public abstract class DialogPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView pictureClose;

  @NonNull
  public final LinearLayout pictureLl;

  /**
   * Holds the value that getModel returns; it is null until a model is stored.
   */
  @Bindable
  protected PopupModel.PopupInfo mModel;

  /**
   * The views are assigned in parameter order from the subclass's mapped bindings.
   */
  protected DialogPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeBtn, LinearLayout normal, ImageView picture, ImageView pictureClose,
      LinearLayout pictureLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.normal = normal;
    this.picture = picture;
    this.pictureClose = pictureClose;
    this.pictureLl = pictureLl;
  }

  /**
   * getModel only reflects what is written to mModel, so an implementation has to store the model
   * there.
   */
  public abstract void setModel(@Nullable PopupModel.PopupInfo model);

  @Nullable
  public PopupModel.PopupInfo getModel() {
    return mModel;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<DialogPopupBinding>inflateInternal(inflater, R.layout.dialog_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach getRoot().
    return ViewDataBinding.<DialogPopupBinding>inflateInternal(inflater, R.layout.dialog_popup, null, false, component);
  }

  public static DialogPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_popup.
    return (DialogPopupBinding)bind(component, view, R.layout.dialog_popup);
  }
}
