/*
 * Binding for the dialog_privacy_policy layout, with agree and not-agree buttons and a TextView
 * for the privacy text; it declares no variables. inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads wrap a view already
 * inflated from it. Those without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button agree;

  @NonNull
  public final Button notAgree;

  @NonNull
  public final TextView privacyContent;

  public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agree, Button notAgree, TextView privacyContent) {
    // The three views must come from the layout whose root is _root. PrivacyDialogBindingImpl
    // passes them out of the slots it mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.notAgree = notAgree;
    this.privacyContent = privacyContent;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's root is the inflated layout, even when attachToRoot adds it to root.
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, null, false, component);
  }

  public static PrivacyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dialog_privacy_policy layout, or the cast does not hold.
    return (PrivacyDialogBinding)bind(component, view, R.layout.dialog_privacy_policy);
  }
}
