/*
 * Wraps the item_brand_feature layout, whose root is itself a RecyclerView with no child views
 * bound by id. The inflate overloads inflate the layout, attach it on request, and pass the root
 * to bind, which only checks for null and casts.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

public final class ItemBrandFeatureBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemBrandFeatureBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandFeatureBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would dereference rootView; without this check, a
    // null would be cast and stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    return new ItemBrandFeatureBinding((RecyclerView) rootView);
  }
}
