/*
 * Holds typed references to the views of the activity_service_welfare layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind, and both paths end in bind. bind looks up each required child
 * by id and passes them all to the constructor. After construction the object only stores
 * references, so all view state lives in the views themselves. If any of the eleven child ids is
 * absent, no binding is made and bind throws instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

public final class AuditPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audit;

  @NonNull
  public final TextView auditDot;

  @NonNull
  public final LinearLayout auditHistory;

  @NonNull
  public final TextView auditHistoryDot;

  @NonNull
  public final TextView auditHistoryTv;

  @NonNull
  public final TextView auditTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleRoot;

  /**
   * Takes the root and the eleven children already found; it does no lookup or null checking of
   * its own and relies on bind to supply views from one inflated tree.
   */
  public AuditPageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout audit,
      @NonNull TextView auditDot, @NonNull LinearLayout auditHistory,
      @NonNull TextView auditHistoryDot, @NonNull TextView auditHistoryTv,
      @NonNull TextView auditTv, @NonNull ImageView back, @NonNull RecyclerView rv,
      @NonNull NestedScrollView scrollview, @NonNull TextView title,
      @NonNull LinearLayout titleRoot) {
    this.rootView = rootView;
    this.audit = audit;
    this.auditDot = auditDot;
    this.auditHistory = auditHistory;
    this.auditHistoryDot = auditHistoryDot;
    this.auditHistoryTv = auditHistoryTv;
    this.auditTv = auditTv;
    this.back = back;
    this.rv = rv;
    this.scrollview = scrollview;
    this.title = title;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout params and
    // inflate returns the layout root itself rather than the parent; any attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_service_welfare, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent is dereferenced, so that case
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditPageBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just tried, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup leaves this labelled block at the first null; only when all eleven views are
    // found does the return inside it run.
    missingId: {
      id = R.id.audit;
      LinearLayout audit = rootView.findViewById(id);
      if (audit == null) {
        break missingId;
      }

      id = R.id.audit_dot;
      TextView auditDot = rootView.findViewById(id);
      if (auditDot == null) {
        break missingId;
      }

      id = R.id.audit_history;
      LinearLayout auditHistory = rootView.findViewById(id);
      if (auditHistory == null) {
        break missingId;
      }

      id = R.id.audit_history_dot;
      TextView auditHistoryDot = rootView.findViewById(id);
      if (auditHistoryDot == null) {
        break missingId;
      }

      id = R.id.audit_history_tv;
      TextView auditHistoryTv = rootView.findViewById(id);
      if (auditHistoryTv == null) {
        break missingId;
      }

      id = R.id.audit_tv;
      TextView auditTv = rootView.findViewById(id);
      if (auditTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // title is the only id taken from com.mobile.auth.R instead of the app's own R class; the
      // lookup still searches this layout's tree.
      id = com.mobile.auth.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_root;
      LinearLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type passed to
      // bind fails here with ClassCastException.
      return new AuditPageBinding((RelativeLayout) rootView, audit, auditDot, auditHistory,
          auditHistoryDot, auditHistoryTv, auditTv, back, rv, scrollview, title, titleRoot);
    }
    // Turns the numeric id into its resource name for the message, so a missing back view yields a
    // name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
