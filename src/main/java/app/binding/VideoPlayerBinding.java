/*
 * Holds typed references to the dialog_popup_video layout: a LinearLayout root containing a
 * ProgressBar, two close ImageViews, an inner LinearLayout and a VideoView. The inflate overloads
 * inflate that layout, optionally add it to a parent and pass the root to bind. bind looks up the
 * five children by id and builds the binding only if all of them are present. The binding only
 * stores views; it does no playback or click handling itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView videoClose;

  @NonNull
  public final ImageView videoCloseRight;

  @NonNull
  public final LinearLayout videoRoot;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the views as given, without checks, relying on bind to pass non-null views from one
   * tree.
   */
  public VideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull ImageView videoClose, @NonNull ImageView videoCloseRight,
      @NonNull LinearLayout videoRoot, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.progress = progress;
    this.videoClose = videoClose;
    this.videoCloseRight = videoCloseRight;
    this.videoRoot = videoRoot;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root keeps default layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the layout root itself; parent, if given, only
    // supplies layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_popup_video, parent, false);
    if (attachToParent) {
      // Entered only when attachToParent is true, in which case parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so after a break it identifies the absent view.
    int id;
    // Lookups run in the order progress, video_close, video_close_right, video_root, video_view,
    // and the first null leaves the block, so later views are not searched.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.video_close;
      ImageView videoClose = rootView.findViewById(id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.video_close_right;
      ImageView videoCloseRight = rootView.findViewById(id);
      if (videoCloseRight == null) {
        break missingId;
      }

      id = R.id.video_root;
      LinearLayout videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here.
      return new VideoPlayerBinding((LinearLayout) rootView, progress, videoClose,
          videoCloseRight, videoRoot, videoView);
    }
    // getResourceName turns the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
