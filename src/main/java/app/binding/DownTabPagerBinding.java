/*
 * Holds direct references to the views of the fragment_home_member_mall layout, whose root is a
 * ConsecutiveScrollerLayout holding an image, a LinearLayout, a TabLayout and a
 * ConsecutiveViewPager2. Both inflate overloads end in bind, which looks up each of the four views
 * by id and throws if any is absent, so an instance built through bind never holds a null view.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import meta.uemapp.gfy.view.consecutivescroller.ConsecutiveScrollerLayout;
import meta.uemapp.gfy.view.consecutivescroller.ConsecutiveViewPager2;

public final class DownTabPagerBinding implements ViewBinding {
  public final ConsecutiveScrollerLayout rootView;

  public final ImageView downImage;

  public final LinearLayout downRoot;

  public final TabLayout tl;

  public final ConsecutiveViewPager2 vp;

  public DownTabPagerBinding(ConsecutiveScrollerLayout rootView,
      ImageView downImage, LinearLayout downRoot, TabLayout tl,
      ConsecutiveViewPager2 vp) {
    this.rootView = rootView;
    this.downImage = downImage;
    this.downRoot = downRoot;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  public static DownTabPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownTabPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs in order
    // to cast it; the view is then added by hand. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_home_member_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownTabPagerBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that, when the block is left early, it still names the view
    // that was missing, and the exception message carries that id's full resource name, ending in
    // id/tl when the TabLayout is absent.
    missingId: {
      id = R.id.down_image;
      ImageView downImage = rootView.findViewById(id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.down_root;
      LinearLayout downRoot = rootView.findViewById(id);
      if (downRoot == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ConsecutiveViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new DownTabPagerBinding((ConsecutiveScrollerLayout) rootView, downImage, downRoot,
          tl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
