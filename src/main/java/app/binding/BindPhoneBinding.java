/*
 * Holds typed references to the dialog_bind_phone layout: two text fields and two buttons under a
 * LinearLayout root. inflate creates the layout and hands it to bind, or a caller passes an
 * already inflated view straight to bind. bind looks up each child by id and builds the holder,
 * whose fields are final and set only in the constructor.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText bindPhone;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final Button codeText;

  @NonNull
  public final Button confirmBtn;

  public BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText bindPhone,
      @NonNull EditText codeEt, @NonNull Button codeText, @NonNull Button confirmBtn) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.codeEt = codeEt;
    this.codeText = codeText;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first one that finds nothing breaks out of the block
    // with id still holding that view's id, so the error names exactly the first missing view.
    missingId: {
      id = R.id.bind_phone;
      EditText bindPhone = rootView.findViewById(id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_text;
      Button codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new BindPhoneBinding((LinearLayout) rootView, bindPhone, codeEt, codeText, confirmBtn);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
