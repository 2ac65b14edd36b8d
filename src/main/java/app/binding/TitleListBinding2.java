/*
 * Holds typed references to the activity_service_special layout: a LinearLayout root with a
 * RecyclerView, a SwipeRefreshLayout and a TitleBar. Both inflate overloads end in bind. bind
 * finds the three children by id in the order rv, swipe, title_bar and throws on the first one
 * that is missing. After construction the object only hands out these references and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.view.TitleBar;

public final class TitleListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TitleBar titleBar;

  public TitleListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipe, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipe = swipe;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflated root, not the parent, is what gets bound;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_service_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListBinding2 bind(@NonNull View rootView) {
    // Stays set to the last id tried, which the error message then reports.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a root of that type.
      return new TitleListBinding2((LinearLayout) rootView, rv, swipe, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, for example a name ending in id/swipe when that lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
