/*
 * Wraps the activity_bind_account layout so callers reach its views through typed fields instead
 * of repeated id lookups. Callers get an instance either by inflating the layout through inflate
 * or by handing an already inflated root to bind. bind looks up every required child by id and
 * fails fast if any is absent, so a constructed binding never holds a null view. The root must be
 * a RelativeLayout, because bind casts it before building the binding.
 */
package meta.uemapp.gfy.databinding;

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

import meta.uemapp.gfy.R;

@SuppressWarnings("unused")
public final class ActivityBindAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
   * it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private ActivityBindAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the inflated view is left detached and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by the explicit addView below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, and the code after the block turns that id into an exception. A complete lookup
    // returns from inside the block, so the throw is reached only on a miss.
    missingId: {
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

      // A root view that is not a RelativeLayout makes this cast throw ClassCastException even
      // when every child was found.
      return new ActivityBindAccountBinding((RelativeLayout) rootView, back, codeEt, codeLl,
          codeText, loginBtn, phone, pwdEt, pwdLl, pwdTab, smsTab, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
