/*
 * Declares the abstract data-binding type for the R.layout.dialog_msg_medal layout. It holds four
 * child views and a bindable MsgMedalModel.MsgMedalInfo, and leaves setModel to a subclass that
 * pushes the model into the views. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and every bind overload ends in ViewDataBinding.bind, so instances come
 * from the data-binding runtime rather than from a direct constructor call. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.MsgMedalModel;

public abstract class DialogMsgMedalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView medalBg;

  @NonNull
  public final Button medalBtn;

  @NonNull
  public final TextView userName;

  /**
   * Backing field for getModel. The subclass's setModel writes it and also sets a dirty bit, so
   * assigning the field directly would not refresh the views.
   */
  @Bindable
  protected MsgMedalModel.MsgMedalInfo mModel;

  /**
   * The subclass passes these four views in from its mapped bindings array. It passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected DialogMsgMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView medalBg, Button medalBtn, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.medalBg = medalBg;
    this.medalBtn = medalBtn;
    this.userName = userName;
  }

  public abstract void setModel(@Nullable MsgMedalModel.MsgMedalInfo model);

  @Nullable
  public MsgMedalModel.MsgMedalInfo getModel() {
    return mModel;
  }

  @NonNull
  public static DialogMsgMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMsgMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_msg_medal; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<DialogMsgMedalBinding>inflateInternal(inflater, R.layout.dialog_msg_medal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMsgMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMsgMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<DialogMsgMedalBinding>inflateInternal(inflater, R.layout.dialog_msg_medal, null, false, component);
  }

  public static DialogMsgMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMsgMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view's layout is dialog_msg_medal.
    return (DialogMsgMedalBinding)bind(component, view, R.layout.dialog_msg_medal);
  }
}
