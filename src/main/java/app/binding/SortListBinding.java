/*
 * Holds direct references to the pop_mall_sort layout, a LinearLayout root around one
 * RecyclerView; inflate creates the layout and bind checks that the RecyclerView is there before
 * building the instance.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SortListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView sortRv;

  public SortListBinding(LinearLayout rootView, RecyclerView sortRv) {
    this.rootView = rootView;
    this.sortRv = sortRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SortListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to LinearLayout;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_mall_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SortListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sort_rv;
      RecyclerView sortRv = rootView.findViewById(id);
      if (sortRv == null) {
        break missingId;
      }

      return new SortListBinding((LinearLayout) rootView, sortRv);
    }
    // Reached only when sort_rv is missing; the exception message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
