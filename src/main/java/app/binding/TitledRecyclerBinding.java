/*
 * Binding for the item_module_list layout that exposes a RecyclerView field and a bindable String
 * title. setTitle is left to a subclass, and getTitle returns the stored value. Its inflate and
 * bind factories resolve the default component first and then pass the layout id to
 * ViewDataBinding.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledRecyclerBinding extends ViewDataBinding {
  @Nullable
  public final RecyclerView gv;

  /**
   * Read by getTitle and by the subclass when it binds; it stays null until a title is set.
   */
  @Bindable
  public String mTitle;

  public TitledRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gv = gv;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TitledRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitledRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Typed inflateInternal call with the item_module_list layout id; the root is attached only
    // when attachToRoot is true.
    return ViewDataBinding.<TitledRecyclerBinding>inflateInternal(inflater, R.layout.item_module_list, root, attachToRoot, component);
  }

  @NonNull
  public static TitledRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitledRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitledRecyclerBinding>inflateInternal(inflater, R.layout.item_module_list, null, false, component);
  }

  public static TitledRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitledRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind and casts the result to this binding type.
    return (TitledRecyclerBinding)bind(component, view, R.layout.item_module_list);
  }
}
