/*
 * Holds typed references to the four views of the item_good layout and a slot for the GoodModel
 * shown in them. A concrete subclass implements setModel and does the actual binding. Every static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_good. Those without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The view fields are fixed once in the constructor, while
 * mModel changes each time the subclass stores a new model.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.model.GoodModel;

public abstract class GoodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodOldPrice;

  @NonNull
  public final TextView goodPrice;

  /**
   * Starts as null and is written by the subclass's setModel. getModel returns it unchanged.
   */
  public GoodModel mModel;

  public GoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodImage, TextView goodName, TextView goodOldPrice, TextView goodPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodOldPrice = goodOldPrice;
    this.goodPrice = goodPrice;
  }

  public abstract void setModel(@Nullable GoodModel model);

  @Nullable
  public GoodModel getModel() {
    return mModel;
  }

  @NonNull
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so that every inflation path uses the same component
    // lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the views the returned binding expects to find. The result must be
    // castable to GoodItemBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_good, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_good, null, false, component);
  }

  public static GoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding produced for this view was made for item_good. A view from
    // another layout would not yield a GoodItemBinding here.
    return (GoodItemBinding)bind(component, view, R.layout.item_good);
  }
}
