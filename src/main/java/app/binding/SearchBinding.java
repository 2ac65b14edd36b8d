/*
 * Declares the data binding for the activity_simple_search_goods layout. It holds ten views in
 * final fields and no model. The class is abstract and declares no abstract methods of its own.
 * The inflate and bind helpers delegate to ViewDataBinding with this layout id and cast the
 * result.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView channelRv;

  @NonNull
  public final ImageView deleteSearch;

  @NonNull
  public final RecyclerView discoverRv;

  @NonNull
  public final RecyclerView hotSearchRv;

  @NonNull
  public final RecyclerView recentRv;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchRoot;

  @NonNull
  public final CheckBox unitChk;

  /**
   * Views arrive in the alphabetical order of the field names. Four of them are RecyclerViews, so
   * swapping two still compiles but binds the wrong view.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView channelRv, ImageView deleteSearch, RecyclerView discoverRv,
      RecyclerView hotSearchRv, RecyclerView recentRv, Button searchBtn, EditText searchEt,
      LinearLayout searchRoot, CheckBox unitChk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.channelRv = channelRv;
    this.deleteSearch = deleteSearch;
    this.discoverRv = discoverRv;
    this.hotSearchRv = hotSearchRv;
    this.recentRv = recentRv;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
    this.searchRoot = searchRoot;
    this.unitChk = unitChk;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass the one from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.activity_simple_search_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.activity_simple_search_goods, null, false, component);
  }

  public static SearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, under this layout's id, and casts the base-class
    // result to this type.
    return (SearchBinding)bind(component, view, R.layout.activity_simple_search_goods);
  }
}
