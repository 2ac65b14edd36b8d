/*
 * Binds the activity_notice_type layout: a LinearLayout root that contains a load-end row, a
 * RecyclerView, a swipe refresh container and a TitleBar. inflate creates the layout detached,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up the four
 * descendants by id and throws NullPointerException naming the first one that is missing.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.view.TitleBar;

public final class LoadEndTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadEndLl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TitleBar titleBar;

  public LoadEndTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadEndLl,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipe, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadEndLl = loadEndLl;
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
  public static LoadEndTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadEndTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so bind receives the layout
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadEndTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.load_end_ll;
      LinearLayout loadEndLl = rootView.findViewById(id);
      if (loadEndLl == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new LoadEndTitleBinding((LinearLayout) rootView, loadEndLl, rv, swipe, titleBar);
    }
    // id still holds the lookup that failed. For a layout that lacks both rv and swipe, the
    // message names rv, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
