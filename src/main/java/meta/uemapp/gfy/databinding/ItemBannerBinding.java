/*
 * Holds the views of the item_banner layout: a LinearLayout root with the ImageView bannerIv and
 * the TextViews content and title. The inflate overloads inflate the layout, add it to the parent
 * only on request, and hand the root to bind. bind resolves the children in a fixed order
 * (banner_iv, content, title) and throws NullPointerException naming the first one it cannot find.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerIv,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no layout params from a container apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the item root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, id keeps the id being searched, which the shared error path below
    // turns into a resource name for the message.
    missingId: {
      id = R.id.banner_iv;
      ImageView bannerIv = (ImageView) rootView.findViewById(id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Returns only after all three lookups succeed; the root is cast to LinearLayout, so a
      // different root type throws.
      return new ItemBannerBinding((LinearLayout) rootView, bannerIv, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
