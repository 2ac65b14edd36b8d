/*
 * Wraps a bottom-tab item layout with a RelativeLayout root. It holds six required views: an icon
 * text, an image, a label, a count badge, a plain dot view and an inner LinearLayout. inflate
 * always inflates the layout unattached, attaches it by hand when asked, and passes the root to
 * bind. bind looks up the six views in a fixed order, builds the holder when all exist, and
 * otherwise throws naming the first one missing.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemIcon;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView redCountDot;

  /**
   * This field is typed as plain View, so the view under red_dot can be of any view class.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final LinearLayout tabRoot;

  /**
   * Both itemText and redCountDot are TextViews, so swapping their arguments would compile. The
   * call in bind keeps them in the order the parameters are declared.
   */
  public TabItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemIcon,
      @NonNull ImageView itemImage, @NonNull TextView itemText, @NonNull TextView redCountDot,
      @NonNull View redDot, @NonNull LinearLayout tabRoot) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.redCountDot = redCountDot;
    this.redDot = redDot;
    this.tabRoot = tabRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than parent; a non-null parent still
    // supplies layout params. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.item_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view. For
    // example, if the first three views are found but red_count_dot is absent, id is
    // R.id.red_count_dot.
    missingId: {
      id = R.id.item_icon;
      TextView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.red_count_dot;
      TextView redCountDot = rootView.findViewById(id);
      if (redCountDot == null) {
        break missingId;
      }

      id = R.id.red_dot;
      // This lookup accepts any view class, so it fails only when no view with this id exists.
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tab_root;
      LinearLayout tabRoot = rootView.findViewById(id);
      if (tabRoot == null) {
        break missingId;
      }

      // Unlike the other layouts here, this root must be a RelativeLayout. A LinearLayout root
      // would make this cast throw ClassCastException.
      return new TabItemBinding((RelativeLayout) rootView, itemIcon, itemImage, itemText,
          redCountDot, redDot, tabRoot);
    }
    // This is reached only by a break; the message gives the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
