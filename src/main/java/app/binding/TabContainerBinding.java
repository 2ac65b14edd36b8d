/*
 * Holds typed references to the container, root and tab views of the activity_tab_container
 * layout. A concrete subclass does the binding itself. Every static inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads resolve to
 * ViewDataBinding.bind with the same id. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * A layout view typed as LinearLayout, kept apart from the View returned by getRoot(). Nothing
   * here shows whether the two are the same object.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A Material TabLayout, so this layout needs the Material Components library at run time.
   */
  @NonNull
  public final TabLayout tab;

  public TabContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout root, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.root = root;
    this.tab = tab;
  }

  @NonNull
  public static TabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so all inflation paths use the same component lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to TabContainerBinding, so the layout id must be one whose
    // binding extends this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_container, null, false, component);
  }

  public static TabContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made for activity_tab_container.
    return (TabContainerBinding)bind(component, view, R.layout.activity_tab_container);
  }
}
