package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.view.TitleBar;

/**
 * View binding of activity_notice_detail (the V2 notice detail: title bar, title, date and read
 * count, content web view, images and attached files).
 */
public final class NoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateRoot;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View rvLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView web;

  private NoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull LinearLayout dateRoot, @NonNull RecyclerView imageRv,
      @NonNull TextView noticeTitle, @NonNull RecyclerView rv, @NonNull View rvLine,
      @NonNull TitleBar titleBar, @NonNull WebView web) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.dateRoot = dateRoot;
    this.imageRv = imageRv;
    this.noticeTitle = noticeTitle;
    this.rv = rv;
    this.rvLine = rvLine;
    this.titleBar = titleBar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }
      id = R.id.date_root;
      LinearLayout dateRoot = rootView.findViewById(id);
      if (dateRoot == null) {
        break missingId;
      }
      id = R.id.image_rv;
      RecyclerView imageRv = rootView.findViewById(id);
      if (imageRv == null) {
        break missingId;
      }
      id = R.id.notice_title;
      TextView noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.rv_line;
      View rvLine = rootView.findViewById(id);
      if (rvLine == null) {
        break missingId;
      }
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }
      return new NoticeDetailBinding((LinearLayout) rootView, count, date, dateRoot, imageRv,
          noticeTitle, rv, rvLine, titleBar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
