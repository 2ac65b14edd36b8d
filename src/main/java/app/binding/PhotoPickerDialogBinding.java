/*
 * Wraps the photo dialog layout: a LinearLayout root with three required text views for the album
 * choice, the camera choice and cancel. inflate always inflates the layout unattached, attaches it
 * by hand when asked, and then passes the root to bind. bind looks up the three views in a fixed
 * order and either builds the holder or throws. The first view found missing is the one named in
 * the error.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PhotoPickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView albumUpload;

  @NonNull
  public final TextView cameraUpload;

  @NonNull
  public final TextView cancel;

  public PhotoPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView albumUpload,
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
  public static PhotoPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root instead of parent, while a non-null parent still supplies
    // layout params. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. A break out of this block therefore carries the id
    // of the first missing view. For example, if album_upload is found but camera_upload is not,
    // id is R.id.camera_upload and the cancel lookup is never reached.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PhotoPickerDialogBinding((LinearLayout) rootView, albumUpload, cameraUpload,
          cancel);
    }
    // This is reached only by a break. The resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
