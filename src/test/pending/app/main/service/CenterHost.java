package app.main.service;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import meta.uemapp.gfy.R;

/**
 * Test host of the centre tab while MainActivity's route table is out of the build: adds
 * CenterFragment with the arguments MainActivity gives it (pageUrl, and isCas from route
 * MyCenter2 / MyCenter2C), under the route path as its tag.
 */
public class CenterHost extends AppCompatActivity implements CenterListener {
    static boolean cas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.custom);
        setContentView(root);
        Bundle args = new Bundle();
        args.putString("pageUrl", "/uemapp/center");
        args.putBoolean("isCas", cas);
        CenterFragment fragment = new CenterFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment, "/main/centerv2").commitNow();
    }

    @Override
    public void onPageUrlChanged(String pageUrl) {
    }

    @Override
    public void onCenterDismissed() {
    }
}
