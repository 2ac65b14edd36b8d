package meta.uemapp.gfy.mcode.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading view of a web layer (layouts meta_layout_mlayview and mlayview); the layers only show
 * or hide it.
 */
public class GifView extends View {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
