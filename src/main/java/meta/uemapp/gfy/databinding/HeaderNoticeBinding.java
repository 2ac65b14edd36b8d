/*
 * Holds the views of the header_notice layout: a LinearLayout root with the TextViews headerMore
 * and headerTitle. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind looks each child up by id and throws if one is absent, so a returned
 * binding always holds all three views.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

public final class HeaderNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerMore;

  @NonNull
  public final TextView headerTitle;

  private HeaderNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView headerMore,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerMore = headerMore;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated view itself comes back; attaching
    // happens separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.header_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, so the
    // message names that view; for example, a layout without header_title reports header_title.
    missingId: {
      id = R.id.header_more;
      TextView headerMore = (TextView) rootView.findViewById(id);
      if (headerMore == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HeaderNoticeBinding((LinearLayout) rootView, headerMore, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
