/*
 * Gives typed access to the scanner_toolbar layout, whose root is a Toolbar holding a back
 * ImageView plus two TextViews for title and more. Both inflate paths end in bind, which finds
 * each child by id and throws with the resource name of the first one missing. The Toolbar appears
 * twice, as the private rootView returned by getRoot and as the public toolbar field, and both
 * refer to the same object.
 */
package meta.uemapp.gfy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.R;

public final class ScannerToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView scannerToolbarBack;

  @NonNull
  public final TextView scannerToolbarMore;

  @NonNull
  public final TextView scannerToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ScannerToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView scannerToolbarBack,
      @NonNull TextView scannerToolbarMore, @NonNull TextView scannerToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.scannerToolbarBack = scannerToolbarBack;
    this.scannerToolbarMore = scannerToolbarMore;
    this.scannerToolbarTitle = scannerToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached toolbar without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the result is the Toolbar root
    // and not parent.
    View root = inflater.inflate(R.layout.scanner_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerToolbarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order back, more, title, and id keeps the id being tried, so a break
    // reports the first one that is missing.
    missingId: {
      id = R.id.scanner_toolbar_back;
      ImageView scannerToolbarBack = rootView.findViewById(id);
      if (scannerToolbarBack == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar_more;
      TextView scannerToolbarMore = rootView.findViewById(id);
      if (scannerToolbarMore == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar_title;
      TextView scannerToolbarTitle = rootView.findViewById(id);
      if (scannerToolbarTitle == null) {
        break missingId;
      }

      // toolbar is not looked up by id; it is the root itself, so this cast and the one below
      // require the layout root to be a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ScannerToolbarBinding((Toolbar) rootView, scannerToolbarBack, scannerToolbarMore,
          scannerToolbarTitle, toolbar);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
