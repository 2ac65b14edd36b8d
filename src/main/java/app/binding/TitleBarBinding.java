package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

/**
 * View binding for R.layout.title_bar, the row inside TitleBar: back button, title, two right
 * icons and a right text.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gfBack;

  @NonNull
  public final ImageView gfRightIcon;

  @NonNull
  public final ImageView gfRightSecondIcon;

  @NonNull
  public final TextView gfRightText;

  @NonNull
  public final TextView gfTitle;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gfBack,
      @NonNull ImageView gfRightIcon, @NonNull ImageView gfRightSecondIcon,
      @NonNull TextView gfRightText, @NonNull TextView gfTitle) {
    this.rootView = rootView;
    this.gfBack = gfBack;
    this.gfRightIcon = gfRightIcon;
    this.gfRightSecondIcon = gfRightSecondIcon;
    this.gfRightText = gfRightText;
    this.gfTitle = gfTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gf_back;
      ImageView gfBack = rootView.findViewById(id);
      if (gfBack == null) {
        break missingId;
      }

      id = R.id.gf_right_icon;
      ImageView gfRightIcon = rootView.findViewById(id);
      if (gfRightIcon == null) {
        break missingId;
      }

      id = R.id.gf_right_second_icon;
      ImageView gfRightSecondIcon = rootView.findViewById(id);
      if (gfRightSecondIcon == null) {
        break missingId;
      }

      id = R.id.gf_right_text;
      TextView gfRightText = rootView.findViewById(id);
      if (gfRightText == null) {
        break missingId;
      }

      id = R.id.gf_title;
      TextView gfTitle = rootView.findViewById(id);
      if (gfTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, gfBack, gfRightIcon,
          gfRightSecondIcon, gfRightText, gfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
