/*
 * Declares the data binding for the item_more_notice layout, exposing four views and a
 * NoticeMoreModel. setModel is abstract. NoticeMoreItemBindingImpl stores the model in mModel,
 * which getModel returns, and writes the model's text into views it keeps itself. Instances come
 * from the static inflate and bind helpers, which go through ViewDataBinding with the
 * item_more_notice layout id and cast the result.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.NoticeMoreModel;

public abstract class NoticeMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrow;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView time;

  /**
   * In NoticeMoreItemBindingImpl, setModel assigns this field before requesting a rebind. It is
   * null until then.
   */
  public NoticeMoreModel mModel;

  /**
   * Receives views the subclass has already cast, in the alphabetical order of the field names.
   */
  public NoticeMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrow, LinearLayout content, ImageView image, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.content = content;
    this.image = image;
    this.time = time;
  }

  public abstract void setModel(@Nullable NoticeMoreModel model);

  @Nullable
  public NoticeMoreModel getModel() {
    return mModel;
  }

  @NonNull
  public static NoticeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass the one from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_more_notice and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<NoticeMoreItemBinding>inflateInternal(inflater, R.layout.item_more_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoticeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoticeMoreItemBinding>inflateInternal(inflater, R.layout.item_more_notice, null, false, component);
  }

  public static NoticeMoreItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, under the item_more_notice layout id, and casts the
    // result.
    return (NoticeMoreItemBinding)bind(component, view, R.layout.item_more_notice);
  }
}
