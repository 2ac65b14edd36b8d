/*
 * View binding for the activity_bind_account layout that collects eleven views under a
 * RelativeLayout root. They are a back image, the phone, code and password fields with their
 * containers, the code text, the login button, the password and SMS tab buttons, and the title
 * bar. inflate always inflates detached and then calls bind. bind looks each view up by id in a
 * fixed order and either returns the finished binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. Every other field is a view found inside it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final LinearLayout pwdLl;

  @NonNull
  public final Button pwdTab;

  @NonNull
  public final Button smsTab;

  @NonNull
  public final RelativeLayout titleBar;

  public LoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull EditText codeEt, @NonNull LinearLayout codeLl, @NonNull TextView codeText,
      @NonNull Button loginBtn, @NonNull EditText phone, @NonNull EditText pwdEt,
      @NonNull LinearLayout pwdLl, @NonNull Button pwdTab, @NonNull Button smsTab,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.codeEt = codeEt;
    this.codeLl = codeLl;
    this.codeText = codeText;
    this.loginBtn = loginBtn;
    this.phone = phone;
    this.pwdEt = pwdEt;
    this.pwdLl = pwdLl;
    this.pwdTab = pwdTab;
    this.smsTab = smsTab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false so that the returned view is the layout root that bind expects.
    // Attaching afterwards with addView gives the same tree, but needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the one being checked. For example, if
      // both code_ll and phone are absent, the lookups stop at code_ll, and the exception names
      // only that id.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_ll;
      LinearLayout codeLl = rootView.findViewById(id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      EditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_ll;
      LinearLayout pwdLl = rootView.findViewById(id);
      if (pwdLl == null) {
        break missingId;
      }

      id = R.id.pwd_tab;
      Button pwdTab = rootView.findViewById(id);
      if (pwdTab == null) {
        break missingId;
      }

      id = R.id.sms_tab;
      Button smsTab = rootView.findViewById(id);
      if (smsTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root that is not a RelativeLayout fails
      // the cast here.
      return new LoginBinding((RelativeLayout) rootView, back, codeEt, codeLl, codeText, loginBtn,
          phone, pwdEt, pwdLl, pwdTab, smsTab, titleBar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
