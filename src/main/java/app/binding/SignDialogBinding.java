/*
 * Typed holder for the dialog_sign layout: confirm and rewrite buttons plus a SignView under a
 * LinearLayout root. inflate creates the layout and passes it to bind, which finds the three
 * children by id in a fixed order. If one is missing, bind throws a NullPointerException that
 * names it.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.view.SignView;

public final class SignDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button rewriteBtn;

  @NonNull
  public final SignView signView;

  public SignDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull Button rewriteBtn, @NonNull SignView signView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.rewriteBtn = rewriteBtn;
    this.signView = signView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and calls addView afterwards; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view, so the message
    // names the first missing child.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.rewrite_btn;
      Button rewriteBtn = rootView.findViewById(id);
      if (rewriteBtn == null) {
        break missingId;
      }

      id = R.id.sign_view;
      // The found view must really be a SignView; the generic findViewById result is cast to it.
      SignView signView = rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new SignDialogBinding((LinearLayout) rootView, confirmBtn, rewriteBtn, signView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
