/*
 * Gives typed access to the login_register layout and its single TextView, exposed as register,
 * through the Android data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.login_register. Both bind overloads hand an
 * already inflated view to the library's bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). LoginRegisterBindingImpl locates the view and supplies
 * the rebind logic.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import meta.uemapp.gfy.R;

public abstract class LoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView register;

  /**
   * Stores the TextView that the subclass has already located; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected LoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.register = register;
  }

  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so callers that never set one still get a
    // valid call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached; with true and a non-null root, it is added to root.
    return ViewDataBinding.<LoginRegisterBinding>inflateInternal(inflater, R.layout.login_register, root, attachToRoot, component);
  }

  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the layout root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginRegisterBinding>inflateInternal(inflater, R.layout.login_register, null, false, component);
  }

  public static LoginRegisterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from login_register, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LoginRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast narrows
    // the result to this type.
    return (LoginRegisterBinding)bind(component, view, R.layout.login_register);
  }
}
