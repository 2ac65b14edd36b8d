/*
 * Holds direct references to the nine child views of R.layout.dialog_old_update plus its
 * RelativeLayout root, found by plain view lookup with no data-binding variables. Both inflate
 * overloads inflate the layout without attaching, optionally add it to parent, and then call bind.
 * bind finds each child by id in a fixed order and builds the instance only when all nine are
 * present. The first missing child ends the lookup with a NullPointerException naming that id's
 * resource name, so the layout and these ids must stay in step.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.view.CustomProgressBar;

public final class DialogOldUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView notUpdate;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView updateBackground;

  @NonNull
  public final LinearLayout updateBackgroundRoot;

  @NonNull
  public final TextView version;

  private DialogOldUpdateBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView link, @NonNull ImageView notUpdate, @NonNull CustomProgressBar progressBar,
      @NonNull LinearLayout progressLl, @NonNull TextView update,
      @NonNull TextView updateBackground, @NonNull LinearLayout updateBackgroundRoot,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.content = content;
    this.link = link;
    this.notUpdate = notUpdate;
    this.progressBar = progressBar;
    this.progressLl = progressLl;
    this.update = update;
    this.updateBackground = updateBackground;
    this.updateBackgroundRoot = updateBackgroundRoot;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so inflate returns the layout's own root rather than parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_old_update, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldUpdateBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // After a break, id still holds the id being looked up. For example, if content and link exist
    // but not_update does not, the message names not_update.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.not_update;
      ImageView notUpdate = rootView.findViewById(id);
      if (notUpdate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CustomProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.update_background;
      TextView updateBackground = rootView.findViewById(id);
      if (updateBackground == null) {
        break missingId;
      }

      id = R.id.update_background_root;
      LinearLayout updateBackgroundRoot = rootView.findViewById(id);
      if (updateBackgroundRoot == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogOldUpdateBinding((RelativeLayout) rootView, content, link, notUpdate,
          progressBar, progressLl, update, updateBackground, updateBackgroundRoot, version);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
