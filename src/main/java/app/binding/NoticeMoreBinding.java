/*
 * Exposes the five views of the activity_notice_more layout (three TextViews, a RecyclerView and a
 * SwipeRefreshLayout) as final fields and provides inflate and bind factories for that layout. It
 * declares no bindable variable, so the binding carries no model. The factories without a
 * component argument pass DataBindingUtil's default component to their deprecated counterparts,
 * which hand the layout id to ViewDataBinding.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NoticeMoreBinding extends ViewDataBinding {

  /**
   * The fields are declared after the constructor but are still definitely assigned here. The
   * subclass passes views in the order back, backTv, noticeMoreRv, swipe, title, and three of them
   * are TextViews, so a mix-up among those would compile silently.
   */
  public NoticeMoreBinding(Object bindingComponent, View root, int localFieldCount,
      TextView back, TextView backTv, RecyclerView noticeMoreRv, SwipeRefreshLayout swipe,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.back = back;
    this.backTv = backTv;
    this.noticeMoreRv = noticeMoreRv;
    this.swipe = swipe;
    this.title = title;
  }

  @NonNull
  public final android.widget.TextView back;

  @NonNull
  public final android.widget.TextView backTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView noticeMoreRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;

  @NonNull
  public final android.widget.TextView title;

  public static NoticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first and then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NoticeMoreBinding>inflateInternal(inflater, R.layout.activity_notice_more, root, attachToRoot, bindingComponent);
  }

  public static NoticeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the root view to a
    // container.
    return ViewDataBinding.<NoticeMoreBinding>inflateInternal(inflater, R.layout.activity_notice_more, null, false, bindingComponent);
  }

  public static NoticeMoreBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeMoreBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // Resolves to ViewDataBinding's static bind(Object, View, int). The cast is needed because
    // that method returns the general binding type.
    return (NoticeMoreBinding) bind(bindingComponent, view, R.layout.activity_notice_more);
  }
}
