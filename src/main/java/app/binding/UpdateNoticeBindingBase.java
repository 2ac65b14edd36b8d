/*
 * Abstract data-binding base for the dialog_upgrade layout. It holds the layout's text views, a
 * CustomProgressBar with its LinearLayout container, and the current UpdateModel. The static
 * inflate and bind entries go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id and cast the result to this type. The non-deprecated overloads supply
 * DataBindingUtil's default component. setModel is abstract; getModel only returns mModel.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.UpdateModel;
import meta.uemapp.gfy.view.CustomProgressBar;

public abstract class UpdateNoticeBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView notUpdate;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView version;

  /**
   * Public and non-final, so it is written outside this class; getModel reads it without
   * synchronization.
   */
  public UpdateModel mModel;

  /**
   * Views arrive already resolved by a generated subclass; each is stored once in a final field.
   */
  public UpdateNoticeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView link, TextView notUpdate, CustomProgressBar progressBar,
      LinearLayout progressLl, TextView update, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.link = link;
    this.notUpdate = notUpdate;
    this.progressBar = progressBar;
    this.progressLl = progressLl;
    this.update = update;
    this.version = version;
  }

  /**
   * The subclass that implements this is responsible for storing the model and scheduling a
   * rebind.
   */
  public abstract void setModel(@Nullable UpdateModel model);

  @Nullable
  public UpdateModel getModel() {
    return mModel;
  }

  @NonNull
  public static UpdateNoticeBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The deprecated overloads take the component explicitly.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateNoticeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so the view joins root only when it is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateNoticeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Succeeds only if the binding registered for dialog_upgrade is a subclass of this type;
    // otherwise the cast throws.
    return (UpdateNoticeBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static UpdateNoticeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This holds only while that layout id yields a subclass of this type.
    return ViewDataBinding.<UpdateNoticeBindingBase>inflateInternal(inflater, R.layout.dialog_upgrade, null, false, bindingComponent);
  }

  /**
   * Expects a view already inflated from dialog_upgrade.
   */
  public static UpdateNoticeBindingBase bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateNoticeBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding.bind choose the binding class for this view.
    return (UpdateNoticeBindingBase)bind(bindingComponent, view, R.layout.dialog_upgrade);
  }
}
