/*
 * Fragment with no behavior of its own that only inflates the fragment_external layout, without
 * attaching it to the container.
 */
package meta.uemapp.gfy.aipay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import meta.uemapp.common.R;

public class ExternalFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_external,container,false);
    }

}
