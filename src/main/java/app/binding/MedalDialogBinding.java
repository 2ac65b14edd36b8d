/*
 * Declares the data binding for the dialog_msg_medal layout: four views in final fields and a
 * MsgMedalInfo model. The class is abstract and leaves setModel to a subclass. getModel returns
 * mModel, so a subclass must assign that field for getModel to reflect the value set. The inflate
 * and bind helpers go through the ViewDataBinding statics with this layout id and cast the result.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.MsgMedalModel;

public abstract class MedalDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView medalBg;

  @NonNull
  public final Button medalBtn;

  @NonNull
  public final TextView userName;

  /**
   * Read by getModel. It stays null until a subclass assigns it.
   */
  public MsgMedalModel.MsgMedalInfo mModel;

  /**
   * Only stores the views. The base constructor receives the component, the root and the number of
   * observed local fields.
   */
  public MedalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView medalBg, Button medalBtn, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.medalBg = medalBg;
    this.medalBtn = medalBtn;
    this.userName = userName;
  }

  public abstract void setModel(@Nullable MsgMedalModel.MsgMedalInfo Model);

  @Nullable
  public MsgMedalModel.MsgMedalInfo getModel() {
    return mModel;
  }

  @NonNull
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass the one from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_msg_medal and returns its binding, typed by the explicit
    // type argument. attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<MedalDialogBinding>inflateInternal(inflater, R.layout.dialog_msg_medal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedalDialogBinding>inflateInternal(inflater, R.layout.dialog_msg_medal, null, false, component);
  }

  public static MedalDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, under the dialog_msg_medal layout id, and casts the
    // base-class result to this type.
    return (MedalDialogBinding)bind(component, view, R.layout.dialog_msg_medal);
  }
}
