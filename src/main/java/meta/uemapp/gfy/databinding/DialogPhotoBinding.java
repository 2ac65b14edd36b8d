/*
 * Holds references to three text views and the LinearLayout root of R.layout.dialog_photo, found
 * by plain id lookup. inflate inflates the layout detached, optionally adds the view to parent,
 * and calls bind. bind looks up album_upload, camera_upload and cancel in that order and throws a
 * NullPointerException naming the first missing id.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumUpload;

  @NonNull
  public final TextView cameraUpload;

  @NonNull
  public final TextView cancel;

  private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView albumUpload,
      @NonNull TextView cameraUpload, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.albumUpload = albumUpload;
    this.cameraUpload = cameraUpload;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind casts; attaching
    // happens just after.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // After a break, id still holds the id that was not found; for example, cancel when the first
    // two views exist.
    missingId: {
      id = R.id.album_upload;
      TextView albumUpload = rootView.findViewById(id);
      if (albumUpload == null) {
        break missingId;
      }

      id = R.id.camera_upload;
      TextView cameraUpload = rootView.findViewById(id);
      if (cameraUpload == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogPhotoBinding((LinearLayout) rootView, albumUpload, cameraUpload, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
