/*
 * Wraps the search screen layout: a LinearLayout root with eight required views. They are a back
 * image, a clear-input image, a search button, the input field, two lists, an inner LinearLayout
 * and a swipe-to-refresh container. inflate always inflates the layout unattached, attaches it by
 * hand when asked, and hands the root to bind. bind checks the eight ids one after another. It
 * builds the holder only if all are found, and otherwise throws naming the first one missing.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deleteSearch;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchResultRv;

  /**
   * This is a LinearLayout inside the layout, separate from rootView, which is the outermost view.
   */
  @NonNull
  public final LinearLayout searchRoot;

  /**
   * searchRv and searchResultRv are two separate lists with distinct ids. Each must be present for
   * bind to succeed.
   */
  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  public SearchBinding3(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deleteSearch, @NonNull TextView searchBtn, @NonNull EditText searchEt,
      @NonNull RecyclerView searchResultRv, @NonNull LinearLayout searchRoot,
      @NonNull RecyclerView searchRv, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.back = back;
    this.deleteSearch = deleteSearch;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
    this.searchResultRv = searchResultRv;
    this.searchRoot = searchRoot;
    this.searchRv = searchRv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root instead of parent; a non-null parent still supplies
    // layout params. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_service_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding3 bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break reports the first missing view in the
    // order below. For example, if search_et is absent, id is R.id.search_et and the four lookups
    // after it never run.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_search;
      ImageView deleteSearch = rootView.findViewById(id);
      if (deleteSearch == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_et;
      // A view with this id must be an EditText; findViewById is generic, so another type here
      // fails with ClassCastException rather than returning null.
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_result_rv;
      RecyclerView searchResultRv = rootView.findViewById(id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.search_root;
      LinearLayout searchRoot = rootView.findViewById(id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = rootView.findViewById(id);
      if (searchRv == null) {
        break missingId;
      }

      // swipe is the last lookup. If only it is missing, the seven views before it are found and
      // discarded before the exception is thrown.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The argument order
      // here must match the constructor's parameter order, since several parameters share a type.
      return new SearchBinding3((LinearLayout) rootView, back, deleteSearch, searchBtn, searchEt,
          searchResultRv, searchRoot, searchRv, swipe);
    }
    // This is reached only by a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
