/*
 * Gives typed, non-null access to the mlayview layout through the view binding library, without
 * data binding. It exposes a GifView, a ProgressBar and an MWebView under a ConstraintLayout root.
 * Both inflate paths end in bind, which looks up each child by id and throws if one is absent.
 * getRoot returns the root view that bind received.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.mcode.mlayactivity.MWebView;
import meta.uemapp.gfy.mcode.mview.GifView;

public final class MlayviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifView mlayviewImageview;

  @NonNull
  public final ProgressBar mlayviewProgressBar;

  @NonNull
  public final MWebView mlayviewWebview;

  private MlayviewBinding(@NonNull ConstraintLayout rootView, @NonNull GifView mlayviewImageview,
      @NonNull ProgressBar mlayviewProgressBar, @NonNull MWebView mlayviewWebview) {
    this.rootView = rootView;
    this.mlayviewImageview = mlayviewImageview;
    this.mlayviewProgressBar = mlayviewProgressBar;
    this.mlayviewWebview = mlayviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the layout root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the returned
    // root is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.mlayview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlayviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // id always holds the id being looked up, so a break leaves the first missing view's id in it,
    // checked in the order imageview, progressBar, webview.
    missingId: {
      id = R.id.mlayview_imageview;
      GifView mlayviewImageview = rootView.findViewById(id);
      if (mlayviewImageview == null) {
        break missingId;
      }

      id = R.id.mlayview_progressBar;
      ProgressBar mlayviewProgressBar = rootView.findViewById(id);
      if (mlayviewProgressBar == null) {
        break missingId;
      }

      id = R.id.mlayview_webview;
      MWebView mlayviewWebview = rootView.findViewById(id);
      if (mlayviewWebview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new MlayviewBinding((ConstraintLayout) rootView, mlayviewImageview,
          mlayviewProgressBar, mlayviewWebview);
    }
    // Converts the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
