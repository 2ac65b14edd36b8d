/*
 * Typed holder for a button and an edit text inside a LinearLayout root, built from the
 * activity_custom layout. inflate forwards to bind, which finds both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;

public final class ContentButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText content;

  public ContentButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText content) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from meta.uemapp.gfy.R, while the imported R class is com.mobile.auth's.
    View root = inflater.inflate(meta.uemapp.gfy.R.layout.activity_custom, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = meta.uemapp.gfy.R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // This id comes from the imported com.mobile.auth R, unlike btn above, which uses
      // meta.uemapp.gfy.R.
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ContentButtonBinding((LinearLayout) rootView, btn, content);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
