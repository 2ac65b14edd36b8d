/*
 * Wraps the views of the fragment_home_notice layout in one object, so callers reach each required
 * descendant through a final field instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds nine descendants by id and stops at the first one
 * that is absent. The constructor only stores what bind found. getRoot returns the root that bind
 * cast to RelativeLayout, so the layout's top element must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bvp;

  @NonNull
  public final LinearLayout bvpRoot;

  @NonNull
  public final LinearLayout noticeEmptyRoot;

  @NonNull
  public final LinearLayout publishBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ImageView theme;

  @NonNull
  public final LinearLayout title;

  /**
   * Stores the ten views as given and checks none of them. bind is the path that ensures every one
   * was found, so a caller who builds an instance directly takes on that duty.
   */
  public HomeBinding(@NonNull RelativeLayout rootView, @NonNull BannerViewPager bvp,
      @NonNull LinearLayout bvpRoot, @NonNull LinearLayout noticeEmptyRoot,
      @NonNull LinearLayout publishBtn, @NonNull RecyclerView rv,
      @NonNull NestedScrollView scrollview, @NonNull SwipeRefreshLayout swipe,
      @NonNull ImageView theme, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.bvp = bvp;
    this.bvpRoot = bvpRoot;
    this.noticeEmptyRoot = noticeEmptyRoot;
    this.publishBtn = publishBtn;
    this.rv = rv;
    this.scrollview = scrollview;
    this.swipe = swipe;
    this.theme = theme;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding is done by hand below, so bind always receives the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(meta.uemapp.gfy.R.layout.fragment_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id set.
    int id;
    missingId: {
      id = meta.uemapp.gfy.R.id.bvp;
      BannerViewPager bvp = rootView.findViewById(id);
      if (bvp == null) {
        break missingId;
      }

      id = meta.uemapp.gfy.R.id.bvp_root;
      LinearLayout bvpRoot = rootView.findViewById(id);
      if (bvpRoot == null) {
        break missingId;
      }

      id = meta.uemapp.gfy.R.id.notice_empty_root;
      LinearLayout noticeEmptyRoot = rootView.findViewById(id);
      if (noticeEmptyRoot == null) {
        break missingId;
      }

      id = meta.uemapp.gfy.R.id.publish_btn;
      LinearLayout publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = meta.uemapp.gfy.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = meta.uemapp.gfy.R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = meta.uemapp.gfy.R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = meta.uemapp.gfy.R.id.theme;
      ImageView theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new HomeBinding((RelativeLayout) rootView, bvp, bvpRoot, noticeEmptyRoot, publishBtn,
          rv, scrollview, swipe, theme, title);
    }
    // Only a break reaches this line, so id holds the first id in lookup order that was not found.
    // For example, if both swipe and theme are absent, the message names swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
